/*
 * Holds an effect parameter together with an observable index starting at 0 and an observable
 * string value.
 */
package com.brareto.wallpaper.extens

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.brareto.engine.avu.effect.AVUEffectParam

class ParamXy {
    var param: AVUEffectParam? = null
    var index = ObservableInt(0)
    var value = ObservableField<String>()
}
