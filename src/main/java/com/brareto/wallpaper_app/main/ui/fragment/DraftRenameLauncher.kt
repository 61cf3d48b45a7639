/*
 * Builds an input dialog prefilled with the draft's name, wires cancel to a no-op and confirm to
 * the rename callback, then shows it through the hosting activity's fragment manager. It is not
 * added again while an InputDialog is already attached under its class-name tag.
 */
package com.brareto.wallpaper_app.main.ui.fragment

import com.brareto.wallpaper_app.main.bean.DraftListBean
import com.brareto.wallpaper_app.main.ui.dialog.InputDialog

internal class DraftRenameLauncher(
    private val item: DraftListBean,
    private val fragment: MakeFragment2,
) : Function0<Unit> {
    override fun invoke() {
        val inputDialog = InputDialog().apply {
            // Falls back to a fixed default label when the draft has no name.
            setContent(item.name ?: "草稿名称")
            setTitle("重命名")
            setLeftClick("取消", DraftRenameCancel)
            setRightClick("确定", DraftRenameConfirm(fragment, item))
        }
        // If the fragment is detached, activity is null and no dialog is shown.
        fragment.activity?.supportFragmentManager?.let { supportFragmentManager ->
            // Only add the dialog if an InputDialog isn't already attached under the same tag
            if (supportFragmentManager.findFragmentByTag(inputDialog::class.java.simpleName) == null || supportFragmentManager.findFragmentByTag(
                    inputDialog::class.java.simpleName
                ) !is InputDialog
            ) {
                // The class simple name used as the tag here is the one the check above looks up,
                // and commitAllowingStateLoss lets the add go through even after state has been
                // saved.
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_in,
                        com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_out
                    )
                    .add(inputDialog, inputDialog::class.java.simpleName)
                    .commitAllowingStateLoss()
            }
        }
    }
}
