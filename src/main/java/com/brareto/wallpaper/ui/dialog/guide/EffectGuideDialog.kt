/*
 * Shows a guide for one effect, using the title, description and optional video from its
 * EffectListBean, with a close button and a never-show checkbox. When the dialog is dismissed, a
 * checked box is reported to the registered listener. Destroying the dialog releases the video
 * player.
 */
package com.brareto.wallpaper.ui.dialog.guide

import com.brareto.architecture.base.LibDialogFragment
import com.brareto.wallpaper.R
import com.brareto.wallpaper.bean.EffectListBean
import com.brareto.wallpaper.databinding.WallpaperDlgEffectGuideBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.extens.startPlay

/**
 * 更新提示弹窗
 */
class EffectGuideDialog(private val bean: EffectListBean) :
    LibDialogFragment<WallpaperDlgEffectGuideBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.wallpaper_dlg_effect_guide
    }

    override fun initView() {
        binding.btnClose.onClick {
            dismiss()
        }
        // No video starts when new_video is null; the title and description are still set.
        bean.new_video?.let {
            binding.playerView.startPlay(it)
        }
        binding.tvDesc.text = bean.new_desc
        binding.tvTitle.text = bean.new_title
    }

    override fun initData() {}

    interface NeverShowListener {
        fun doNeverShow()
    }

    private var listener: NeverShowListener? = null
    fun setListener(listener: NeverShowListener) {
        this.listener = listener
    }

    /**
     * The checkbox is read only at dismissal, so setListener must run before then; without a
     * listener the choice is dropped.
     */
    override fun dismiss() {
        if (binding.cbNeverShow.isChecked) {
            listener?.doNeverShow()
        }
        super.dismiss()
    }

    override fun onDestroy() {
        binding.playerView.player?.release()
        super.onDestroy()
    }
}
