/*
 * Bottom-sheet dialog offering two share buttons, each handing the hosting activity to the
 * supplied ExportViewModel. The companion show adds it through the activity's fragment manager
 * with slide-in and slide-out animations, using the class's simple name as the tag. resize fills
 * width, height and gravity slots so the sheet spans the screen width, wraps its content and sits
 * at the bottom.
 */
package com.brareto.wallpaper_app.export.dialog

import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper_app.common.ui.BaseDialogFragment
import com.brareto.wallpaper_app.export.R
import com.brareto.wallpaper_app.export.databinding.ExportDialogShareBinding
import com.brareto.wallpaper_app.export.vm.ExportViewModel

/**
 * With every parameter defaulted, Kotlin also emits a no-argument constructor. A dialog re-created
 * from it holds a fresh ExportViewModel rather than the one passed to show.
 */
class ShareSelectDialog(private val viewModel: ExportViewModel = ExportViewModel()) :
    BaseDialogFragment<ExportDialogShareBinding>() {

    companion object {

        fun show(activity: FragmentActivity, viewModel: ExportViewModel) {
            ShareSelectDialog(viewModel).apply dialog@{
                activity.supportFragmentManager.apply {
                    val f = findFragmentByTag(this@dialog.javaClass.simpleName)
                    // Adds a new dialog only when no ShareSelectDialog already sits under the tag,
                    // so repeated calls don't stack copies.
                    if (f == null || f !is ShareSelectDialog) {
                        beginTransaction()
                            .setCustomAnimations(
                                com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_in,
                                com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_out
                            )
                            .add(this@dialog, this@dialog.javaClass.simpleName)
                            .commitAllowingStateLoss()
                    }
                }
            }
        }
    }


    override fun getLayoutId(): Int = R.layout.export_dialog_share

    override fun getStyle(): Int = com.brareto.wallpaper_app.common.R.style.MSDialogStyle_bottomSheet

    override fun resize(size: IntArray) {
        size[0] = WindowManager.LayoutParams.MATCH_PARENT
        size[1] = WindowManager.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    override fun initView() {
        binding.btnShareWX.onClick {
            // activity is null once the fragment is detached, and the share is then skipped.
            activity?.let { viewModel.shareToWechatFriend(it) }
            // Only the WeChat button closes the sheet; the Douyin button leaves it open.
            dismiss()
        }


        binding.btnShareDY.onClick {
            activity?.let { viewModel.shareToDouyin(it) }
        }
    }

    override fun initData() {

    }
}
