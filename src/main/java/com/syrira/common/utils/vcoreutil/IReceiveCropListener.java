package com.syrira.common.utils.vcoreutil;

import android.graphics.Bitmap;

/**
 * The receiver gets each bitmap once and decides whether it stays alive after the call.
 */
public interface IReceiveCropListener {
    // return true means not release
    boolean onReceiveMaskBmp(Bitmap maskBmp);
    /**
     * Same contract as onReceiveMaskBmp: returning true keeps cropBmp alive, and the receiver must
     * recycle it.
     */
    boolean onReceiceCropBmp(Bitmap cropBmp);
}
