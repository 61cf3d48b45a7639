/*
 * Forwards the text typed in the rename dialog, with its draft, to the fragment's view model.
 */
package com.brareto.wallpaper_app.main.ui.fragment

import com.brareto.wallpaper_app.main.bean.DraftListBean

internal class DraftRenameConfirm(
    private val fragment: MakeFragment2,
    private val item: DraftListBean,
) : Function1<String, Unit> {
    override fun invoke(content: String) {
        fragment.makeViewModel.renameDraft(item, content)
    }
}
