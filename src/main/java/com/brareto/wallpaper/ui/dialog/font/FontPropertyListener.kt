/*
 * Combines the style and typeface callbacks with the two text-element calls FontDialog makes, so
 * one object receives every change.
 */
package com.brareto.wallpaper.ui.dialog.font

import com.brareto.wallpaper.ui.dialog.font.style.TxtStyleFragment
import com.brareto.wallpaper.ui.dialog.font.typeface.FontTypeFragment

interface FontPropertyListener: TxtStyleFragment.OnFontColorChangeListener, FontTypeFragment.OnTypeFaceChangeListener{

    /**
     * Sent on dismiss when the text is null or empty.
     */
    fun clearEle()

    fun updateEle(contentStr: String)

}
