/*
 * Holds the page for the web view to show, as either a link address or raw HTML text, for
 * observers to pick up.
 */
package com.brareto.wallpaper_app.webview.vm

import androidx.lifecycle.MutableLiveData
import com.brareto.wallpaper_app.common.ui.BaseViewModel

class WebPageViewModel : BaseViewModel() {

    /**
     * 加载的链接地址
     */
    val webPageUrl = MutableLiveData<String>()

    /**
     * 加载的HTML文本
     */
    val webPageData = MutableLiveData<String>()
}
