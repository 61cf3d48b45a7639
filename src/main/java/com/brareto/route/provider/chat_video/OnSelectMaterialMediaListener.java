/*
 * Receives the path of an image selected from the material square.
 */
package com.brareto.route.provider.chat_video;

public interface OnSelectMaterialMediaListener {
    void onImageSelected(String path);
}
