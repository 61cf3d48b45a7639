/*
 * A callable action that removes the selected drafts through the fragment's view model.
 */
package com.brareto.wallpaper_app.main.ui.fragment

class RemoveSelectedDrafts(private val fragment: MakeFragment2) : () -> Unit {
    override fun invoke() {
        fragment.makeViewModel.removeSelectDraft()
    }
}
