package com.brareto.wallpaper

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.net.Uri
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.base.BaseActivity
import com.brareto.wallpaper.databinding.WallpaperActMainBinding
import com.brareto.wallpaper.inter.IEffectsLayer
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.activity.SelectPicActivity
import com.brareto.wallpaper.ui.dialog.ConfirmDialog
import com.brareto.wallpaper.widget.grouplayerview.GroupLayerView
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WallpaperActivity : BaseActivity<WallpaperActMainBinding>() {
    private lateinit var groupLayerView: GroupLayerView
    private var isActivityActive = false
    private var autoSave = false

    private fun setAutoSaveStats(saving: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            mEngineViewModel.isAutoSaving().value = saving
        }
    }

    fun autoSaveDraft() {
        // Does nothing unless autoSave is set, so no loop is started.
        if (!autoSave) return
        lifecycleScope.launch(Dispatchers.IO) {
            LogUtils.w("autoSaveJob:start working")
            // The first save runs 15 s after start, then every 15 s. The loop ends only when
            // lifecycleScope is cancelled, and delay is where that cancellation is seen.
            delay(15 * 1000)
            while (true) {
                // A skipped tick does not stop the loop, so saving resumes once compose mode ends
                // and the activity is active again.
                if (!mEngineViewModel.avuProject.coreRender.isComposeMode() && isActivityActive) {
                    // The saving flag is written from Main through setAutoSaveStats, so this IO
                    // loop never writes it directly.
                    setAutoSaveStats(true)
                    mEngineViewModel.avuProject.draft.saveTemp()
                    setAutoSaveStats(false)
                } else {
                    LogUtils.w("autoSaveJob:activity is not active")
                }
                delay(15 * 1000)
            }
        }
    }

    private fun clearAutoSaveDraft(call: () -> Unit) {
        lifecycleScope.launchWhenCreated {
            setLoadingDialog(true)
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // Playback stops and the autosave job is cancelled before the cache is cleared. The
            // callback runs on the lifecycle scope only after clearing finishes.
            mEngineViewModel.stopPlay()
            mEngineViewModel.avuProject.draft.cancelAutoSaveJob()
            viewModel.clearCache()
            lifecycleScope.launchWhenCreated {
                afterAutoSaveDraftCleared(this@WallpaperActivity, call)
            }
        }
    }

    fun updateRatio(ratio: String) {
        mBinding.avuPreviewView.run {
            val lp = (layoutParams as ConstraintLayout.LayoutParams)
            // Uses a ConstraintLayout ratio string such as "16:9". Reassigning layoutParams makes
            // the view lay out again.
            lp.dimensionRatio = ratio
            layoutParams = lp
        }
    }

    fun initBackground() {
        lifecycleScope.launchWhenCreated {
            if (backgroundColor != 0 || backgroundColor == null) {
                mEngineViewModel.changeBackgroundColor(backgroundColor)
            }
        }
    }

    private fun showTransparentBackgroundImg(show: Boolean) {
        lifecycleScope.launchWhenCreated {
            showTransparentBackgroundImgBody(show, this@WallpaperActivity)
        }
    }

    private fun selectSource(type: Int = 2) {
        val rxPermission = RxPermissions(this)
        // The picker opens directly only when both read and write are granted. Otherwise a dialog
        // explains the request first.
        if (rxPermission.isGranted(READ_EXTERNAL_STORAGE) &&
            rxPermission.isGranted(WRITE_EXTERNAL_STORAGE)
        ) {
            run {
                SelectPicActivity.start(
                    this,
                    SelectPicActivity.LAUNCH_MODE_SELECT,
                    type,
                    null,
                    TO_SELECT_ACTIVITY
                )
            }
        } else {
            ConfirmDialog()
                .setTitle("权限授予")
                .setContent("魔兔想访问您的相册权限，以便展示您的相册内容，这不会读取您未选择的内容。如您不允许，将无法选择图片或视频")
                .setLeftClick("取消") {}
                .setRightClick("授权") {
                    selectSourceAuthorized(rxPermission, this, type)
                }
                .show(this.supportFragmentManager, null)
        }
    }

    private fun setBoundPoint(show: Boolean) {
        mBinding.wallpaperBoundView.setShowPoint(show)
    }

    private fun addLayer(path: String, call: (ILayer) -> Unit = {}) {
        mEngineViewModel.refreshLayerCount()
        setLoadingDialog(true)
        // The Uri string is resolved to a file path. If that file is missing, the loading dialog
        // is hidden and no layer is added.
        val fPath = FileUtils.getPath(this, Uri.parse(path))
        val file = File(fPath)
        if (!file.exists()) {
            Log.e(TAG, "文件不存在")
            setLoadingDialog(false)
            return
        }
        lifecycleScope.launchWhenCreated {
            addLayerBody(file, this@WallpaperActivity, path, call)
        }
    }

    private fun addVideoLayer(path: String, call: (ILayer) -> Unit = {}) {
        setLoadingDialog(true)
        if (!FileUtils.isFileExists(path)) {
            ToastUtils.showShort("文件不存在")
            setLoadingDialog(false)
            return
        }
        lifecycleScope.launchWhenCreated {
            addVideoLayerBody(path, this@WallpaperActivity, call)
        }
    }

    private fun setLayer(layer: ILayer) {
        // The edit button shows only for a grouped EffectsLayerImpl with groupType 1. Delete is
        // hidden for bound child layers.
        mBinding.wallpaperBoundView.setShowEditBtn(layer is EffectsLayerImpl && layer.isGroup() && layer.groupType == 1)
        mBinding.wallpaperBoundView.setShowDeleteBtn(!(layer is EffectsLayerImpl && layer.isBoundChildLayer()))
        viewModel.editMaterialAlpha.value = false
        viewModel.curLayer.value = layer
        viewModel.isSupportPicRemove().value = viewModel.checkIsSupportPicRemove()
        viewModel.picFixState.value = viewModel.getLayerPicFixState()
    }

    fun removeLayer(needConfirm: Boolean = false) {
        viewModel.curLayer.value?.run {
            groupLayerView.deleteLayer(this, needConfirm)
        }
    }

    private fun removeEffect(effect: IWallpaperEffect?) {
        effect ?: return
        viewModel.tips.remove(effect)
        val iLayer = viewModel.curLayer.value
        // The tip is dropped for any layer, but the effect is removed only when the current layer
        // is an IEffectsLayer.
        if (iLayer is IEffectsLayer) {
            iLayer.removeAnimEffect(effect)
            viewModel.refreshLayers()
        }
    }

    private fun saveTip(effect: IWallpaperEffect?, tip: String) {
        effect ?: return
        viewModel.tips[effect] = tip
    }

    fun startPlay(loop: Boolean) {
        mEngineViewModel.startPlay(loop)
        lifecycleScope.launchWhenCreated {
            // The render-thread body is given this job handle.
            val job = launch {
                startPlayJobBody(this@WallpaperActivity)
            }
            delay(20)
            mEngineViewModel.avuProject.coreRender.doSuspendOnRenderThread {
                startPlayRenderBody(job, this@WallpaperActivity)
            }
        }
    }

    fun selectLayer() {
        // This throws if showLayer has no value yet. postValue applies later, so showLayer.value
        // still holds the old state right after this call.
        viewModel.showLayer.postValue(!viewModel.showLayer.value!!)
        groupLayerView.reset()
    }

    companion object {
        private var TO_SELECT_ACTIVITY = 1
    }
}
