/*
 * A callback for audio text extraction: onSuccess delivers the text, while onFailed carries no
 * detail.
 */
package com.brareto.route.provider.video_extract_text;

public interface AudioExtractTextCallback {
    void onSuccess(String text);

    void onFailed();
}
