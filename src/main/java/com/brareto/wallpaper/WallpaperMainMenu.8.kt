package com.brareto.wallpaper

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ProviderManager
import com.brareto.engine.avu.data.AVUData
import com.brareto.engine.avu.element.apng.AVUAPNGElement
import com.brareto.engine.avu.element.awebp.AVUAWebPElement
import com.brareto.engine.avu.element.gif.AVUGifElement
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.element.pic.AVUPicElement
import com.brareto.engine.avu.element.shape.AVUShapeElement
import com.brareto.engine.avu.element.video.AVUVideoElement
import com.brareto.provider.center.wallpaper.WallpaperAppProvider
import com.brareto.simple_music_selector.ui.dialog.SelectAudioWithCutDialog
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.databinding.WallpaperActMainBinding
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.IPicEffectLayer
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.dialog.EditType
import com.brareto.wallpaper.ui.dialog.SelectMattingColorDialog
import com.brareto.wallpaper.ui.dialog.SelectMattingPicDialogNew
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.ui.dialog.vip.RewardVipDialog
import com.brareto.wallpaper.ui.glview.GlViewController
import com.brareto.wallpaper.vm.WallpaperEngineViewModel
import com.brareto.wallpaper.vm.WallpaperMainViewModel
import com.brareto.wallpaper.widget.grouplayerview.GroupLayerView
import kotlinx.coroutines.launch

/**
 * Opens the audio, matting, colour filter and picture removal editors for the current layer. It
 * adjusts the preview when each dialog opens and undoes those changes on dismiss.
 */
class WallpaperMainMenu(
    internal val act: WallpaperActivity,
    internal val mBinding: WallpaperActMainBinding,
    internal val mEngineViewModel: WallpaperEngineViewModel,
    internal val viewModel: WallpaperMainViewModel,
    internal val glViewController: GlViewController,
    internal val groupLayerView: GroupLayerView
) : WallpaperBaseMenu() {

    /**
     * Sent as requestCode in the picture removal bundle.
     */
    private val picRemoveRequestCode = 0

    /**
     * 是否开始选择音乐
     */
    private var isSelectAudio = false

    private class AudioSelectListener(
        private val wallpaperMainMenu: WallpaperMainMenu,
        activity: WallpaperActivity,
        context: Context
    ) : SelectAudioWithCutDialog.OnMusicSelectListener {

        override fun onSelect(path: String?, start: Long, end: Long, volume: Float) {
            wallpaperMainMenu.isSelectAudio = false
            wallpaperMainMenu.mEngineViewModel.changeMusic(path, start, end, volume)
        }

        override fun onDismiss() {
            wallpaperMainMenu.isSelectAudio = false
        }
    }

    private fun selectAudio() {
        // Cleared again in both onSelect and onDismiss, so the flag is false however the dialog
        // closes.
        isSelectAudio = true
        // Playback is stopped before the selector opens, and it is not restarted here after
        // selection.
        mEngineViewModel.stopPlay()
        SelectAudioWithCutDialog.Builder()
            .setAudioPath(mEngineViewModel.originAudioPath)
            .setVolume(mEngineViewModel.musicVolume)
            .setTrimStart(mEngineViewModel.musicStart)
            .setTrimEnd(mEngineViewModel.musicEnd) //最大长度
            .setTrimMax(15 * 1000L)
            .showDeleteBtn(true)
            .setHasWeb(false)
            .setTheme(R.style.wallpaper_picture_MusicSelectorDefaultTheme_White)
            .setSelectListener(
                AudioSelectListener(
                    this@WallpaperMainMenu,
                    act,
                    act
                )
            ).build().show(act.supportFragmentManager)
    }


    private fun selectMattingPic(curEditType: EditType) {
        val curLayerVal = viewModel.curLayer.value
        if (curLayerVal is IPicEffectLayer) {
            // Only the first element of the group decides support; an empty group does nothing and
            // shows no toast.
            val content = curLayerVal.groupElement.elements.getOrNull(0)
            if (content != null) {
                if (content is AVUVideoElement || content is AVUAWebPElement || content is AVUGifElement || content is AVUAPNGElement || content is AVUPicElement || content is AVUShapeElement || (content is AVUGroupElement)) {
                    showMattingDialog(curLayerVal, curEditType)
                } else {
                    ToastUtils.showShort("当前图层不支持抠图")
                }
            }
        }
    }

    /**
     * 抠图弹窗
     */
    private fun showMattingDialog(layer: ILayer<*>, curEditType: EditType) {
        val mattingDialog = SelectMattingPicDialogNew(
            layer,
            curEditType,
            mBinding.avuPreviewView,
            mBinding.groupView,
            mBinding.maskSwitchCrop,
            mBinding.btnPaintReset,
            mBinding.paintTouchView,
            mBinding.flCvEdit,
            mBinding.paintCircleView,
            mBinding.flSurfaceview,
            mEngineViewModel,
            mBinding.newMagnifierView,
            mBinding.shapeMaskBoundView
        )
        mattingDialog.setListener(object : SelectMattingPicDialogNew.OnConfigListener {
            override fun onScaleCanvas(enable: Boolean) {
                glViewController.setScaleCanvas(enable)
            }

            override fun showLoading(show: Boolean) {
                // Loading UI changes go through the dialog's lifecycleScope, so they run on the
                // main thread and are dropped once the dialog is destroyed.
                mattingDialog.lifecycleScope.launch {
                    if (show) {
                        mattingDialog.showLoadingDialog()
                    } else {
                        mattingDialog.dismissLoadingDialog()
                    }
                }
            }

            override fun checkVip(): Boolean {
                return checkVip2(RewardVipDialog.TYPE.ImgCut)
            }

            override fun onClickPost(post: Boolean) {
            }
        })
        mattingDialog.show(
            act.supportFragmentManager,
            object : BaseHeightDialog.OnShowListener {
                override fun onStartView() {
                    mBinding.showCurLayer.visibility = View.VISIBLE
                    // The current background colour is saved before being cleared to 0, so
                    // onDismiss can restore it; reversing these two lines would save 0 instead.
                    viewModel.oldBackgroundColor = mEngineViewModel.backgroundColor
                    mEngineViewModel.changeBackgroundColor(0)
                    mBinding.wallpaperBoundView.setShowBound(false)
                    glViewController.setScaleCanvas(true)
                    mEngineViewModel.onlyEnterGroup(viewModel.curLayer.value)
                    scalePreview(mattingDialog.height)
                    viewModel.editCropStatus.postValue(1)
                    keyFrameEnable(false)
                }

                override fun onDismiss() {
                    mBinding.showCurLayer.visibility = View.GONE
                    mEngineViewModel.changeBackgroundColor(viewModel.oldBackgroundColor)
                    mBinding.wallpaperBoundView.setShowBound(true)
                    keyFrameEnable(true)
                    glViewController.setScaleCanvas(false)
                    restorePreview()
                    // Resets the surface offset that may have shifted while the dialog was open,
                    // so the preview returns to the origin.
                    mBinding.flSurfaceview.x = 0f
                    mBinding.flSurfaceview.y = 0f
                    viewModel.editStatus.postValue(0)
                    viewModel.editCropStatus.postValue(0)
                    mEngineViewModel.showAll()
                    groupLayerView.refreshItem()
                }
            })
    }


    private class ColorFilterConfigListener(
        private val curLayer: MutableLiveData<ILayer<*>?>,
        private val wallpaperMainMenu: WallpaperMainMenu
    ) : SelectMattingColorDialog.OnConfigListener {

        /**
         * Only EffectsLayerImpl layers take the colour data; a null avuData is passed through as
         * given.
         */
        override fun onSelectColor(color: Int, type: Int, avuData: AVUData?) {
            val value = curLayer.value
            if (value is EffectsLayerImpl) {
                value.updateElementData(avuData)
            }
        }

        override fun onReset() {
            val value = curLayer.value
            if (value is EffectsLayerImpl) {
                // Passing null clears the colour filter data on the layer.
                value.updateElementData(null)
            }
        }

        override fun onClose() {
            wallpaperMainMenu.groupLayerView.refreshItem()
        }

        override fun onPost() {

        }
    }


    private fun selectColorFilter() {
        val curLayer = viewModel.curLayer
        val curLayerVal = curLayer.value
        if (curLayerVal is EffectsLayerImpl) {
            // The timeline is rewound to 0 and key-frame editing is turned off before the colour
            // dialog opens; onDismiss turns key frames back on.
            mEngineViewModel.avuProject.timeController.seekTo(0)
            keyFrameEnable(false)
            val colorFilterDialog = SelectMattingColorDialog(curLayerVal, glViewController)
            // 添加回调
            colorFilterDialog.setListener(ColorFilterConfigListener(curLayer, this))
            colorFilterDialog.show(
                act.supportFragmentManager,
                object : BaseHeightDialog.OnShowListener {
                    override fun onStartView() {
                        scalePreview(colorFilterDialog.height)
                        mBinding.wallpaperBoundView.setShowPoint(false)
                    }

                    override fun onDismiss() {
                        mBinding.wallpaperBoundView.setShowPoint(true)
                        keyFrameEnable(true)
                        restorePreview()
                        glViewController.closeColorPick()
                        mBinding.flSurfaceview.x = 0f
                        mBinding.flSurfaceview.y = 0f
                        viewModel.editStatus.postValue(0)
                        groupLayerView.refreshItem()
                    }
                })
        }
    }

    /**
     * Checks run in order: VIP gate, selected layer, layer type, content element, then static
     * source; each failure shows a toast and stops.
     */
    private fun toPicRemove() {
        val oldVal = mEngineViewModel.showPicRemove.value
        // Only a showPicRemove value of 2 requires the VIP check; any other value, including null,
        // goes straight to the layer checks.
        if (oldVal == 2) {
            if (!checkVip2(RewardVipDialog.TYPE.ImgRemove)) {
                return
            }
        }
        
        val curLayer = viewModel.curLayer.value
        if (curLayer == null) {
            showCenterToast("未选中图层")
            return
        }
        if (curLayer !is EffectsLayerImpl) {
            showCenterToast("当前图层不支持图片消除")
            return
        }
        val contentElement = curLayer.contentElement
        if (contentElement == null) {
            showCenterToast("当前图层不支持图片消除")
            return
        }
        // Merged groups are rejected; only a single element backed by a static image source is
        // sent for removal.
        if (contentElement !is AVUGroupElement) {
            val sourcePath = contentElement.elementData.sourcePath
            if (!viewModel.isStaticImage(sourcePath)) {
                showCenterToast("仅支持静态图片")
                return
            }
            val bundle = bundleOf(
                "action" to "picRemove",
                "picUrl" to sourcePath,
                "requestCode" to picRemoveRequestCode
            )
            // Look up the registered provider, creating and initialising it on first use
            val picRemove: WallpaperAppProvider? = synchronized(ProviderManager) {
                // Lazy lookup under the ProviderManager lock: the cached instance is used first,
                // otherwise the registered class is instantiated, stored in providers before init
                // runs, and returned. Any exception during creation or init leaves found null.
                var found = ProviderManager.providers[WallpaperAppProvider::class.java] as? WallpaperAppProvider
                if (found == null) {
                    val providerClass = ProviderManager.providerClassMap[WallpaperAppProvider::class.java]
                    if (providerClass != null) {
                        found = try {
                            val instance = providerClass.newInstance() as WallpaperAppProvider
                            ProviderManager.providers[WallpaperAppProvider::class.java] = instance
                            instance.init(application.applicationContext)
                            instance
                        } catch (e: InstantiationException) {
                            e.printStackTrace()
                            null
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                            null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                }
                found
            }
            // A null provider is fatal here: no toast is shown, and the NullPointerException
            // propagates to the caller.
            if (picRemove != null) {
                picRemove.toBundleAction(act, bundle) { }
            } else {
                val providerName = WallpaperAppProvider::class.java.simpleName
                throw NullPointerException("not found provider impl : $providerName , please check @Provider")
            }
        } else {
            showCenterToast("合并组不支持图片消除")
        }
    }


}
