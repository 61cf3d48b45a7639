package com.brareto.architecture.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The page that calls attachBaseVMEvent shows or hides its loading dialog on loadingEvent (a
 * Boolean or a message String) and closes on closePageEvent.
 */
open class LibViewModel : ViewModel() {
    val loadingEvent = MutableLiveData<VMEvent<*>>()
    val closePageEvent = MutableLiveData<VMEvent<*>>()
}
