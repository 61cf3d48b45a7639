/*
 * A bottom dialog for choosing which kind of cutout (common image, logo, food, human body, animal)
 * an image cutout effect uses. On bind it reads the effect's params to show the current choice in
 * the view model. Each segment button records the requested segment in postSegment and starts the
 * matting controller on the effect's source picture. When the controller reports back, the dialog
 * writes the resulting path and that segment into the effect and updates the selection. Cancel and
 * post both dismiss, and dismiss tells the listener which of the two was pressed.
 */
package com.brareto.wallpaper.ui.dialog

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brareto.engine.avu.effect.imgcut.ActionSegment
import com.brareto.engine.avu.effect.imgcut.ImgCutoutEffect
import com.brareto.utils_standard.util.LogUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperDlgSelectMattingPicBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.matting.MattingController
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import kotlinx.coroutines.launch

/**
 * The initial selection is read from this effect and cutout results are written into it, so
 * callers pass the instance they want updated.
 */
class SelectMattingPicDialog(
    private val effect: ImgCutoutEffect = ImgCutoutEffect()
) : BaseHeightDialog<WallpaperDlgSelectMattingPicBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.wallpaper_dlg_select_matting_pic
    }

    private val viewModel by viewModels<MattingPicViewModel>()

    private var listener: OnConfigListener? = null
    /**
     * Reported to the listener on every call to dismiss(). It is true only when the post button
     * caused the dismiss.
     */
    private var clickPost = false

    /**
     * Set just before matting starts and read later by the controller's first callback. If buttons
     * are tapped in quick succession, the last one tapped decides what gets written.
     */
    private var postSegment: String? = null

    fun setListener(listener: OnConfigListener?) {
        this.listener = listener
    }

    /**
     * Built on the first button tap. If the dialog has no context at that moment, null is cached
     * and later startMatting calls are skipped.
     */
    private val mattingController by lazy {
        context?.let {
            MattingController(it, this, {
                // The first callback stores the path it receives, overwrites every param value
                // with postSegment, and then marks that segment as selected. The second callback
                // does nothing.
                effect.cutoutImgPath = it
                effect.params?.forEach { param ->
                    param.value = postSegment.toString()
                }
                viewModel.segment.set(postSegment)
            }, {

            })
        }
    }

    override fun bindView() {
        super.bindView()
        binding.model = viewModel
        // Maps an existing param value onto the selection. Values that match no segment name leave
        // it unchanged, and when several params match, the last one wins.
        lifecycleScope.launch {
            effect.params?.forEach { param ->
                if (param.value == ActionSegment.SegmentCommonImage.name) {
                    viewModel.segment.set(ActionSegment.SegmentCommonImage.name)
                }
                if (param.value == ActionSegment.SegmentLogo.name) {
                    viewModel.segment.set(ActionSegment.SegmentLogo.name)
                }
                if (param.value == ActionSegment.SegmentFood.name) {
                    viewModel.segment.set(ActionSegment.SegmentFood.name)
                }
                if (param.value == ActionSegment.SegmentHDBody.name) {
                    viewModel.segment.set(ActionSegment.SegmentHDBody.name)
                }
                if (param.value == ActionSegment.SegmentAnimal.name) {
                    viewModel.segment.set(ActionSegment.SegmentAnimal.name)
                }
            }
        }
        binding.cancel.onClick {
            // 取消设置
            clickPost = false
            this@SelectMattingPicDialog.dismiss()
        }

        binding.post.onClick {
            // 发布
            clickPost = true
            this@SelectMattingPicDialog.dismiss()
        }

        binding.btnCustom.onClick {
            // 自定义抠图
            if (viewModel.segment.get() == ActionSegment.SegmentCommonImage.name) {
                return@onClick
            }
            effect.elementPicSource?.let {
                postSegment = ActionSegment.SegmentCommonImage.name
                mattingController?.startMatting(
                    it,
                    ActionSegment.SegmentCommonImage.name
                )
            }
        }

        binding.btnLogo.onClick {
            // 自定义Logo
            if (viewModel.segment.get() == ActionSegment.SegmentLogo.name) {
                return@onClick
            }
            effect.elementPicSource?.let {
                postSegment = ActionSegment.SegmentLogo.name
                mattingController?.startMatting(
                    it,
                    ActionSegment.SegmentLogo.name
                )
            }
        }

        binding.btnFood.onClick {
            // 自定义食物
            if (viewModel.segment.get() == ActionSegment.SegmentFood.name) {
                return@onClick
            }
            effect.elementPicSource?.let {
                postSegment = ActionSegment.SegmentFood.name
                mattingController?.startMatting(
                    it,
                    ActionSegment.SegmentFood.name
                )
            }
        }

        binding.btnHuman.onClick {
            // 自定义人像
            LogUtils.e("paramValue>>>>>${viewModel.segment.get()}")
            if (viewModel.segment.get() == ActionSegment.SegmentHDBody.name) {
                return@onClick
            }
            effect.elementPicSource?.let {
                postSegment = ActionSegment.SegmentHDBody.name
                mattingController?.startMatting(
                    it,
                    ActionSegment.SegmentHDBody.name
                )
            }
        }

        binding.btnAnimal.onClick {
            // 自定义动物
            if (viewModel.segment.get() == ActionSegment.SegmentAnimal.name) {
                return@onClick
            }
            effect.elementPicSource?.let {
                postSegment = ActionSegment.SegmentAnimal.name
                mattingController?.startMatting(
                    it,
                    ActionSegment.SegmentAnimal.name
                )
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Called after super.dismiss(), so both buttons notify the listener: cancel passes false
        // and post passes true.
        listener?.onClickPost(clickPost)
    }

    /**
     * Implemented by the caller to learn whether the dialog closed through post.
     */
    interface OnConfigListener {
        fun onClickPost(post: Boolean)
    }
}
