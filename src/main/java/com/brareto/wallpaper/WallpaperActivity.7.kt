package com.brareto.wallpaper

import android.text.TextUtils
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.brareto.engine.avu.engine.AVUCanvasConfig
import com.brareto.engine.avu.engine.AVUProjectConfig
import com.brareto.stats.Stats
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.base.BaseActivity
import com.brareto.wallpaper.bean.EffectListBean
import com.brareto.wallpaper.databinding.WallpaperActMainBinding
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.stats.EditStats
import com.brareto.wallpaper.ui.dialog.SelectAnimEffectConfigDialog
import com.brareto.wallpaper.ui.dialog.SelectMaskConfigDialog
import com.brareto.wallpaper.ui.dialog.SelectResolutionDialog
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.ui.dialog.commpound.CombineDlgHelper
import com.brareto.wallpaper.ui.dialog.guide.EffectGuideDialog
import com.brareto.wallpaper.ui.glview.GlViewController
import com.brareto.wallpaper.utils.FileManager
import com.brareto.wallpaper.utils.ffmpeg.MovieGeneratorProgressCallback
import com.brareto.wallpaper.vm.WallpaperEngineViewModel
import kotlinx.coroutines.delay
import java.io.File

class WallpaperActivity : BaseActivity<WallpaperActMainBinding>() {

    val viewModel: WallpaperMainViewModel by viewModels()
    val mEngineViewModel: WallpaperEngineViewModel by viewModels()
    private val animConfigViewModel
            by lazy { ViewModelProvider(this).get(SelectAnimEffectConfigDialog.ConfigViewModel::class.java) }

    private val maskConfigViewModel: SelectMaskConfigDialog.ConfigViewModel by lazy {
        ViewModelProvider(this).get(SelectMaskConfigDialog.ConfigViewModel::class.java)
    }


    private lateinit var glViewController: GlViewController

    private var composeVideoFps: Int = 25
    private var composeMode = AVUCanvasConfig.Resolution.P720
    lateinit var config: AVUProjectConfig

    override fun getLayoutId(): Int = R.layout.wallpaper_act_main

    override fun initView() {

    }

    override fun initData() {
        val fr = StartUpFrg()
        lifecycleScope.launchWhenCreated {
            // fr.size is only valid once ensureSetDuration is set, so this polls every 100 ms
            // before reading it and before the fragment is added.
            while (!fr.ensureSetDuration) {
                delay(100)
            }
            viewModel.startSize.value = fr.size
            // The ratio is height over width, so 1080 x 1920 gives 1.777.
            viewModel.startRatio.value = (fr.size.y.toFloat() / fr.size.x)
            supportFragmentManager.commit {
                add(R.id.canvas_frame, fr, StartUpFrg::class.java.simpleName)
            }
        }
        checkDebugMode()
    }

    fun toPreview(initSize: CanvasSize, initRatio: CanvasRatio) {
        supportFragmentManager.commit {
            remove(StartUpFrg::class.java.simpleName)
            add(GlViewFrg(initSize, initRatio), GlViewFrg::class.java.simpleName)
            lifecycleScope.launchWhenCreated {
                initBackground()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        startPlay(true)
    }

    override fun onPause() {
        super.onPause()
        startPlay(true)
        // The GL controller is released only when the activity is finishing, not on every pause.
        if (isFinishing) {
            glViewController.release()
        }
    }


    private fun checkDebugMode() {
        val name = "com.syriRa.VCore.BuildConfig"
        try {
            // Debug mode is read by reflection. If the class or field is absent, or anything else
            // throws, debug mode defaults to true.
            val forName = Class.forName(name)
            val f = forName.getField("DEBUG")
            val get = f.get(null) as Boolean
            viewModel.debugMode.postValue(get)
        } catch (ignore: Exception) {
            viewModel.debugMode.postValue(true)
        }
    }

    private fun remake() {
        animConfigViewModel.remake()?.let {
            glViewController.makeStep(it)
        }
    }

    private fun revoke() {
        animConfigViewModel.revoke()?.let {
            glViewController.makeStep(it)
        }
    }

    private fun keyFrameEnable(enable: Boolean) {
        viewModel.curLayer.value?.let { layer ->
            if (layer is EffectsLayerImpl) {
                layer.setKeyFrameEnable(enable)
            }
        }
    }

    private fun showEffectGuide(bean: EffectListBean) {
        if (bean.new_video.isNullOrEmpty()) return
        // VIP users and effects without a guide video never see the guide.
        if (viewModel.isVip().value == true) return
        val neverShow = viewModel.neverShowGuideEffects.find { it == bean.id } != null
        if (neverShow) {
            return
        }
        val dlg = EffectGuideDialog(bean)
        dlg.setListener(object : EffectGuideDialog.NeverShowListener {
            override fun doNeverShow() {
                viewModel.setEffectNeverShowGuide(this@WallpaperActivity, bean.id)
            }
        })
        dlg.show(supportFragmentManager, "EffectGuide")
    }

    private fun setMaskConfigModel() {
        maskConfigViewModel.paintStrength.observe(this) {
            // A paint strength of 0 selects mask type 1, and any other value selects 0.
            if (it == 0) {
                animConfigViewModel.maskType.postValue(1)
            } else {
                animConfigViewModel.maskType.postValue(0)
            }
            glViewController.changePaintStrength(it)
        }
        maskConfigViewModel.maskAlpha.observe(this) {
            glViewController.changeMaskAlpha(it)
        }
        maskConfigViewModel.paintAlpha.observe(this) {
            glViewController.changePaintAlpha(it)
        }
        maskConfigViewModel.paintRadius.observe(this) {
            // The slider value is inverted, so 30 becomes a radius of 70.
            glViewController.changePaintRadius(100f - it)
        }
    }

//==========================================选择分辨率，导出

    fun selectResolution() {
        mEngineViewModel.stopPlay()
        Stats.create(EditStats::class.java).export()
        mEngineViewModel.selectedDuration = (config.getExportDurationMs() / 1000).toInt() - 3
        val dialog = SelectResolutionDialog(
            mEngineViewModel.selectedResolution,
            mEngineViewModel.selectedFps,
            mEngineViewModel.selectedDuration
        )

        dialog.setListener(object : SelectResolutionDialog.OnResolutionListener {
            override fun onResolutionChanged(resolution: Int) {
            }
        })
        dialog.setVideoConfigListener(object : SelectResolutionDialog.OnVideoConfigListener {
            override fun onExportConfigChanged(resolution: Int, fps: Int, duration: Int) {
                mEngineViewModel.selectedResolution = resolution
                mEngineViewModel.selectedFps = fps
                mEngineViewModel.selectedDuration = duration

                composeMode = when (resolution) {
                    0 -> AVUCanvasConfig.Resolution.P480
                    1 -> AVUCanvasConfig.Resolution.P720
                    2 -> AVUCanvasConfig.Resolution.P1080
                    3 -> AVUCanvasConfig.Resolution.K2
                    else -> AVUCanvasConfig.Resolution.P720
                }
                mBinding.resolutionTextView.setText(
                    when (resolution) {
                        0 -> "480P"
                        1 -> "720P"
                        2 -> "1080P"
                        3 -> "2K"
                        else -> "720P"
                    }
                )

                // Indexes 0 to 4 map to 24, 25, 30, 50 and 60 fps, and unknown values fall back to
                // 25.
                composeVideoFps = when (fps) {
                    0 -> 24
                    1 -> 25
                    2 -> 30
                    3 -> 50
                    4 -> 60
                    else -> 25
                }
                config.setExportDurationMs((duration + 3) * 1000L)
            }
        })

        dialog.show(supportFragmentManager, object : BaseHeightDialog.OnShowListener {
            override fun onStartView() {
                scalePreview(dialog)
            }

            override fun onDismiss() {
                restorePreview()
                lifecycleScope.launchWhenCreated {
                    mEngineViewModel.resetUIAndTreeList()

                }
            }
        })
    }

    fun <T : ViewDataBinding?> showHeightDialog(
        dialog: BaseHeightDialog<T>?,
        needScale: Boolean = true
    ) {
        dialog?.apply {
            // A height of 0 skips scaling but still shows the dialog.
            if (needScale && height != 0) {
                scalePreview(height, false)
            }
            show(supportFragmentManager)
        }
    }

    private fun <T : ViewDataBinding?> hideHeightDialog(dialog: BaseHeightDialog<T>?) {
        dialog?.hide(supportFragmentManager)
    }

    fun scalePreview(
        dialog: BaseHeightDialog<*>?,
        changeTouchViewWidth: Boolean = false,
        margin: Float = 0f
    ) {
        dialog?.apply {
            // Posting defers the height read until the dialog view has run its pending layout
            // work. If the view is null, nothing is scaled.
            view?.post {
                scalePreview((this.height + margin).toInt(), changeTouchViewWidth)
            }
        }
    }

    private fun compose(composeMode: AVUCanvasConfig.Resolution) {
        mEngineViewModel.setCreateVideo(true)
        // A timestamp in the name keeps each export from overwriting an earlier one.
        val path = "${FileManager.exportPath}wallpaper_${System.currentTimeMillis()}.mp4"
        val callEndBack = mEngineViewModel.startCompose(
            path, convert = {
                CombineDlgHelper.getInstance().start(this@WallpaperActivity)
                mEngineViewModel.avuProject.config.canvasConfig.fps = composeVideoFps
            }, progress = {
                CombineDlgHelper.getInstance()
                    .progress((it * ((1f * if (TextUtils.isEmpty(mEngineViewModel.musicPath)) 1f else 0.9f)) * 1000).toInt())
            }, end = { success, throwable ->
                if (success) {
                    initBackground()
                    if (!TextUtils.isEmpty(mEngineViewModel.musicPath)) {
                        addAudioByFfmpeg(path)
                    } else {
                        toPublish(path)
                        CombineDlgHelper.getInstance().onDestroy()
                    }
                } else {
                    throwable?.let {
                        ToastUtils.showShort("合成失败:" + it.message)
                    }
                }

                mEngineViewModel.avuProject.config.canvasConfig.fps = 30
            }, AVUCanvasConfig().apply {
                fps = composeVideoFps
                ratio = config.canvasConfig.ratio
                resolution = composeMode
            }
        )
        CombineDlgHelper.getInstance().setCancelComposeCallBack {
            ToastUtils.showShort("合成被取消")
            CombineDlgHelper.getInstance().onDestroy()
            // The compose is ended before the background, create-video flag and playback are
            // restored.
            callEndBack()
            initBackground()
            mEngineViewModel.setCreateVideo(false)
            startPlay(true)
            false
        }
    }

    private fun addAudioByFfmpeg(path: String) {
        // This drops the last four characters, the ".mp4" suffix. "wallpaper_123.mp4" becomes
        // "wallpaper_123-compress.mp4".
        val next = path.substring(0, path.length - 4)
        val destPath = "$next-compress.mp4"
        viewModel.addAudioByFfmpeg(mEngineViewModel.musicPath, path, destPath,
            object : MovieGeneratorProgressCallback {
                override fun onBegin() {

                }

                override fun onProgress(progress: Float) {
                    // This continues from 900 where rendering stopped. A progress of 0.5 shows
                    // 950, and 1.0 shows 1000.
                    CombineDlgHelper.getInstance().progress((100 * progress + 900).toInt())
                }

                override fun onFinish(file: File, elapsedSeconds: Float) {
                    toPublish(destPath)
                    CombineDlgHelper.getInstance().onDestroy()
                }

                override fun onFail(errorCode: Int) {
                    // If muxing fails, the rendered video without audio is published instead of
                    // nothing.
                    toPublish(path)
                    ToastUtils.showShort("音频合成失败")
                    CombineDlgHelper.getInstance().onDestroy()
                }
            })
    }

    private fun toPublish(path: String) {
        if (path.isEmpty()) {
            ToastUtils.showShort("导出错误：无法找到视频")
        }
        mEngineViewModel.setCreateVideo(false)
        mEngineViewModel.getElementTree { data ->
            if (isActivityDestroy()) {
                return@getElementTree
            }
            val info = PublishVideoInfo(
                zipUrl = data?.third ?: "",
                jsonUrl = data?.first ?: "",
                videoUrl = path,
                previewUrl = data?.second ?: "",
                templateType = 0,
                templateId = "0"
            )
            // Without a json url the publish screen is not opened.
            if (TextUtils.isEmpty(info.jsonUrl)) {
                ToastUtils.showShort("获取模板失败，请重新进入")
            } else {
                WallpaperPublishActivity.open(this@WallpaperActivity, info, viewModel.fpExt.value)
            }
        }
    }
}
