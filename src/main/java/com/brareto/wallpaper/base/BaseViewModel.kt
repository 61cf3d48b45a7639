/*
 * Exposes one-shot event streams that BaseActivity observes to toggle loading and close the page.
 */
package com.brareto.wallpaper.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    val closePageEvent = MutableLiveData<VMEvent<*>>()
    val loadingEvent = MutableLiveData<VMEvent<*>>()
}
