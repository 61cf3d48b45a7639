/*
 * Shows a bottom sheet of actions for a single draft. Each row runs the matching callback from the
 * constructor, and every callback defaults to doing nothing. Copy, export and delete close the
 * sheet after their callback. Rename leaves it open.
 */
package com.brareto.wallpaper_app.main.ui.dialog

import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import com.brareto.architecture.extens.onClick
import com.brareto.wallpaper_app.common.ui.BaseDialogFragment
import com.brareto.wallpaper_app.main.R
import com.brareto.wallpaper_app.main.databinding.MainDialogDraftActionBinding

class DraftActionDialog(
    private val clickRename: () -> Unit = {},
    private val clickCopy: () -> Unit = {},
    private val clickExport: () -> Unit = {},
    private val clickDelete: () -> Unit = {},
) : BaseDialogFragment<MainDialogDraftActionBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.main_dialog_draft_action
    }

    override fun getStyle(): Int {
        return com.brareto.wallpaper_app.common.R.style.MSDialogStyle_bottomSheet_NoShadow
    }

    // Fills the size array by position with width, height and gravity, giving a full-width sheet
    // of content height pinned to the bottom.
    override fun resize(size: IntArray) {
        size[0] = MATCH_PARENT
        size[1] = WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    override fun initView() {
        // Rename does not dismiss, so the sheet stays visible unless the callback closes it.
        binding.llRename.onClick {
            clickRename.invoke()
        }
        binding.llCopy.onClick {
            clickCopy.invoke()
            // dismissAllowingStateLoss closes the sheet even after the host's state has been
            // saved, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
        binding.llExport.onClick {
            clickExport.invoke()
            dismissAllowingStateLoss()
        }
        binding.llDelete.onClick {
            clickDelete.invoke()
            dismissAllowingStateLoss()
        }
        // Cancel only closes the sheet and runs no callback.
        binding.tvCancel.onClick {
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {

    }
}
