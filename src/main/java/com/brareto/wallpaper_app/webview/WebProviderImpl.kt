/*
 * Opens web content for callers of WebProvider: the two navigation methods launch WebPageActivity
 * from the top activity with a Bundle holding "title" and either "url" or "data", while
 * getWebPageFragment builds an embeddable fragment instead.
 */
package com.brareto.wallpaper_app.webview

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.brareto.architecture.extens.toActivity
import com.brareto.architecture.tools.ActivityStack
import com.brareto.wallpaper_app.common.provider.webview.WebProvider
import com.brareto.wallpaper_app.webview.ui.WebPageActivity
import com.brareto.wallpaper_app.webview.ui.WebPageFragment

class WebProviderImpl: WebProvider {
    /**
     * With no activity on the stack the call returns without opening anything.
     */
    override fun toWebPage(url: String, title: String) {
        // 默认在当前Activity中打开一个WebView页面
        val currentActivity = ActivityStack.getTopActivity() ?: return
        // 传给WebView页面的参数
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putString("title", title)
        currentActivity.toActivity(WebPageActivity::class.java, bundle)
    }

    override fun toWebPageByData(data: String, title: String) {
        val currentActivity = ActivityStack.getTopActivity() ?: return
        // Without a "url", WebPageActivity loads "data" as inline page data
        val bundle = Bundle()
        // Same launch path as toWebPage, with the same early return on a missing top activity;
        // only the key differs.
        bundle.putString("data", data)
        bundle.putString("title", title)
        currentActivity.toActivity(WebPageActivity::class.java, bundle)
    }

    override fun getWebPageFragment(str: String, isUrl: Boolean): Fragment {
        return WebPageFragment(str, isUrl)
    }

}
