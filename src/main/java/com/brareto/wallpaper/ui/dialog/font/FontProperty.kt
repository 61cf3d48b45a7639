/*
 * Immutable snapshot of a text element's styling, text and stroke that FontDialog uses to seed its
 * input and tabs. Because the class is Serializable, any stroke effect it holds must also be
 * serializable.
 */
package com.brareto.wallpaper.ui.dialog.font

import android.graphics.Color
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect
import java.io.Serializable

data class FontProperty(

    //字体颜色
    val color: Int = Color.BLACK,
    //加粗
    val bold:Boolean  = false,
    //倾斜
    val ital:Boolean  = false,
    //大小
    val size:Float = 1.0f,
    //下划线
    val underline:Boolean = false,
    //删除线
    val scribe:Boolean = false,
    //文字内容如果为空，则要考虑删除
    val content: String? = null,

    val fontPath:String? = null,
    //文字描边
    val strokeEffect: DynamicParameterEffect? = null,

    ) : Serializable
