/*
 * A WebView subclass that applies one fixed set of settings at construction, so each instance,
 * whether created in code or inflated from a layout with attrs, starts with JavaScript, DOM
 * storage and file access on and zoom off.
 */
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
        // settings is fetched once and changed in place, so the values apply to this view's later
        // loads.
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
            // 混合内容兼容模式：拦截脚本等主动内容，图片等被动内容照常加载
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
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
