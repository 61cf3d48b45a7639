/*
 * Module provider contract that supplies a web page fragment and opens titled web pages from a URL
 * or from data.
 */
package com.brareto.wallpaper_app.common.provider.webview

import androidx.fragment.app.Fragment
import com.brareto.architecture.provider.ModuleProvider

interface WebProvider: ModuleProvider {
    /**
     * Callers that omit isUrl get true.
     */
    fun getWebPageFragment(content: String, isUrl: Boolean = true): Fragment
    fun toWebPage(url: String, title: String)
    fun toWebPageByData(data: String, title: String)
}
