/*
 * Implements EraseProvider by opening EraseActivity with optional extras, and by handing image
 * scaling to a new EraseViewModel that reports back through the caller's callback.
 */
package com.brareto.wallpaper_app.erase

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.brareto.wallpaper.extens.toActivity
import com.brareto.wallpaper_app.common.provider.erase.EraseProvider

class EraseProviderImpl : EraseProvider {
    override fun toErase(act: FragmentActivity, bundle: Bundle?, requestCode: Int?) {
        // The request code goes to toActivity only when it is non-null; otherwise the call leaves
        // it out.
        if (requestCode == null) {
            act.toActivity(EraseActivity::class.java, extras = bundle)
        } else {
            act.toActivity(EraseActivity::class.java, extras = bundle, requestCode = requestCode)
        }
    }

    override fun picFix(act: FragmentActivity, picPath: String?, call: (Boolean?, String?) -> Unit) {
        // A null picPath is passed on as an empty string.
        EraseViewModel().scale(act, picPath.orEmpty(), call)
    }
}
