/*
 * A callback invoked when a payment flow completes, with a flag that says whether the user is a
 * paid VIP.
 */
package com.brareto.route.provider.video_extract_text;

public interface OnPayCallback {
    void onComplete(boolean isPaidVip);
}
