/*
 * Logs the size of a received effect parameter list as a warning-level message and leaves the list
 * itself untouched.
 */
package com.brareto.wallpaper

import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.utils_standard.util.LogUtils

internal object MainMenuLogEffectParams : (List<AVUEffectParam>) -> Unit {
    override fun invoke(it: List<AVUEffectParam>) {
        LogUtils.w(it.size.toString())
    }
}
