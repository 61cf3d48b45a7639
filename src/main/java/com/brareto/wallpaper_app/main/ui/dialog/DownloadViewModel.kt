/*
 * Holds the dialog's title and progress text, with progress starting at "0%".
 */
package com.brareto.wallpaper_app.main.ui.dialog

import androidx.lifecycle.MutableLiveData

import com.brareto.wallpaper_app.common.ui.BaseViewModel

class DownloadViewModel : BaseViewModel() {
    val progress = MutableLiveData<String>("0%")
    val title = MutableLiveData("正在下载")
}
