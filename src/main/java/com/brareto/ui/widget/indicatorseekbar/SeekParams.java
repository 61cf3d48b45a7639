package com.brareto.ui.widget.indicatorseekbar;

/**
 * What an IndicatorSeekBar reports on a change: the rounded progress and whether a touch made it.
 */
public class SeekParams {
    public int progress;
    public boolean fromUser;

    SeekParams(int progress, boolean fromUser) {
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
