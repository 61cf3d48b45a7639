package com.brareto.wallpaper

import android.graphics.BitmapFactory
import androidx.lifecycle.LifecycleCoroutineScope
import com.brareto.effectui.glview.MaskMode
import com.brareto.engine.avu.effect.blink.BlinkEffect
import com.brareto.engine.avu.effect.swing.DeformSwingEffectView
import com.brareto.stats.Stats
import com.brareto.utils_standard.util.LogUtils
import com.brareto.wallpaper.bean.EffectListBean
import com.brareto.wallpaper.databinding.WallpaperActMainBinding
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.inter.impl.LightEffectsLayerImpl
import com.brareto.wallpaper.inter.impl.WallpaperMaskAnimEffectImpl
import com.brareto.wallpaper.stats.EditStats
import com.brareto.wallpaper.ui.dialog.SelectAnimEffectConfigDialog
import com.brareto.wallpaper.ui.dialog.SelectAnimEffectDialog
import com.brareto.wallpaper.ui.dialog.SelectLightEffectDialog
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.ui.dialog.blink.CommonEffectDialog
import com.brareto.wallpaper.ui.glview.GlViewController
import com.brareto.wallpaper.vm.WallpaperEngineViewModel
import com.brareto.wallpaper.vm.WallpaperMainViewModel
import com.brareto.wallpaper.widget.eyeline.EyeLinesView
import com.brareto.wallpaper.widget.grouplayerview.GroupLayerView

class WallpaperMainMenu(
    val act: WallpaperActivity,
    val mBinding: WallpaperActMainBinding,
    val lifecycleScope: LifecycleCoroutineScope,
    val mEngineViewModel: WallpaperEngineViewModel,
    val viewModel: WallpaperMainViewModel,
    val glViewController: GlViewController,
    val groupLayerView: GroupLayerView
) : WallpaperBaseMenu() {
    /**     效果参数配置面板  */
    private var animEffectConfigDialog: SelectAnimEffectConfigDialog? = null

    /**     选择动画效果面板    */
    var animEffectDialog: SelectAnimEffectDialog? = null

    /**     眨眼效果编辑模块    */
    var commonEffectDialog: CommonEffectDialog? = null

    /**     摇头娃娃效果编辑模块    */
    private var deformSwingEditView: DeformSwingEffectView? = null
    /**     选择光效面板    */
    var lightEffectDialog: SelectLightEffectDialog? = null


    /**     选择动画效果, 并显示效果参数配置面板   */
    fun selectAnimConfig(animName: String?, animEffect: IWallpaperEffect) {
        // The preview starts from the first frame while the effect is being configured.
        mEngineViewModel.avuProject.timeController.seekTo(0)
        viewModel.showMaskMenu.value = true
        // Keyframes stay disabled until the config panel is dismissed.
        keyFrameEnable(false)
        setMaskConfigDefault()
        glViewController.setEffect(animEffect)
        showTip()
        viewModel.editStatus.postValue(1)
        mBinding.swPaintOrEraser.isChecked = false
        refreshAnimStep()
        // The starting state is saved as a step. onClickReset saves again, so a reset is itself a
        // step.
        saveAnimStep()
        animEffectConfigDialog = SelectAnimEffectConfigDialog()
        animEffectConfigDialog?.setAnimEffect(title = animName, effect = animEffect)
        animEffectConfigDialog?.setListener(object : SelectAnimEffectConfigDialog.OnConfigListener {
            override fun paramChange(name: String?, value: String) {
                glViewController.paramChange(name, value)
            }
            override fun onMaskOpen(open: Boolean) {
                glViewController.openMask(open)
                mBinding.maskSwitch.isChecked = open
            }
            override fun onChangePaintSize(size: Float) {
                // The slider holds size scaled by 100, truncated: 0.357 becomes 35.
                mBinding.sbPaintSize.progress = (size * 100).toInt()
                glViewController.changePaintSize(size)
            }
            override fun onClickPost(post: Boolean) {
                // Cancelling while a selection panel is still open removes the effect just added
                // and reopens the panel matching the current layer kind. Confirming, or cancelling
                // with no panel open, closes that panel instead.
                if (!post && (animEffectDialog != null || lightEffectDialog != null)) {
                    removeEffect(viewModel.curAnimEffect)
                    if (viewModel.curLayer.value is LightEffectsLayerImpl) {
                        showHeightDialog(lightEffectDialog)
                    }else {
                        showHeightDialog(animEffectDialog)
                    }
                }else {
                    if (viewModel.curLayer.value is LightEffectsLayerImpl) {
                        lightEffectDialog?.dismiss()
                    }else {
                        animEffectDialog?.dismiss()
                    }
                }
                // Runs on both paths, so the view model and the GL view never keep the effect
                // after the panel closes.
                viewModel.setEffect(null)
                glViewController.setEffect(null)
            }
            override fun onClickReset() {
                glViewController.reset()
                saveAnimStep()
            }

            override fun onClickRemake() {
                this@WallpaperMainMenu.remake()
            }

            override fun onClickRevoke() {
                this@WallpaperMainMenu.revoke()
            }

            /** @param maskFile 必须为文件  */
            override fun onMaskModeChange(mode: MaskMode, maskFile: String?) {
                // decodeFile returns null when the file cannot be decoded, so a null bitmap is
                // passed on just like a null path.
                val bitmap = maskFile?.let{
                    BitmapFactory.decodeFile(it)
                }
                glViewController.setMaskMode(mode, bitmap)
            }

            /** @param maskFile 必须为文件  */
            override fun onExtentMask(maskFile: String?) {
                val bitmap = maskFile?.let{
                    BitmapFactory.decodeFile(maskFile)
                }
                glViewController.setExtentMask(bitmap)
            }
        })

        animEffectConfigDialog?.show(act.supportFragmentManager, object : BaseHeightDialog.OnShowListener {
            override fun onStartView() {
                scalePreview(animEffectConfigDialog)
            }

            override fun onDismiss() {
                keyFrameEnable(true)
                // The animation panel's own onDismiss calls restorePreview, so it is only called
                // here when that panel is already gone.
                if (animEffectDialog == null) {
                    restorePreview()
                }
                viewModel.showMaskMenu.value = false
                glViewController.openMask(false)
                glViewController.setMaskMode(MaskMode.MODE_NULL, null)
                // Puts the surface back at the origin after the panel closes.
                mBinding.flSurfaceview.x = 0f
                mBinding.flSurfaceview.y = 0f
                startPlay( true)
                // Cleared so the field never points at a dismissed dialog. selectAnimConfig always
                // builds a new one.
                animEffectConfigDialog = null
                // Back to 0 after the edit status was set to 1 on open. postValue delivers
                // asynchronously, unlike the value assignments to showMaskMenu.
                viewModel.editStatus.postValue(0)
                groupLayerView.refreshItem()
                dismissTip()
            }
        })
    }

    /**     选择动画效果    */
    internal fun selectAnim() {
        // The panel is reused while open. Its onDismiss clears the field, so the next call builds
        // a new one bound to the layer current at that time.
        if (animEffectDialog == null) {
            animEffectDialog = SelectAnimEffectDialog(viewModel.curLayer.value)
            animEffectDialog?.setListener(object : SelectAnimEffectDialog.OnEffectSelectListener {
                override fun onClickEffect(item: EffectListBean) {
                    Stats.create(EditStats::class.java).effectClick(item.title.toString())
                    createEffect(item)
                }

                override fun onClickLayerManager() {
                    viewModel.showLayer.value = true
                    groupLayerView.setSelect(viewModel.curLayer.value)
                }
            })
            animEffectDialog?.setShowListener(object : BaseHeightDialog.OnShowListener {
                override fun onStartView() {
                    scalePreview(animEffectDialog)
                }

                override fun onDismiss() {
                    animEffectDialog = null
                    viewModel.setEffect(null)
                    restorePreview()
                }
            })
        }
        showHeightDialog(animEffectDialog)
    }

    /**     选择眨眼动画, 开始配置参数, 显示编辑点位面板    */
    private fun selectBlink(effectImpl: IWallpaperEffect? = null) {
        // The block runs only once the lifecycle is at least CREATED and is suspended otherwise.
        lifecycleScope.launchWhenCreated {
            // With no layer selected, only a toast is shown and nothing is created.
            if (viewModel.curLayer.value == null) {
                showCenterToast("请先选中要添加特效的图层")
                return@launchWhenCreated
            }
            // The cast throws if the current layer is not an EffectsLayerImpl.
            val curLayerImpl = viewModel.curLayer.value as EffectsLayerImpl

            curLayerImpl.setTempElementData()
            // An effect that is passed in is edited again; otherwise a new blink effect is created
            // for this layer.
            val effect = effectImpl ?: mEngineViewModel.createBlinkEffect(curLayerImpl)
            val curAnimEffect = effect as WallpaperMaskAnimEffectImpl

            val blinkEffect = curAnimEffect.effect as BlinkEffect

            val eyeLinesView = EyeLinesView(act)
            // Going through toFloat then toInt truncates toward zero, so 1.7 becomes 1.
            eyeLinesView.initModel(blinkEffect.lowerEyelidSportParam.value.toFloat().toInt())
            eyeLinesView.setEysNum(blinkEffect.eyesNumberParam.value.toFloat().toInt())

            eyeLinesView.setPreviewView(mBinding.avuPreviewView)

            eyeLinesView.setListener(EyeViewListener(blinkEffect, eyeLinesView, eyeLinesView))
            mBinding.flEffectViewRootPreViewSize.addView(eyeLinesView)
            // Deferred to the view's message queue so it runs after addView has taken effect.
            eyeLinesView.post {
                // 仅在已有控制点时恢复
                blinkEffect.controllerPoints.takeIf { it.isNotEmpty() }?.apply {
                    eyeLinesView.setControlPointList(this)
                }
            }


            commonEffectDialog = CommonEffectDialog(curAnimEffect, curLayerImpl)
            commonEffectDialog?.setListener(
                CommonConfigListener(
                    this@WallpaperMainMenu,
                    effect,
                    eyeLinesView,
                    blinkEffect
                )
            )
            commonEffectDialog?.show(
                act.supportFragmentManager,
                CommonDialogShowListener(
                    this@WallpaperMainMenu,
                    curLayerImpl
                )
            )
        }
    }

    /**     选择摇头娃娃 -> 配置界面    */
    private fun selectSwingConfig() {
        val deformSwingEditView = createDeformSwingEffectView()
        if (deformSwingEditView != null) {
            // Keyframes are disabled for the whole swing edit. A null view leaves them enabled and
            // creates nothing.
            keyFrameEnable(false)
            createSwingEffect { swingEffect ->
                lifecycleScope.launchWhenCreated {
                    swingConfigAction(this@WallpaperMainMenu, swingEffect, deformSwingEditView)
                }
            }
        }
    }

    /**
     * 摇头娃娃编辑视图创建
     */
    private fun createDeformSwingEffectView(): DeformSwingEffectView? {
        LogUtils.w("----->createDeformSwingEffectView")
        deformSwingEditView = DeformSwingEffectView(act)
        deformSwingEditView?.setAvuProject(mEngineViewModel.avuProject)
        deformSwingEditView?.setPreviewView(mBinding.avuPreviewView)
        mBinding.flEffectViewRoot.addView(deformSwingEditView)
        return deformSwingEditView
    }

    internal fun removeDeformSwingEffectView() {
        LogUtils.w("----->removeDeformSwingEffectView")
        // Does nothing if no view is held, so repeated calls are harmless.
        deformSwingEditView?.let {
            mBinding.flEffectViewRoot.removeView(it)
            deformSwingEditView = null
        }
    }

    /**     选择超级变形 -> 配置界面    */
    private fun selectPointSwingDialog() {
        keyFrameEnable(false)
        val pointSwingEditView = createPointSwingEditView()
        if (pointSwingEditView != null) {
            //备份原始数据
            viewModel.backupOriginalData()
            // Must follow backupOriginalData, which fills the offset, scale and rotation read
            // here.
            pointSwingEditView.setOriginalOffset(viewModel.originalOffset)
            pointSwingEditView.setOriginalScale(viewModel.originalScale)
            pointSwingEditView.setOriginalRotation(viewModel.originalRotation)
            createSuperDistortionEffect { superDistortionEffect ->
                lifecycleScope.launchWhenCreated {
                    pointSwingConfigAction(this@WallpaperMainMenu, superDistortionEffect, pointSwingEditView)
                }
            }
        }
    }

}
