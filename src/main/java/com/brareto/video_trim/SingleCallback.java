package com.brareto.video_trim;

/**
 * Hands one result with its index back, as VideoTrimmerUtil does for each thumbnail frame.
 */
public interface SingleCallback<T, V> {
    void onSingleCallback(T t, V v);
}
