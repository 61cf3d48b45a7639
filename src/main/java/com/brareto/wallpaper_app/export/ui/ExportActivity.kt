/*
 * Shows the exported video, lets the user save it to the album or share it, and drives watermark,
 * ad and membership prompts around those actions. initView reads the file path argument, seeds
 * ExportViewModel with the preview URL and reset task state, sizes the player from the video's
 * width and height, and wires the buttons. onResume re-reads the VIP and non-member-save flags
 * into the view model each time the screen returns, so the save, share and watermark handlers
 * always see current values. Module services are resolved through ProviderManager's shared cache
 * by findProvider and requireProvider.
 */
package com.brareto.wallpaper_app.export.ui

import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.base.application
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.extens.stringArg
import com.brareto.architecture.provider.ModuleProvider
import com.brareto.architecture.provider.ModuleProviderLazy
import com.brareto.architecture.provider.ProviderManager
import com.brareto.stats.Stats
import com.brareto.utils_standard.util.ActivityUtils
import com.brareto.utils_standard.util.ScreenUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.WallpaperActivity
import com.brareto.wallpaper.extens.dp
import com.brareto.wallpaper.ui.dialog.ConfirmDialog
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.UserKVOwner
import com.brareto.wallpaper_app.common.provider.account.AccountProvider
import com.brareto.wallpaper_app.common.provider.be.BEProvider
import com.brareto.wallpaper_app.common.provider.main.MainProvider
import com.brareto.wallpaper_app.common.stats.HomeStats
import com.brareto.wallpaper_app.common.tools.L
import com.brareto.wallpaper_app.common.tools.MyToast
import com.brareto.wallpaper_app.common.ui.BaseActivity
import com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo
import com.brareto.wallpaper_app.export.EditorUtils
import com.brareto.wallpaper_app.export.R
import com.brareto.wallpaper_app.export.databinding.ExportMainActivityBinding
import com.brareto.wallpaper_app.export.dialog.ShareSelectDialog
import com.brareto.wallpaper_app.export.vm.ExportViewModel

/**
 * @Description: 导出视频 Activity
 */
class ExportActivity : BaseActivity<ExportMainActivityBinding>() {

    private val viewModel by viewModels<ExportViewModel>()

    /**
     * Both values are string arguments read through the stringArg delegate. A null filePath makes
     * initView close the screen, while log is only forwarded to the feedback page.
     */
    private val filePath by stringArg()
    private val log by stringArg()
    private val accountProvider by ModuleProviderLazy(AccountProvider::class.java)

    /**
     * Both are ConstraintLayout dimensionRatio strings in width:height form, applied to playerCard
     * by initRadio and radioToBigger.
     */
    private val bigRadio = "1:1.5"
    private val normalRadio = "1:1.5"

    override fun getLayoutId(): Int {
        return R.layout.export_main_activity
    }

    override fun onResume() {
        // These flags are refreshed here rather than only in initView, so a purchase made on the
        // VIP page takes effect when the user comes back.
        viewModel.hasWaterMark.value = !UserKVOwner.isVip()
        viewModel.nonMemberSave.value = CommonKVOwner.nonMemberSave()

        // FLAG_SECURE stops the window content from appearing in screenshots or screen recordings
        // while non-member saving is blocked. The flag is cleared again as soon as the setting
        // allows saving.
        if (viewModel.nonMemberSave.value == 1) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        super.onResume()
    }

    override fun initView() {
        binding.run {
            attachBaseVMEvent(viewModel)
            Stats.create(HomeStats::class.java).exportEnter()
            TitleBarInfo("导出视频")
            // The return exits initView itself, because binding.run is inline, so nothing below
            // touches a null path.
            if (filePath == null) {
                MyToast.showToast("缺少必要参数")
                finish()
                return
            }
            viewModel.preUrl.value = filePath
            // The task state and progress are reset to 0 before loading video info, so the save
            // and share guards never start in the exporting state (1).
            viewModel.taskState.value = 0
            viewModel.taskProgress.value = 0
            viewModel.getVideoInfo(filePath)

            model = viewModel

            initRadio()
            initScrollViewEvent()
            adCard.visibility = View.GONE
            initAD()

            btnBack.onClick { finish() }
            btnHome.onClick {
                // The loading dialog stays up until clearAutoSaveDraft calls back. Only then does
                // the code navigate home, finish this screen and finish any open
                // WallpaperActivity.
                setLoadingDialog(true)
                viewModel.clearAutoSaveDraft {
                    setLoadingDialog(false)
                    requireProvider<MainProvider>().toHomeMake(null)
                    finish()
                    ActivityUtils.finishActivity(WallpaperActivity::class.java)
                }
            }

            btnBig.onClick { radioToBigger() }

            tvSaveVideo.onClick {
                // A taskState of 1 means an export is still running, so saving is refused with a
                // toast. The member check follows, so a running export is reported first.
                if (viewModel.taskState.value == 1) {
                    ToastUtils.showShort("正在导出视频，请稍后")
                    return@onClick
                }

                if (viewModel.nonMemberSave.value == 1) {
                    showMemberDialog("保存视频需开通会员")
                    return@onClick
                }

                //保存
                Stats.create(HomeStats::class.java).exportSaveClick()
                viewModel.saveToAlbum {
                    // The success UI is deferred until the activity is resumed, so the score
                    // prompt and the dialog's fragment transaction never run while the screen is
                    // in the background.
                    lifecycleScope.launchWhenResumed {
                        requireProvider<MainProvider>().showScore()
                        showSuccess()
                    }
                }
            }

            tvShare.onClick {
                if (viewModel.taskState.value == 1) {
                    ToastUtils.showShort("正在导出视频，请稍后")
                    return@onClick
                }

                if (viewModel.nonMemberSave.value == 1) {
                    showMemberDialog("分享视频需开通会员")
                    return@onClick
                }

                Stats.create(HomeStats::class.java).exportShareClick()
                showShareDialog()
            }

            initVideoRadio(viewModel.getVideoInfo(filePath))

            // Only VIP users can turn the watermark off here. Others are sent to the VIP page, and
            // onResume re-evaluates hasWaterMark when they return.
            imCloseWaterMark.onClick {
                if (UserKVOwner.isVip()) {
                    viewModel.hasWaterMark.value = false
                } else {
                    accountProvider.toVipPage(bundleOf("from" to "保存页水印"))
                }
            }
            btnFeedback.onClick {
                requireProvider<MainProvider>().toFeedback(bundleOf("log" to log))
            }
        }
    }

    /**
     * 查找模块实现，未缓存时按注册的类创建并初始化
     */
    private inline fun <reified T : ModuleProvider> findProvider(): T? {
        // The lock on ProviderManager serialises lookup and creation, so two callers cannot each
        // create and cache their own instance of the same provider.
        synchronized(ProviderManager) {
            var provider = ProviderManager.providers[T::class.java] as? T
            if (provider == null) {
                val providerClass = ProviderManager.providerClassMap[T::class.java]
                if (providerClass != null) {
                    try {
                        // The instance is cached before init runs. If init throws, the generic
                        // catch below removes that entry, so a half-initialised provider is never
                        // returned later. The first two catches come from newInstance, before
                        // anything is cached, so there is nothing to remove.
                        provider = providerClass.newInstance() as T
                        ProviderManager.providers[T::class.java] = provider
                        provider.init(application.applicationContext)
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        provider = null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        provider = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ProviderManager.providers.remove(T::class.java)
                        provider = null
                    }
                }
            }
            return provider
        }
    }

    /**
     * 查找模块实现，找不到时抛出异常
     */
    private inline fun <reified T : ModuleProvider> requireProvider(): T {
        // findProvider returns null when no class is registered or when creation fails, and this
        // turns that null into an exception naming the missing provider type.
        return findProvider<T>()
            ?: throw NullPointerException("not found provider impl : " + T::class.java.simpleName + " , please check @Provider")
    }

    /**
     * 初始化 ScrollView 事件
     *
     */
    private fun initScrollViewEvent() = binding.run {
        // post waits for layout so heights are measured. At this point scrollY is taken as 0, so
        // the visible bottom is just the scroll view's height.
        llAction.post {
            val scrollViewHeight =
                scrollView.height
            val llActionPosition = llAction.y + llAction.height * 2 / 3
            // The save tip shows while the point two-thirds down llAction lies below the visible
            // bottom. For example, with a 1000 px viewport, llAction.y of 900 and a height of 300,
            // the point is 1100, so the tip shows. After a scroll of 150 the visible bottom is
            // 1150, so the tip hides.
            viewModel.showSaveTip.value = llActionPosition > scrollViewHeight
        }
        scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val scrollViewHeight = scrollY + scrollView.height
            val llActionPosition = llAction.y + llAction.height * 2 / 3
            viewModel.showSaveTip.value = llActionPosition > scrollViewHeight
        }
    }

    /**
     * 展示分享对话框
     *
     */
    private fun showShareDialog() {
        ShareSelectDialog.show(this, viewModel)
    }

    /**
     * 切换视频尺寸
     *
     */
    private fun radioToBigger() = binding.run {
        (playerCard.layoutParams as ConstraintLayout.LayoutParams).run {
            // The ratio toggles between the two constants, and reassigning layoutParams is what
            // makes the view apply the changed ratio.
            dimensionRatio = if (dimensionRatio == bigRadio) {
                normalRadio
            } else {
                bigRadio
            }
            playerCard.layoutParams = this
        }
    }

    /**
     * 初始化比例
     *
     */
    private fun initRadio() = binding.run {
        (playerCard.layoutParams as ConstraintLayout.LayoutParams).run {
            // VIP users start with bigRadio and everyone else starts with normalRadio.
            dimensionRatio = if (UserKVOwner.isVip()) {
                bigRadio
            } else {
                normalRadio
            }
            playerCard.layoutParams = this
        }
    }

    private fun initAD() {
        showBottomFeedAd()
    }

    /**
     * 展示信息流广告
     *
     */
    private fun showBottomFeedAd() {
        // The ad is skipped entirely unless the export-ad switch is on, in which case adCard stays
        // hidden as set in initView.
        if (!CommonKVOwner.hasExportAd()) {
            return
        }
        val screenWidth =
            ScreenUtils.getAppScreenWidth() - 32.dp
        // The ad is the screen width minus 32dp with a 4:3 shape. For example, on a 1080 px screen
        // at density 3, the width is 1080 - 96 = 984 and the height is 984 * 3 / 4 = 738.
        val screenHeight =
            screenWidth * 3 / 4
        viewModel.loadFeedAd(
            this, "951312327", screenWidth, screenHeight
        ) { action, ad ->
            when (action) {
                // Action 1 with a non-null ad shows the card and attaches the ad view, while
                // action 0 clears and hides it. Any other action value is ignored.
                1 -> {
                    if (ad != null) {
                        binding.adCard.visibility = View.VISIBLE
                        binding.adCard.addView(ad.expressAdView)
                    }
                }
                0 -> {
                    binding.adCard.removeAllViews()
                    binding.adCard.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 按视频宽高比调整播放器和水印尺寸
     *
     * @param videoInfoMap 视频信息集合
     */
    private fun initVideoRadio(videoInfoMap: Map<String, String>?) = binding.run {
        // A null map means the video info could not be read, so the screen closes. The return only
        // leaves the run block, and nothing else follows in this method.
        if (videoInfoMap == null) {
            ToastUtils.showShort("无法读取视频文件信息，请重新合成")
            finish()
            return@run
        }
        binding.playerView.run {
            // The sizing runs after layout so that the player's own width and height are measured
            // values rather than 0.
            post {
                val layoutParams = this.layoutParams

                val videoWidth = videoInfoMap["width"]?.toInt()
                val videoHeight = videoInfoMap["height"]?.toInt()
                Log.i("ExportActivity", "videoWidth:$videoWidth,videoHeight:$videoHeight")
                if (videoWidth == null || videoHeight == null) {
                    ToastUtils.showShort("videoInfo不完整")
                } else {
                    if (videoHeight == 0 || videoWidth == 0) {
                        ToastUtils.showShort("导出视频尺寸校验不通过，请重新合成")
                        return@post
                    }
                    val videoRatio = videoWidth * 1f / videoHeight
                    val playerRatio = this.width * 1f / this.height
                    Log.i("ExportActivity", "playerWidth:${this.width},playerHeight:${this.height}")
                    // The player is shrunk along one axis to match the video's aspect ratio. For a
                    // 1080x1080 player and a 1920x1080 video, 1.78 > 1, so the height becomes
                    // 1080*1080/1920 = 607. A 1080x1920 video gives 0.56 < 1, so the width becomes
                    // 607 instead. Equal ratios leave the size unchanged.
                    if (videoRatio > playerRatio) {
                        //correct video height
                        layoutParams.height =
                            ((1f * videoHeight * this.width) / videoWidth).toInt()
                    } else if (videoRatio < playerRatio) {
                        layoutParams.width =
                            ((1f * videoWidth * this.height) / videoHeight).toInt()
                    }
                    this.layoutParams = layoutParams

                    // The watermark width is the player width divided by waterPrintScale, and its
                    // height keeps the logo's current aspect ratio. The player width here is still
                    // the pre-resize measured width, because layout has not run again yet. If the
                    // logo's width is 0, the integer division throws, and the catch leaves the
                    // logo at its old size.
                    if (viewModel.hasWaterMark.value == true) {
                        try {
                            val ivWaterLayoutParam = imLogoWaterMark.layoutParams
                            ivWaterLayoutParam.width =
                                this.width / EditorUtils.waterPrintScale
                            ivWaterLayoutParam.height =
                                imLogoWaterMark.height * this.width / EditorUtils.waterPrintScale / imLogoWaterMark.width
                            imLogoWaterMark.layoutParams = ivWaterLayoutParam
                        } catch (e: Exception) {
                            e.printStackTrace()
                            L.e("缩放水印时出错")
                        }
                    }
                }
            }
        }
    }

    /**
     * 显示成员对话框
     *
     * @param content 内容
     */
    private fun showMemberDialog(content: String) {
        val dialogFragment = ConfirmDialog()
        dialogFragment.setContent(content)
            .setTitle("温馨提示")
            .setLeftClick("取消") {
                dialogFragment.dismiss()
            }
            .setRightClick("开通会员") {
                val bundle = bundleOf("from" to "保存、分享视频")
                requireProvider<AccountProvider>().toVipPage(
                    bundle
                )
                dialogFragment.dismiss()
            }
        // The tag is the class name, so this check and the one in showSuccess share one tag. An
        // existing ConfirmDialog of either kind prevents a second one from being stacked on top.
        // commitAllowingStateLoss lets the add succeed even after the activity state has been
        // saved.
        val tag = dialogFragment.javaClass.simpleName
        val f = supportFragmentManager.findFragmentByTag(tag)
        if (f == null || f !is ConfirmDialog) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_in,
                    com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_out
                )
                .add(dialogFragment, tag)
                .commitAllowingStateLoss()
        }
    }

    fun showSuccess() {
        // Non-VIP users get a dialog that may carry a banner ad, while VIP users only get a toast.
        if (!UserKVOwner.isVip()) {
            val saveSuccessDialog = ConfirmDialog().setTitle("提示")
                .setContent("保存成功")
                .setLeftClick("好的") {}
                .onExitLayoutCreate {
                    if (CommonKVOwner.hasSaveAd()) {
                        val adWidth = 250.dp
                        // The banner is 250dp wide with a 345:194 shape. For example, at density 3
                        // it is 750 px wide and 750*194/345 = 421 px high with integer division.
                        val adHeight = adWidth * 194 / 345
                        // If no BEProvider can be found, the dialog is still shown but without the
                        // banner.
                        val beProvider: BEProvider =
                            findProvider() ?: return@onExitLayoutCreate
                        beProvider.loadBanner(
                            this@ExportActivity,
                            "952296596",
                            adWidth,
                            adHeight,
                            it
                        )
                    }
                }
            val tag = saveSuccessDialog.javaClass.simpleName
            val f = supportFragmentManager.findFragmentByTag(tag)
            if (f == null || f !is ConfirmDialog) {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_in,
                        com.brareto.wallpaper_app.common.R.anim.common_anim_translate_bottom_out
                    )
                    .add(saveSuccessDialog, tag)
                    .commitAllowingStateLoss()
            }
        } else {
            ToastUtils.showShort("保存成功")
        }
    }

    override fun initData() {

    }

    override fun onPause() {
        // Playback is paused whenever the screen leaves the foreground. The player is released,
        // and the ads cleared, only when the activity is destroyed.
        binding.playerView.player?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        binding.playerView.player?.release()
        viewModel.destroyAds()
        super.onDestroy()
    }
}
