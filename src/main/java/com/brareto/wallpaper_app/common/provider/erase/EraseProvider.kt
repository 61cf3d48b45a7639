/*
 * Declares the erase module contract: opening the erase screen, optionally for a result, and
 * fixing a picture by path with the outcome sent to a callback.
 */
package com.brareto.wallpaper_app.common.provider.erase

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.brareto.architecture.provider.ModuleProvider

interface EraseProvider : ModuleProvider {
    fun toErase(act: FragmentActivity, bundle: Bundle? = null, requestCode: Int? = null)

    fun picFix(act: FragmentActivity, picPath: String?, call: (Boolean?, String?) -> Unit)
}
