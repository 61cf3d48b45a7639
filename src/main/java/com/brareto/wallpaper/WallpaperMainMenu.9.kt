package com.brareto.wallpaper

import androidx.core.os.bundleOf
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ProviderManager
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.engine.ParamType
import com.brareto.provider.center.wallpaper.WallpaperAppProvider
import com.brareto.wallpaper.bean.EffectListBean
import com.brareto.wallpaper.databinding.WallpaperActMainBinding
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.inter.IWallpaperMaterialEffect
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.dialog.ColorCurveDialog
import com.brareto.wallpaper.ui.dialog.HSLDialog
import com.brareto.wallpaper.ui.dialog.SelectEffectMaterialConfigDialog
import com.brareto.wallpaper.ui.dialog.SelectEffectMaterialDialog
import com.brareto.wallpaper.ui.dialog.SelectMediaEditEffectDialog
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.ui.dialog.particle.ParticleDialog
import com.brareto.wallpaper.ui.dialog.vip.RewardVipDialog
import com.brareto.wallpaper.ui.glview.GlViewController
import com.brareto.wallpaper.vm.WallpaperEngineViewModel
import com.brareto.wallpaper.vm.WallpaperMainViewModel
import com.brareto.wallpaper.vm.step.StepViewModel
import com.brareto.wallpaper.vm.step.tools.ElementDataTool
import com.brareto.wallpaper.vm.step.type.ElementDataStep

/**
 * Menu actions for the editor; each dialog scales the preview when it starts and restores it when
 * dismissed.
 */
class WallpaperMainMenu(
    internal val act: WallpaperActivity,
    internal val mBinding: WallpaperActMainBinding,
    internal val mEngineViewModel: WallpaperEngineViewModel,
    internal val viewModel: WallpaperMainViewModel,
    private val glViewController: GlViewController,
    internal val stepViewModel: StepViewModel
) : WallpaperBaseMenu(act) {

    private var mediaEditEffectDialog: SelectMediaEditEffectDialog? = null
    private var colorCurveDialog: ColorCurveDialog? = null
    private var hslDialog: HSLDialog? = null

    internal var particleDialog: ParticleDialog? = null

    /**
     * Its null state decides whether closing the config dialog restores the preview.
     */
    internal var effectMaterialDialog: SelectEffectMaterialDialog? = null
    private var effectMaterialConfigDialog: SelectEffectMaterialConfigDialog? = null


    private fun toPicFix() {
        mEngineViewModel.showPicFix.value?.let {
            // Only a value of 2 requires the check; null or any other value goes straight on.
            if (it == 2) {
                if (!checkVip2(RewardVipDialog.TYPE.ImgFix)) {
                    return
                }
            }
        }

        // Each rejection shows a toast and returns before the loading dialog is shown.
        val curLayer = viewModel.curLayer.value
        if (curLayer == null) {
            showCenterToast("未选中图层")
            return
        }
        if (curLayer !is EffectsLayerImpl) {
            showCenterToast("当前图层不支持画质修复")
            return
        }
        val contentElement2 = curLayer.contentElement_2
        if (contentElement2 == null) {
            showCenterToast("当前图层不支持画质修复")
            return
        }
        // Groups are refused here, before their elementData.sourcePath is read.
        if (contentElement2 is AVUGroupElement) {
            showCenterToast("合并组不支持画质修复")
            return
        }
        val sourcePath = contentElement2.elementData.sourcePath
        if (!viewModel.isStaticImage(sourcePath)) {
            showCenterToast("仅支持静态图片")
            return
        }
        val bundle = bundleOf(
            "action" to "fixPic",
            "imgPath" to sourcePath
        )
        setLoadingDialog(true)
        // look up the provider, creating and registering it on first use
        val provider = synchronized(ProviderManager) {
            // Runs under the ProviderManager lock so two callers cannot both create and register
            // an instance.
            var found = ProviderManager.providers[WallpaperAppProvider::class.java] as? WallpaperAppProvider
            if (found == null) {
                val providerClass = ProviderManager.providerClassMap[WallpaperAppProvider::class.java]
                if (providerClass != null) {
                    try {
                        val instance = providerClass.newInstance() as WallpaperAppProvider
                        found = instance
                        // The instance is registered before init runs, so a later lookup can
                        // return it even when init threw here.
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
            "not found provider impl : " + WallpaperAppProvider::class.java.simpleName + " , please check @Provider"
        )
        provider.toBundleAction(
            act,
            bundle
        ) { result ->
            setLoadingDialog(false)
            if (result.getBoolean("success")) {
                val imgPath = result.getString("imgPath")
                imgPath?.let {
                    // A null or empty path leaves the layer unchanged and records no step.
                    if (it.isNotEmpty()) {
                        // The snapshot is taken before setLayerSourcePath, so the recorded step
                        // keeps the element data from before the fix; taking it afterwards would
                        // capture the new path.
                        val data = ElementDataTool.saveElementData(contentElement2)
                        viewModel.setLayerSourcePath(it)
                        stepViewModel.remark(ElementDataStep(contentElement2, data))
                    }
                }
            }
        }

    }

    private fun selectMediaEditEffect() {

        // A new dialog per call; the field is cleared again in onDismiss.
        mediaEditEffectDialog = SelectMediaEditEffectDialog(viewModel, mEngineViewModel, glViewController)
        mediaEditEffectDialog?.setListener(object : SelectMediaEditEffectDialog.OnEffectSelectListener {

            override fun onAfterEffectCreate(effect: IWallpaperEffect, effectBean: EffectListBean) {
                viewModel.setEffect(effect)
            }

            override fun onClickRemoveEffect(item: EffectListBean) {
                removeEffect(viewModel.curAnimEffect)
            }
        })
        mediaEditEffectDialog?.show(act.supportFragmentManager, object : BaseHeightDialog.OnShowListener {
            override fun onStartView() {
                glViewController.setScaleCanvas(true)
                scalePreview(mediaEditEffectDialog)
                viewModel.editStatus.postValue(2)
            }

            override fun onDismiss() {
                // Undoes every onStartView change: canvas scaling, edit status, and the effect on
                // both the view model and the GL view.
                glViewController.setScaleCanvas(false)
                mediaEditEffectDialog = null
                viewModel.setEffect(null)
                startPlay(true)
                glViewController.setEffect(null)
                restorePreview()
                viewModel.editStatus.postValue(0)
            }

        })
    }


    private fun selectColorCurveEffect(effect: IWallpaperEffect) {

        // The effect is set on the GL view before the dialog opens so paramChange edits this
        // effect.
        glViewController.setEffect(effect)
        colorCurveDialog = ColorCurveDialog()
        effect.getEffectParams {
            // Only the first curve parameter is passed; if there is none the dialog gets no
            // parameter.
            val param = it.firstOrNull { it -> it.type == ParamType.CurveTextureType }
            if (param != null) {
                colorCurveDialog?.setParam(param)
            }
        }
        colorCurveDialog?.setListener(object : ColorCurveDialog.OnConfigListener {
            override fun paramChange(param: AVUEffectParam) {
                glViewController.paramChange(param)
            }

            override fun onClickPost(post: Boolean) {
                // Clears the GL effect whatever the post flag is.
                glViewController.setEffect(null)
            }

            override fun onClickReset() {
                glViewController.reset()
            }
        })
        colorCurveDialog?.show(act.supportFragmentManager, object : BaseHeightDialog.OnShowListener {
            override fun onStartView() {
                scalePreview(colorCurveDialog)
            }

            override fun onDismiss() {
                restorePreview()
                colorCurveDialog = null
            }
        })
    }

    private fun selectHSLEffect(effect: IWallpaperEffect) {
        hslDialog = HSLDialog()
        glViewController.setEffect(effect)
        effect.getEffectParams {
            // Only the first HSL parameter is used; without one the dialog is shown without a
            // parameter.
            val param = it.firstOrNull { it -> it.type == ParamType.HSLType }
            if (param != null) {
                hslDialog?.setParam(param)
            }
        }
        hslDialog?.setListener(object : HSLDialog.OnConfigListener {
            override fun paramChange(param: AVUEffectParam) {
                glViewController.paramChange(param)
            }

            override fun onClickPost(post: Boolean) {
                glViewController.setEffect(null)
            }

            override fun onClickReset() {
                glViewController.reset()
            }
        })
        hslDialog?.show(act.supportFragmentManager, object : BaseHeightDialog.OnShowListener {
            override fun onStartView() {
                scalePreview(hslDialog)
            }

            override fun onDismiss() {
                restorePreview()
                hslDialog = null
            }
        })
    }

    private fun selectEffectMaterialConfig(
        animName: String,
        animEffect: IWallpaperEffect
    ) {
        showTip()
        viewModel.editStatus.postValue(2)
        effectMaterialConfigDialog = SelectEffectMaterialConfigDialog()
        effectMaterialConfigDialog?.setAnimEffect(animName, animEffect)
        effectMaterialConfigDialog?.show(
            act.supportFragmentManager,
            object :
                BaseHeightDialog.OnShowListener {
                override fun onStartView() {
                    scalePreview(effectMaterialConfigDialog)
                }

                override fun onDismiss() {
                    if (effectMaterialDialog == null) {
                        /**防止多级dialog关闭后恢复缩放，承接上面的动画*/
                        restorePreview()
                    }
                    // Called with null when no material dialog is open.
                    showHeightDialog(effectMaterialDialog)
                    viewModel.editStatus.postValue(0)
                }
            })


    }

    private fun maskForceConfig(effect: IWallpaperMaterialEffect) {
        setLoadingDialog(true)
        // Everything below runs only after the particle resources arrive, and the loading dialog
        // is hidden there.
        viewModel.getParticleRes {
            viewModel.showMaskMenu.value = true
            glViewController.openMask(true)
            setLoadingDialog(false)
            setMaskConfigDefault()
            viewModel.setEffect(effect)
            glViewController.setEffect(effect)
            showTip()
            viewModel.editStatus.postValue(1)
            mBinding.swPaintOrEraser.isChecked = false
            // The step state is refreshed before it is saved.
            refreshAnimStep()
            saveAnimStep()
            particleDialog = ParticleDialog()
            particleDialog?.setAnimEffect(mEngineViewModel.avuProject,effect.effectName,effect, it)
            particleDialog?.setListener(object : ParticleDialog.OnConfigListener {
                override fun paramChange(param: AVUEffectParam) {
                    glViewController.paramChange(param)
                }

                override fun addMaterial(element: AVUElement<*, *>) {
                    glViewController.addMaterial(viewModel.modelTex, element)
                }

                override fun lockMaskStatus(effectId: Int, isLock: Boolean, noCheckSame: Boolean) {
                    glViewController.changeMaskStatus(effectId,isLock)
                    // The lock is applied to the GL view and then mirrored in the dialog;
                    // noCheckSame is not used.
                    particleDialog?.lockMaskStatus(effectId,isLock)
                }

                override fun paintOrErase(paint: Boolean) {
                }

                override fun brushParamChange(isPaint: Boolean, value: Float) {
                    if (isPaint) {
                        // Width is 48 px scaled by the slider value, e.g. 0.5 gives 24 px;
                        // painting and erasing keep separate widths.
                        mBinding.handleMask.paintBrushPxWidth = 48f * value
                    } else {
                        mBinding.handleMask.eraseBrushPxWidth = 48f * value
                    }
                }

                override fun setParamDefault() {
                    glViewController.resetMask()
                }

                override fun applyMask() {
                    // Once the mask is applied to the canvas, the temporary effect is removed, the
                    // mask handle is hidden and playback resumes.
                    viewModel.glCanvasController.canvasApplyMask(canvasView = mBinding.genericCanvasView) {
                        viewModel.removeTmpEffect()
                        mBinding.handleMask.forcePostInvisible = true
                        glViewController.postPlayCurrent()
                    }
                }

                override fun otherEffectPreSubThis(
                    isPaint: Boolean,
                    preEffectList: MutableList<IWallpaperEffect>
                ) {
                }

            })

            particleDialog?.show(
                act.supportFragmentManager,
                object :
                    BaseHeightDialog.OnShowListener {
                    override fun onStartView() {
                        scalePreview(particleDialog)
                    }

                    override fun onDismiss() {
                        restorePreview()
                        mBinding.handleMask.forceRegionInvisible = true
                        viewModel.editStatus.postValue(0)
                    }
                })
        }
    }


}
