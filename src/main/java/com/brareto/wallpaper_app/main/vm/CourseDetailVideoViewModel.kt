/*
 * Holds a video URL as LiveData that observers can watch and set.
 */
package com.brareto.wallpaper_app.main.vm

import androidx.lifecycle.MutableLiveData

import com.brareto.wallpaper_app.common.ui.BaseViewModel

class CourseDetailVideoViewModel : BaseViewModel() {

    val url = MutableLiveData<String>()
}
