/*
 * Wraps an optional VideoSingModelBean; isCreateItem starts true only when none is given.
 */
package com.brareto.wallpaper.bean

import androidx.lifecycle.MutableLiveData

class LocalVideoSingModelBean(val model: VideoSingModelBean? = null) {
    val isCreateItem: MutableLiveData<Boolean> = MutableLiveData(model == null)
}
