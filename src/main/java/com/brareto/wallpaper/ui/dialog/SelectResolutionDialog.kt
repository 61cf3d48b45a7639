/*
 * Shows a dialog for picking export resolution, frame rate and video length, each held as an index
 * into the arrays below and exposed as LiveData to the data-bound layout. bindView seeds the
 * LiveData from the constructor defaults and wires the buttons. The execute button applies gates
 * in order: 1080P and 2K need VIP, 2K also needs device support, and frame-rate index 2 or above
 * needs VIP. A failed VIP gate calls showVipDialog, which offers the VIP page. Otherwise the three
 * indices go to the config listener and the dialog closes.
 */
package com.brareto.wallpaper.ui.dialog

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.brareto.architecture.provider.ModuleProviderLazy
import com.brareto.architecture.tools.ActivityStack
import com.brareto.engine.avu.compose.ComposeUtils
import com.brareto.engine.avu.engine.AVUCanvasConfig
import com.brareto.provider.center.wallpaper.WallpaperAppProvider
import com.brareto.ui.dialog.CommonDialog
import com.brareto.ui.dialog.CommonMessageDialog
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperDlgSelectResolutionBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog

/**
 * Arguments are indices, not raw values; the defaults 0, 1, 0 mean 480P, 25 fps and 3 seconds.
 */
class SelectResolutionDialog(
    defaultResolution: Int = 0,
    defaultFps: Int = 1,
    defaultDuration: Int = 0
) : BaseHeightDialog<WallpaperDlgSelectResolutionBinding>() {

    val wallpaperProvider by ModuleProviderLazy(WallpaperAppProvider::class.java)


    /**
     * 画质列表，量化索引
     */
    val radioSelect = MutableLiveData(0)


    /**
     * Index into videoFpsArray; index 2 (30 fps) and above fails the VIP check in bindView.
     */
    val fpsSelect = MutableLiveData(1)

    /**
     * 视频时长
     */
    val videoLengthSelect = MutableLiveData(0)

    /**
     * Array position is the index stored in radioSelect and matched in the click handler, so
     * reordering changes which entries are VIP-gated.
     */
    val resolutionArray = arrayOf(
        AVUCanvasConfig.Resolution.P480,
        AVUCanvasConfig.Resolution.P720,
        AVUCanvasConfig.Resolution.P1080,
        AVUCanvasConfig.Resolution.K2
    )

    /**
     * Parallel to resolutionArray by index, so both must keep the same order and length.
     */
    val resolutionTips =
        arrayOf("普通画质，导出快，适合分享", "标准画质，适合大多数短视频效果", "高清画质，导出慢，体验更佳", "超清画质，处理时间长，视频大")

    /**
     * 视频时长
     */
    val videoLengthArray = arrayOf(3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15)

    /**
     * 帧率列表
     */
    val videoFpsArray = arrayOf(24, 25, 30, 50, 60)

    /**
     * 帧数列表 Tips描述
     */
    val videoFpsTips =
        arrayOf("正常流畅效果，适合分享", "正常流畅效果，适合分享", "标准流畅帧率，适合大多数效果", "超丝滑效果，处理时间长，视频大", "超丝滑效果，处理时间长，视频大")

    /**
     * bindView copies these into the LiveData on each call, overwriting the initial LiveData
     * values.
     */
    private val defaultResolutionIndex = defaultResolution
    private val defaultVideoLengthIndex = defaultDuration
    private val defaultVideoFpsIndex = defaultFps


    /**
     * 规格提示
     */
    private val fpsTip = "30帧及以上的帧率，只有会员可使用"
    private val resolutionTip = "1080P及以上的分辨率，只有会员可使用"


    override fun getLayoutId(): Int {
        return R.layout.wallpaper_dlg_select_resolution
    }

    var listener: OnResolutionListener? = null

    interface OnResolutionListener {

        fun onSelect(mode: AVUCanvasConfig.Resolution)
    }

    interface OnVideoConfigListener {
        /**
         * All three arguments are indices into resolutionArray, videoFpsArray and
         * videoLengthArray, not pixel sizes, frame rates or seconds.
         */
        fun onExportConfigChanged(resolution: Int, fps: Int, duration: Int)
    }

    private var configListener: OnVideoConfigListener? = null


    fun setVideoConfigListener(listener: OnVideoConfigListener) {
        this.configListener = listener
    }

    override fun bindView() {
        super.bindView()
        clickOut = true
        binding.dialog = this
        // Without a lifecycle owner, the bound views would not update when the LiveData values
        // change.
        binding.lifecycleOwner = this
        radioSelect.value = defaultResolutionIndex
        fpsSelect.value = defaultVideoFpsIndex
        videoLengthSelect.value = defaultVideoLengthIndex
        binding.tvExecute.onClick {
            var type = radioSelect.value ?: 0
            when (radioSelect.value) {
                // With no top activity, this gate is skipped and the frame-rate check still runs.
                2 -> {
                    if (!wallpaperProvider.isVipUser()) {
                        if (ActivityStack.topActivity != null) {
                            showVipDialog(resolutionTip, "1080P")
                            return@onClick
                        }
                    }
                }

                3 -> {
                    // Device support is checked before VIP status, so unsupported devices get a
                    // toast rather than a purchase prompt.
                    if (!ComposeUtils.isSupport2K()) {
                        ToastUtils.showShort("当前设备不支持2K")
                        return@onClick
                    }
                    if (!wallpaperProvider.isVipUser()) {
                        showVipDialog(resolutionTip, "2K")
                        return@onClick
                    }
                }
            }
            var fps = fpsSelect.value ?: 1
            // fps is an index, so fps >= 2 covers 30, 50 and 60 fps.
            if (!wallpaperProvider.isVipUser() && fps >= 2) {
                showVipDialog(fpsTip, "${fps}帧")
                return@onClick
            }
            var videoLength = videoLengthSelect.value ?: 0
            // Reached only after every gate passes; dismiss follows, so the listener fires at most
            // once per click.
            configListener?.onExportConfigChanged(type, fps, videoLength)
            dismiss()
        }

        binding.cancel.onClick {
            dismiss()
        }
    }

    private fun showVipDialog(msg: String, from: String) {

        // Shown on childFragmentManager, so the prompt is owned by this dialog; cancel adds no
        // action of its own.
        CommonDialog
            .showMessageDialog(msg)
            .setTitle("提示")
            .setOnCancelListener(object : CommonMessageDialog.OnCancelListener {
                override fun cancel() {

                }

                override fun cancelText(): String {
                    return "取消"
                }
            })
            .show(childFragmentManager, object :
                CommonMessageDialog.OnSureListener {
                override fun ok() {
                    // If this dialog is detached and activity is null, confirming does nothing.
                    activity?.let {
                        val bundle = bundleOf("from" to from)
                        wallpaperProvider.toVipPage(it, bundle)
                    }
                }

                override fun okText(): String {
                    return "购买会员"
                }
            })
    }

}
