/*
 * A single-method callback that receives a VIP level as an int from an asynchronous lookup.
 */
package com.brareto.route.provider.video_extract_text;

public interface OnGetUserLevelCallback {
    void onResult(int vipLevel);
}
