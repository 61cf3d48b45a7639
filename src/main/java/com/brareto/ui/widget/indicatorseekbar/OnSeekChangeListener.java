package com.brareto.ui.widget.indicatorseekbar;

public interface OnSeekChangeListener {

    /** Called whenever the progress changes, by touch (fromUser) or by setProgress. */
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
