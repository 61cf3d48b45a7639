/*
 * Holds a single delete button that runs the callback passed to the constructor. It is a plain
 * fragment rather than a dialog fragment.
 */
package com.brareto.wallpaper_app.main.ui.dialog

import com.brareto.architecture.extens.onClick
import com.brareto.wallpaper_app.common.ui.BaseFragment
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.databinding.MainDialogDraftsActionBinding

class DraftsActionDialog(
    private val clickDelete: () -> Unit = {},
) : BaseFragment<MainDialogDraftsActionBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.main_dialog_drafts_action
    }

    override fun initView() {
        // Runs on every click, and nothing here closes or removes the fragment.
        binding.btnDelete.onClick {
            clickDelete()
        }
    }

    override fun initData() {

    }
}
