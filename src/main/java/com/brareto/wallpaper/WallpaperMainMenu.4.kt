package com.brareto.wallpaper

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.effect.super_distortion.PointSwingEffect
import com.brareto.engine.avu.effect.swing.SwingEffect
import com.brareto.engine.avu.element.MirrorType
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.bean.EffectListBean
import com.brareto.wallpaper.inter.IEffectsLayer
import com.brareto.wallpaper.inter.IElement
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.IPicEffectLayer
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.inter.IWallpaperMaterialEffect
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.inter.impl.WallpaperMaskAnimEffectImpl
import com.brareto.wallpaper.ui.dialog.ConfirmDialog
import com.brareto.wallpaper.ui.dialog.SelectAnimEffectConfigDialog
import com.brareto.wallpaper.ui.glview.GlViewController
import com.brareto.wallpaper.vm.WallpaperEngineViewModel
import com.brareto.wallpaper.vm.WallpaperMainViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WallpaperMainMenu(
    val act: WallpaperActivity,
    val lifecycleScope: LifecycleCoroutineScope,
    private val mEngineViewModel: WallpaperEngineViewModel,
    private val viewModel: WallpaperMainViewModel,
    private val glViewController: GlViewController
) : WallpaperBaseMenu() {

    private val animConfigViewModel: SelectAnimEffectConfigDialog.ConfigViewModel =
        ViewModelProvider(act).get(SelectAnimEffectConfigDialog.ConfigViewModel::class.java)

    private fun createEffectMaterial(
        item: EffectListBean, call: (IWallpaperMaterialEffect) -> Unit
    ) {
        // Re-entrancy guard: while one effect is being created, further taps are ignored until a
        // callback clears the flag.
        if (viewModel.isCreatingEffect()) return
        viewModel.setCreatingEffect(true)

        item.getResource_id()?.let {
            // The loading dialog appears only if creation takes longer than 60 ms. Every
            // completion path cancels this job and hides the dialog, so quick results never flash
            // it.
            val layerLoadingCall = lifecycleScope.launch {
                delay(60L)
                setLoadingDialog(true)
            }

            if (item.is_material() == "1") {
                // The flag is cleared before the online layer loads, so the guard does not cover
                // this branch's asynchronous work.
                viewModel.setCreatingEffect(false)
                viewModel.addOnlineLayer(item.getResource_url(), {
                    showCenterToast(it)
                    layerLoadingCall.cancel()
                    setLoadingDialog(false)
                }) { layer, displayW, displayH ->
                    layer.setCanCheck(false)

                    // Without a GL surface or viewport, a 1080 x 1080 canvas is assumed.
                    val canvasH =
                        mEngineViewModel.avuProject.coreRender.glSurface?.viewport?.height
                            ?: 1080
                    val canvasW =
                        mEngineViewModel.avuProject.coreRender.glSurface?.viewport?.width
                            ?: 1080

                    // Scale the layer so that it covers the whole canvas
                    val scale = if ((displayH.toFloat() / displayW) > (canvasH.toFloat() / canvasW))
                        // Display relatively taller than the canvas, e.g. display 500x1000 on a
                        // 1080x1080 canvas: 1080*1000/1080/500 = 2.0.
                        canvasW.toFloat() * displayH / canvasH / displayW
                    else canvasH.toFloat() * displayW / canvasW / displayH
                    (layer as IElement).setScale(scale, scale)

                    setLoadingDialog(false)
                    layerLoadingCall.cancel()
                }
                return
            }
            val isQR = item.is_qr() == "1"
            mEngineViewModel.createMaterialEffects(
                isQR, item.getPre_img_url(), it.toIntOrNull() ?: -1, item.getTitle(),
                item.getEx_id(), item.getResource_url(),
                item.is_support_scale() == "1", item.is_support_mask() == "1", item.getParamList(),
                item.getParamOrder(), {
                    viewModel.setCreatingEffect(false)
                    ToastUtils.showShort(it)
                    layerLoadingCall.cancel()
                    setLoadingDialog(false)
                }
            ) {
                it.getEffectParams { }
                saveTip(it as IWallpaperEffect, item.getTips_txt())
                // The layer is registered before the flag clears and before the caller's callback
                // runs.
                viewModel.setLayer(it as ILayer)
                viewModel.setCreatingEffect(false)

                layerLoadingCall.cancel()
                setLoadingDialog(false)
                call(it)
            }
        }
    }

    private fun refreshAnimStep() {
        animConfigViewModel.refreshStep()
    }

    fun saveAnimStep() {
        val step = SelectAnimEffectConfigDialog.DrawStep()
        step.setMaskMode(glViewController.getCurMaskMode())
        step.setMaskFiles(viewModel.getCurAnimEffect()?.getMaskPicFile())
        // Only mask animation effects carry an extent mask. For other effects the step keeps no
        // extent mask.
        if (viewModel.getCurAnimEffect() is WallpaperMaskAnimEffectImpl)
            step.setExtentMask((viewModel.getCurAnimEffect() as WallpaperMaskAnimEffectImpl).getExtentMask())
        animConfigViewModel.saveStep(step)
    }

    private fun createEffect(item: EffectListBean, call: ((String, IWallpaperEffect) -> Unit)? = null) {
        // The BLINK id is compared as a string because the resource id is a string.
        if (item.getResource_id() == EffectType.BLINK.id.toString()) {
            selectBlink()
        } else {
            createAnimEffect(item, call)
        }
    }

    /** 清除效果 */
    internal fun removeEffect(effect: IWallpaperEffect?) {
        // A null effect is a no-op.
        if (effect == null) return
        // The tip is dropped even when the current layer is not an effects layer.
        viewModel.getTips().remove(effect)

        (viewModel.getCurLayer().value as? ILayer)?.let {
            (it as? IEffectsLayer)?.apply {
                removeAnimEffect(effect)
                viewModel.refreshLayers()
            }
        }
    }

    /**
     * 对图层进行翻转/镜像编辑
     */
    private fun mirrorLayer(it: ILayer, focus: MirrorType) {
        if (it is IPicEffectLayer) {
            it.flip(focus)
        } else ToastUtils.showShort("当前图层不支持[翻转]")
    }

    /**
     * 编辑前景效果
     * */
    internal fun editFore() {
        val layer = viewModel.getCurLayer().value as? ILayer
        // Only material-effect layers are editable here. Mask support decides which config screen
        // opens.
        if (null != layer && layer is IWallpaperMaterialEffect) {
            viewModel.setEffect(layer)
            if (layer.isSupportMask()) {
                maskForceConfig(layer)
            } else selectEffectMaterialConfig(
                layer.getEffectName(),
                layer
            )

        }
    }

    /**
     * 矩形摇摆效果
     * */
    private fun createSwingEffect(call: (SwingEffect) -> Unit = {}) {
        (viewModel.getCurLayer().value as? ILayer)?.let { curLayer ->
            if (curLayer is EffectsLayerImpl)
                mEngineViewModel.createSwingEffectLayer(curLayer, {
                    // The offset and scale are reset to identity once the swing is created.
                    mEngineViewModel.resetOffset()
                    mEngineViewModel.setScale(1f, 1f, 1f)
                    call(it)
                })
        }
    }

    /**
     * 节点摇摆效果
     * */
    private fun createSuperDistortionEffect(call: (PointSwingEffect) -> Unit = {}) {
        (viewModel.getCurLayer().value as? ILayer)?.let { curLayer ->
            if (curLayer is EffectsLayerImpl)
                mEngineViewModel.createPointSwingEffect(curLayer, {
                    mEngineViewModel.resetOffset()
                    mEngineViewModel.setScale(1f, 1f, 1f)
                    call(it)
                })
        }
    }

    /**
     * 移除摇摆效果
     * */
    private fun removeSwing(call: () -> Unit) {
        val curLayer = viewModel.getCurLayer().value as? ILayer
        // With no current layer there is nothing to conflict with, so the caller proceeds
        // immediately.
        if (null == curLayer) {
            call()
            return
        }

        // Rectangle swing and point swing cannot coexist. An existing rectangle swing must be
        // deleted after confirmation. Choosing cancel means the callback never runs.
        if (curLayer is EffectsLayerImpl) {
            if (curLayer.getSwing() == null) {
                call()
                return
            }
            ConfirmDialog().setTitle("提示")
                .setContent("[矩形摇摆]不能和[节点摇摆]同时存在，请先删除[矩形摇摆]").setLeftClick("取消") {}
                .setRightClick("删除") {
                    curLayer.setSwing(null)
                    call()
                }.show(act.supportFragmentManager, "deleteSwing")
        } else call()
    }

    /**
     * 移除节点摇摆效果
     * */
    private fun removePointSwing(call: () -> Unit) {
        val curLayer = viewModel.getCurLayer().value as? ILayer
        if (null == curLayer) {
            call()
            return
        }

        // This mirrors removeSwing: an existing point swing is deleted only after confirmation
        // before the callback runs.
        if (curLayer is EffectsLayerImpl) {
            if (curLayer.getPointSwingEffect() == null) {
                call()
                return
            }
            ConfirmDialog().setTitle("提示")
                .setContent("[节点摇摆]不能和[矩形摇摆]同时存在，请先删除[节点摇摆]").setLeftClick("取消") {}
                .setRightClick("删除") {
                    curLayer.setPointSwingEffect(null)
                    call()
                }.show(act.supportFragmentManager, "deletePointSwing")
        } else call()
    }
}
