/*
 * Holds the preview video location as observable data, starting with a fixed remote video.
 */
package com.brareto.wallpaper_app.main.vm

import androidx.lifecycle.MutableLiveData

import com.brareto.wallpaper_app.common.ui.BaseViewModel

class PreviewViewModel : BaseViewModel(){
    val videoPath = MutableLiveData<String>("http://video.example/NZJC_%E8%A1%A3%E8%A3%99.mp4")
}
