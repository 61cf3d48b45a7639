/*
 * Kotlin extension that sets a TextView's left compound drawable.
 */
@file:JvmName("SelectResolutionDialogKt")

package com.brareto.wallpaper.ui.dialog

import android.widget.TextView

fun TextView.leftDrawable(id: Int = 0) {
    setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0)
}
