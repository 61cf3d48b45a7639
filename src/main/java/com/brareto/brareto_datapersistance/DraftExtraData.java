/*
 * Mutable holder for two per-draft boolean flags, read and written through plain getters and
 * setters.
 */
package com.brareto.brareto_datapersistance;

public class DraftExtraData {
    //有没有保存过草稿
    private boolean hasSave = true;

    private boolean hasShow = true;

    /**
     * Both arguments are required, so the field initializers of true are always overwritten here.
     */
    public DraftExtraData(boolean hasSave, boolean hasShow) {
        this.hasSave = hasSave;
        this.hasShow = hasShow;
    }

    public boolean isHasSave() {
        return hasSave;
    }

    public void setHasSave(boolean hasSave) {
        this.hasSave = hasSave;
    }

    public boolean isHasShow() {
        return hasShow;
    }

    public void setHasShow(boolean hasSho) {
        this.hasShow = hasSho;
    }
}
