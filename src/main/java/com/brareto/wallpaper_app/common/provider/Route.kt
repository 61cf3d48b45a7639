package com.brareto.wallpaper_app.common.provider

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.brareto.architecture.provider.ProviderManager
import com.brareto.architecture.tools.ActivityStack
import com.brareto.wallpaper_app.common.provider.account.AccountProvider
import com.brareto.wallpaper_app.common.provider.aidraw.AiDrawProvider
import com.brareto.wallpaper_app.common.provider.chat.ChatProvider
import com.brareto.wallpaper_app.common.provider.erase.EraseProvider
import com.brareto.wallpaper_app.common.provider.main.MainProvider
import com.brareto.wallpaper_app.common.provider.pay.CoinPayProvider
import com.brareto.wallpaper_app.common.provider.webview.WebProvider

/**
 * Opens the target of a server-driven entry (home banners, menu row, float button, launch pop-up,
 * the Mine promotion, links inside a web page).
 *
 * The target is either a web address (http/https: opened in the web page, the `title` query
 * parameter as its title) or an in-app page `name` or `name?key=value&...`, the query handed on
 * as the page's extras: aiDraw, aiDrawTasks, erase, vip, wallet, chat, make, square, school
 * (id: a tutorial), mine, feedback, setting. Anything else is ignored.
 */
object Route {

    fun toTarget(param: String) {
        val uri = Uri.parse(param.trim())
        val extras = Bundle().apply {
            uri.queryParameterNames.forEach { putString(it, uri.getQueryParameter(it)) }
        }
        if (uri.scheme == "http" || uri.scheme == "https") {
            ProviderManager.get<WebProvider>().toWebPage(param, extras.getString("title") ?: "")
            return
        }
        val activity = ActivityStack.topActivity
        when (param.trim().substringBefore('?')) {
            "aiDraw" -> ProviderManager.get<AiDrawProvider>().toMakePage(extras)
            "aiDrawTasks" -> ProviderManager.get<AiDrawProvider>().toTaskListPage(extras)
            "erase" -> (activity as? FragmentActivity)?.let {
                ProviderManager.get<EraseProvider>().toErase(it, extras)
            }
            "vip" -> ProviderManager.get<AccountProvider>().toVipPage(extras)
            "wallet" -> ProviderManager.get<CoinPayProvider>().toWallet(extras)
            "chat" -> (activity as? FragmentActivity)?.let {
                ProviderManager.getOrNull<ChatProvider>()?.toChat(it, extras.getString("id"))
            }
            "make" -> ProviderManager.get<MainProvider>().toHomeMake(extras)
            "square" -> ProviderManager.get<MainProvider>().toHomeSquare(extras)
            "school" -> ProviderManager.get<MainProvider>().toHomeSchool(extras)
            "mine" -> ProviderManager.get<MainProvider>().toHomeMine(extras)
            "feedback" -> ProviderManager.get<MainProvider>().toFeedback(extras)
            "setting" -> ProviderManager.get<MainProvider>().toSetting(extras)
        }
    }
}
