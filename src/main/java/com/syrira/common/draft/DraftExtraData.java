/*
 * Holds two flags for a draft, whether it was saved and whether its dialog was shown, set together
 * at construction and changeable through accessors.
 */
package com.syrira.common.draft;

@Deprecated
public class DraftExtraData {
    public DraftExtraData(boolean hasSave, boolean hasShow) {
        this.hasSave = hasSave;
        this.hasShow = hasShow;
    }

    /**
     * The true initializers never show through, since the only constructor assigns both fields.
     */
    private boolean hasSave = true;
    private boolean hasShow = true;//是否已经弹弹窗

    public boolean isHasSave() {
        return hasSave;
    }

    public void setHasSave(boolean hasSave) {
        this.hasSave = hasSave;
    }

    public boolean isHasShow() {
        return hasShow;
    }

    public void setHasShow(boolean hasShow) {
        this.hasShow = hasShow;
    }
}
