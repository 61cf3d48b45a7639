/*
 * Gives each ExpDraft its id as the key, or an empty string when the id is null.
 */
package com.brareto.wallpaper_app.main.ui.fragment

import com.brareto.wallpaper_app.main.bean.ExpDraft

object ExpDraftIdSelector : (ExpDraft) -> Any {
    override fun invoke(it: ExpDraft): Any {
        return it.id ?: ""
    }

}
