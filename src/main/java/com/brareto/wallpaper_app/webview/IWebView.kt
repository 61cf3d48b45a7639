package com.brareto.wallpaper_app.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * @Description: Webview
 */
class IWebView(context: Context, attrs: AttributeSet? = null): WebView(context, attrs) {
    init {
        val webSettings = settings
        webSettings.apply {
            // 支持缩放
            setSupportZoom(false)
            // 设置内置的缩放控件
            builtInZoomControls = false
            // 启用适合屏幕大小的宽视图窗口，“双击”缩放比例默认大小。
            useWideViewPort = false
            // 缩放至屏幕的大小
            loadWithOverviewMode = true
            // 允许混合内容
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            //支持JavaScript
            javaScriptEnabled = true
            // 启用地理定位
            setGeolocationEnabled(true)// 是否使用地理定位
            // 开启 DOM storage API 功能
            domStorageEnabled = true
            //允许访问文件
            allowFileAccess = true
        }
    }
}
