package com.brareto.wallpaper

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ProviderManager
import com.brareto.engine.avu.engine.AVUCanvasConfig
import com.brareto.provider.center.wallpaper.WallpaperAppProvider
import com.brareto.utils_standard.util.BarUtils
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ScreenUtils
import com.brareto.utils_standard.util.SizeUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.base.BaseActivity
import com.brareto.wallpaper.databinding.WallpaperActMainBinding
import com.brareto.wallpaper.extens.dp
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.activity.SelectPicActivity
import com.brareto.wallpaper.ui.dialog.ConfirmDialog
import com.brareto.wallpaper.utils.FileManager
import com.brareto.wallpaper.vm.ViewModelManager
import kotlinx.coroutines.Job

class WallpaperActivity : BaseActivity<WallpaperActMainBinding>() {

    private val picRemoveRequestCode = 102

    private var wallpaperMenu: WallpaperMainMenu? = null

    private val saveAfterActionExit = 0

    companion object {
        var TO_SELECT_ACTIVITY = 1
        val CONFIG_SIZE_TYPE = AVUCanvasConfig.AspectRatio.RATIO_CUSTOMIZE

        fun start(
            context: Context,
            defaultSource: String?,
            draftPath: String? = null,
            backgroundColor: Int? = null,
            effectId: String? = null,
            defaultRadio: String? = null

        ) {
            context.startActivity(Intent(context, WallpaperActivity::class.java).apply {
                val bundle = Bundle()
                // Null arguments leave their keys out of the bundle. Everything travels inside the
                // single "data" extra.
                defaultSource?.let { bundle.putString("defaultSource", defaultSource) }
                draftPath?.let { bundle.putString("draftPath", draftPath) }//草稿路径
                backgroundColor?.let { bundle.putInt("backgroundColor", backgroundColor) }
                effectId?.let { bundle.putString("effectId", effectId) }
                // Stored under "radio", not "defaultRadio".
                defaultRadio?.let { bundle.putString("radio", defaultRadio) }

                putExtra("data", bundle)
            })
        }
    }

    /**
     * 预览界面缩放
     */
    private fun scalePreview(height: Int, changeTouchViewWidth: Boolean) {
        // The pivot is top-centre, so scaling shrinks the preview toward its top edge. The upward
        // shift comes from animMoveY.
        mBinding.flSurfaceview.pivotX = mBinding.flSurfaceview.width.toFloat() * 0.5f
        mBinding.flSurfaceview.pivotY = 0f

        LogUtils.e("sssss${mBinding.flSurfaceview.pivotY}")

        viewModel.isScalePreview().postValue(true)
        val layoutParams = mBinding.heightView.layoutParams
        layoutParams.height =
            height - mBinding.llMenuBottom.height - mBinding.menuEffect.root.height - 32.dp
        mBinding.heightView.layoutParams = layoutParams
        val originHeight = 240f
        // A height of 0 falls back to the default 240dp panel height.
        var dialogHeight = if (height == 0) SizeUtils.dp2px(originHeight) else height
        val statusBarHeight =
            if (BarUtils.isStatusBarVisible(this)) BarUtils.getStatusBarHeight() else 0
        var maskAdjustHeight =
            if (viewModel.editStatus.value != 1 || viewModel.showMaskMenu.value != true) 0 else mBinding.llBtn.height //遮罩菜单显示时，为底部按钮预留高度
        LogUtils.w("scalePreview:开始缩放:$maskAdjustHeight")
        val screenHeight =
            ScreenUtils.getAppScreenHeight() - mBinding.flMenuTop.height - maskAdjustHeight - dialogHeight - statusBarHeight - 0

        // Heights are captured only on the first scale. restorePreview never clears them, so later
        // scales reuse these first measurements.
        if (viewModel.originPreviewHeight == 0) {
            viewModel.originPreviewHeight = mBinding.flSurfaceview.height
            viewModel.originAvuPreviewHeight = mBinding.avuPreviewView.height
        }

        // The ratio of available height to the original preview height. Example: 900 / 1200 =
        // 0.75. It is capped at 1 below, so the preview only ever shrinks.
        var scaleFactor =
            ((screenHeight.toFloat()) * 1.0f / (viewModel.originAvuPreviewHeight.toFloat()) * 1.0f)
        val originScale = mBinding.flSurfaceview.scaleX

        if (scaleFactor > 1) scaleFactor = 1f
        val originMoveY = viewModel.animMoveY
        // Half of the leftover height. Example: originPreviewHeight 1600, 32dp = 96 px and
        // originAvuPreviewHeight 1200 give (1600 - 96 - 1200) * 0.5 = 152, animated as
        // translationY -152.
        viewModel.animMoveY = ((if (scaleFactor == 1.0f) {
            val maxHeightWithMask = viewModel.originPreviewHeight - 32.dp - screenHeight
            maxHeightWithMask
        } else {
            viewModel.originPreviewHeight - 32.dp - viewModel.originAvuPreviewHeight
        }) * 0.5f)
        // Starts from the previous offset, so scaling again from an already scaled state does not
        // jump.
        previewAnim(originScale, scaleFactor, -originMoveY, -viewModel.animMoveY)

        // Runs after the 300 ms preview animation. Example: width 1080, scaleFactor 0.75,
        // originScale 1 gives a new width of 1440. The view then shifts left by (1440 - 1080) / 2
        // * 0.75 = 135.
        if (changeTouchViewWidth) mBinding.flSurfaceview.postDelayed({
            val layoutParams = mBinding.flSurfaceview.layoutParams
            val width = (mBinding.flSurfaceview.width / scaleFactor * originScale).toInt()
            val sWidth = (width - mBinding.flSurfaceview.width) / 2 * scaleFactor
            layoutParams.width = width
            mBinding.flSurfaceview.translationX -= sWidth
            mBinding.wallpaperBoundView.postInvalidate()
            mBinding.flSurfaceview.layoutParams = layoutParams
        }, 300)


    }

    fun restorePreview(changeTouchViewWidth: Boolean = false) {
        previewAnim(
            mBinding.flSurfaceview.scaleX, 1f, -viewModel.animMoveY, 0f
        )
        viewModel.animMoveY = 0f
        mBinding.flSurfaceview.x = 0f
        mBinding.flSurfaceview.y = 0f

        if (changeTouchViewWidth) {
            val layoutParams = mBinding.flSurfaceview.layoutParams
            layoutParams.width = ScreenUtils.getScreenWidth()
            mBinding.flSurfaceview.translationX = 0f
            mBinding.wallpaperBoundView.postInvalidate()
            mBinding.flSurfaceview.layoutParams = layoutParams
        }

        // The reset is posted, so observers see editStatus 0 only after this call returns.
        viewModel.editStatus.postValue(0)
        viewModel.isScalePreview().postValue(false)
    }

    private fun previewAnim(
        scaleXStart: Float, scaleXEnd: Float, translationYStart: Float, translationYEnd: Float
    ) {
        val scaleX =
            ObjectAnimator.ofFloat(mBinding.flSurfaceview, "scaleX", scaleXStart, scaleXEnd)
        // Y uses the same start and end values as X, so the preview keeps its aspect ratio.
        val scaleY =
            ObjectAnimator.ofFloat(mBinding.flSurfaceview, "scaleY", scaleXStart, scaleXEnd)
        var translationY = ObjectAnimator.ofFloat(
            mBinding.flSurfaceview, "translationY", translationYStart, translationYEnd
        )

        val animSet = AnimatorSet()
        animSet.playTogether(scaleX, scaleY, translationY)

        scaleY.interpolator = LinearInterpolator()
        scaleX.interpolator = LinearInterpolator()
        translationY.interpolator = LinearInterpolator()

        scaleY.duration = 300
        scaleX.duration = 300
        translationY.duration = 300
        animSet.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TO_SELECT_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val path = data.getStringExtra("pictureCropPath")
                // With no crop path, fall back to "pictureTransform". That path is used only if
                // the file exists.
                if (TextUtils.isEmpty(path)) {
                    data.getStringExtra("pictureTransform")?.let {
                        if (it.isNotEmpty() && FileUtils.isFileExists(it)) {
                            viewModel.addOnlineMaterialLayer(it)

                        }
                    }
                } else {
                    path?.let {
                        // A pending replacement takes priority over adding a new layer. If the
                        // layer is not a bound child, the method returns and changeResLayer stays
                        // set.
                        if (viewModel.changeResLayer != null) { //替换渲染图层逻辑
                            viewModel.changeResLayer?.apply {
                                if (!isBoundChildLayer) {
                                    ToastUtils.showShort("当前图层不支持替换:002")
                                    return
                                }
                                mEngineViewModel.replaceBoundChildLayer(this, path) {

                                    viewModel.setLayer(it)
                                    // Cleared only once the replacement callback has run.
                                    viewModel.changeResLayer = null
                                }

                            }
                        } else {
                            if (SelectPicActivity.isImage(it)) {
                                addLayer(it)
                            } else if (SelectPicActivity.isVideo(it)) {
                                addVideoLayer(it)
                            } else {
                                ToastUtils.showShort("当前资源不支持，仅支持图片和视频")
                            }
                        }
                    }
                }
            }
        } else if (requestCode == picRemoveRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                data.getStringExtra("picUrl")?.let {
                    if (it.isNotEmpty()) {
                        LogUtils.w("afterPicRemove:url:$it")
                        // Applies only when a layer is selected. The cast throws if that layer is
                        // not an EffectsLayerImpl.
                        viewModel.curLayer.value?.apply {
                            this as EffectsLayerImpl
                            viewModel.setLayerSourcePath(it)
                        }
                    }
                }
            }
        }
    }

    var isActivityActive = false

    private var autoSaveJob: Job? = null

    override fun onDestroy() {
        super.onDestroy()
        isActivityActive = false
        autoSaveJob?.apply {
            if (isActive) {
                LogUtils.w("autoSaveJob:stop")
                cancel()
            }
        }
        FileManager.getFontStyleDir().delete()
        mEngineViewModel.onDestroy()
        viewModel.effect = null
        ViewModelManager.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes only when the engine is initialised and idle, no audio is being
        // selected and no video is being created.
        if (mEngineViewModel.isEngineInit()) {
            if (!mEngineViewModel.isPlaying()) {
                if (wallpaperMenu?.isSelectAudio() != true && !mEngineViewModel.isCreateVideo()) {
                    startPlay(true)
                }
            }
        }


        this.isActivityActive = true
        val vip = viewModel.isVip()
        // 查找已注册的 WallpaperAppProvider，没有则按注册的实现类创建并初始化
        val provider = synchronized(ProviderManager) {
            var found = ProviderManager.providers[WallpaperAppProvider::class.java] as? WallpaperAppProvider
            if (found == null) {
                val clazz = ProviderManager.providerClassMap[WallpaperAppProvider::class.java]
                if (clazz != null) {
                    try {
                        val instance = clazz.newInstance() as WallpaperAppProvider
                        found = instance
                        ProviderManager.providers[WallpaperAppProvider::class.java] = instance
                        instance.init(application.applicationContext)
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        found = null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        found = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        found = null
                    }
                }
            }
            found
        } ?: throw NullPointerException(
            "not found provider impl : ${WallpaperAppProvider::class.java.simpleName} , please check @Provider"
        )
        vip.value = provider.isVipUser()
    }

    override fun onPause() {
        super.onPause()
        isActivityActive = false
        // Playback stops in the background. onResume restarts it.
        if (mEngineViewModel.isPlaying()) {
            mEngineViewModel.stopPlay()
        }
    }

    /**
     * Back is consumed in order: the menu first, then deselecting the layer, then hiding the layer
     * panel, then restoring a scaled preview. Returns true if any step handled it.
     */
    private fun backBefore(): Boolean {
        wallpaperMenu?.apply {
            if (backBefore()) {
                return true
            }
        }

        if (viewModel.curLayer.value != null) {
            viewModel.setLayer(null)
            return true
        } else if (mBinding.groupFl.visibility == View.VISIBLE) {
            viewModel.showLayer.value = false
            return true
        } else if (mBinding.flSurfaceview.scaleX != 1f) {
            restorePreview()
            return true
        }
        return false
    }

    override fun onBackPressed() {
        if (backBefore()) {
            return
        }
        // The exit dialog appears only when no step above consumed back.
        ConfirmDialog().setTitle("温馨提示").setContent("是否要将壁纸保存到草稿箱，下次可以继续编辑哦")
            .setLeftClick("直接退出") {
                // The auto-saved draft is cleared before finishing, so a direct exit leaves no
                // draft behind.
                clearAutoSaveDraft { finish() }
            }.setRightClick("保存草稿") {
                saveDraft(saveAfterActionExit)
            }.onExitLayoutCreate {
                viewModel.loadFeedAd(this, it)
            }.show(supportFragmentManager, "confirm")
    }

    internal fun showAlertDialog(title: String, text: String, btnText: String) {
        ConfirmDialog().apply {
            setTitle(title)
            setContent(text)
            // A single button that only dismisses the dialog.
            setRightClick(btnText) {}
            show(supportFragmentManager, "alert")
        }
    }
}
