/*
 * Single callback that receives a file path when an AV change happens.
 */
package com.brareto.route.provider.camera_matting;

public interface OnAVChangeListener{
   void onAVChange(String filePath);
}
