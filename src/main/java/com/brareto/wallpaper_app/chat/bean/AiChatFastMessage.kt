/*
 * Parcelable holder for one quick-message text, defaulting to empty but nullable.
 */
package com.brareto.wallpaper_app.chat.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiChatFastMessage(
    var content: String? = "",
) : Parcelable
