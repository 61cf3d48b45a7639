package com.brareto.wallpaper

import android.view.View
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.effect.depth_img.DepthEffect
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.element.pic.AVUPicElement
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.aitask.AITaskController
import com.brareto.wallpaper.databinding.WallpaperActMainBinding
import com.brareto.wallpaper.inter.IPicEffectLayer
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.inter.SourceType
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.dialog.SelectShapeDialog
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.ui.dialog.bound.BoundEditDialog
import com.brareto.wallpaper.ui.dialog.bound.BoundListDialog
import com.brareto.wallpaper.ui.dialog.bound.BoundListFragment
import com.brareto.wallpaper.ui.dialog.depth.SelectDepthTypeDialog
import com.brareto.wallpaper.ui.glview.GlViewController
import com.brareto.wallpaper.vm.WallpaperEngineViewModel
import com.brareto.wallpaper.vm.WallpaperMainViewModel
import com.brareto.wallpaper.widget.grouplayerview.GroupLayerView

class WallpaperMainMenu : WallpaperBaseMenu() {

    internal lateinit var mBinding: WallpaperActMainBinding
    internal lateinit var mEngineViewModel: WallpaperEngineViewModel
    internal lateinit var glViewController: GlViewController
    internal lateinit var viewModel: WallpaperMainViewModel
    internal lateinit var act: WallpaperActivity
    internal lateinit var groupLayerView: GroupLayerView

    private var boundListDialog: BoundListDialog? = null
    private var boundEditDialog: BoundEditDialog? = null

    private fun selectDepthImg() {
        val layer = viewModel.curLayer.value
        if (layer is IPicEffectLayer) {
            val groupElement = layer.groupElement as AVUGroupElement
            groupElement.let {
                // An empty group returns without a toast. Only the first element decides whether
                // the depth effect is offered.
                val element = it.elements.getOrNull(0) ?: return
                if (element is AVUPicElement) {
                    showDepthEffectParamDlg()
                } else {
                    ToastUtils.showShort("只支持静态图片哦～")
                }
            }
        }
    }

    /**
     * Lazy because act and viewModel are lateinit. Building this before they are set would throw
     * UninitializedPropertyAccessException.
     */
    private val aiDepthController: AITaskController by lazy {
        AITaskController(
            this.act.lifecycle, AITaskController.TaskItem(
                "3d_img",
                DepthModelHelper.MAX_AD_DEPTH,
                this.viewModel.createDepthEffect, { depthImgPath -> addDepth(depthImgPath) }
            )
        )
    }

    internal fun addDepth(depthImgPath: String) {
        // Precondition: the current layer must be an EffectsLayerImpl. The cast below is
        // unchecked.
        val layer = viewModel.curLayer.value ?: return
        mEngineViewModel.createDepthEffect(layer as EffectsLayerImpl) {
            // Remember the depth map that was applied to the layer
            layer.depthImgPath = depthImgPath
            viewModel.createDepthEffect.value = false
        }
    }

    private fun createDepthEffect(sourcePath: String) {
        // The flag stays true from task start until the engine callback in addDepth clears it. The
        // same LiveData is handed to the task item and the depth dialog.
        viewModel.createDepthEffect.value = true
        aiDepthController.startAITask(sourcePath, "")
    }

    private fun showDepthEffectParamDlg() {
        val dialog = SelectDepthTypeDialog(
            viewModel.createDepthEffect
        )
        dialog.setListener(object : SelectDepthTypeDialog.OnConfigListener {
            override fun getDepthEffect(): DepthEffect? {
                // Assumes the current layer is an EffectsLayerImpl. A null layer or another type
                // fails the cast here.
                return (viewModel.curLayer.value as EffectsLayerImpl).depth
            }

            override fun createEffect() {
                val layer = viewModel.curLayer.value ?: return
                if (layer !is EffectsLayerImpl) return
                val pElement = layer.contentElement_2 ?: return
                val filePath = layer.depthImgPath
                // With no depth map recorded, the AI task builds one from the source image.
                // Otherwise the saved map is applied directly without a new task.
                if (filePath.isNullOrEmpty()) {
                    createDepthEffect(pElement.elementData.getSourcePath())
                } else {
                    addDepth(filePath)
                }
            }

            override fun delEffect() {
                val layer = viewModel.curLayer.value ?: return
                if (layer !is EffectsLayerImpl) return
                layer.removeDepthEffect()
            }

            override fun checkVip(): Boolean {
                return this@WallpaperMainMenu.checkVip("该效果需要开通会员哟~", "3D照片")
            }

            override fun onClickPost(post: Boolean) {
            }
        })
        dialog.show(act.supportFragmentManager, object : BaseHeightDialog.OnShowListener {
            override fun onStartView() {
                // Recover the depth map path from the existing effect's texture, so createEffect
                // can reapply that map instead of starting another AI task.
                viewModel.curLayer.value?.let { layer ->
                    layer as EffectsLayerImpl
                    layer.depth?.let { depth ->
                        depth.depthTexture?.let { depthTexture ->
                            // The source image path is the part before the ",2000" suffix
                            layer.depthImgPath = depthTexture.split(",2000")[0]
                        }
                    }
                }
                // Canvas and preview scaling are undone in onDismiss.
                scaleCanvas(true)
                scalePreview(dialog.height)
            }

            override fun onDismiss() {
                scaleCanvas(false)
                restorePreview()
            }
        })
    }
    private fun selectBound() {
        if (boundListDialog == null) {
            boundListDialog = BoundListDialog()
        }
        boundListDialog?.setListener(object : BoundListFragment.OnBoundSelectListener {
            override fun onClickBound(boundLayer: EffectsLayerImpl) {
                viewModel.setLayer(boundLayer)
            }

            override fun checkVip(): Boolean {
                // The bound list never blocks on membership. This check always passes.
                return true
            }
        })
        boundListDialog?.show(act.supportFragmentManager, object : BaseHeightDialog.OnShowListener {
            override fun onStartView() {
                scalePreview(boundListDialog)
                viewModel.editStatus.value = 4
            }

            override fun onDismiss() {
                restorePreview()
                boundListDialog = null
                viewModel.editStatus.value = 0
            }
        })
    }

    fun editBound(boundLayer: EffectsLayerImpl) {
        // Only one bound dialog is open at a time. The list dialog's onDismiss clears its
        // reference and resets editStatus, and this dialog's onStartView sets it to 4 again.
        if (boundListDialog?.isShowing == true) {
            boundListDialog?.dismiss()
        }
        if (boundEditDialog == null) {
            boundEditDialog = BoundEditDialog()
        }
        viewModel.curBoundLayer = boundLayer
        boundEditDialog?.setListener(object : BoundEditDialog.BoundEditListener {
            override fun changeBound() {
                // Dismissing runs onDismiss, which restores curLayer and clears curBoundLayer,
                // before the list is reopened.
                boundEditDialog?.dismiss()
                selectBound()
            }

            override fun changeContent() {
                val layer = viewModel.curLayer.value
                if (layer !is EffectsLayerImpl) {
                    showCenterToast("请先选中图层：1")
                    return
                }
                selectSource(layer)
            }
        })
        boundEditDialog?.show(act.supportFragmentManager, object : BaseHeightDialog.OnShowListener {
            override fun onStartView() {
                scalePreview(boundEditDialog)
                viewModel.editStatus.value = 4
            }

            override fun onDismiss() {
                restorePreview()
                // Restore the current layer from curBoundLayer before clearing it. Reversing these
                // two steps would set curLayer to null.
                viewModel.curLayer.value = viewModel.curBoundLayer
                boundEditDialog = null
                viewModel.curBoundLayer = null
                viewModel.editStatus.value = 0
            }
        })
    }

    private fun selectShape() {
        val dialog = SelectShapeDialog(
            viewModel,
            mBinding.avuPreviewView,
            mEngineViewModel,
            mBinding.shapeMaskBoundView
        )
        dialog.setListener(object : SelectShapeDialog.OnShapeListener {

            override fun onCreateShape(path: String) {
                // With no layer selected, a new shape layer is created at 0,0 and selected.
                // Otherwise the shape replaces the current layer's source.
                if (viewModel.curLayer.value == null) {
                    mEngineViewModel.createEffectsLayer(
                        0, 0,
                        path, SourceType.SHAPE
                    ) { viewModel.setLayer(it) }
                } else {
                    viewModel.curLayer.value?.let {
                        it as EffectsLayerImpl
                        it.setSourceFile(path)
                    }
                }
            }

            override fun onShowShapeEdit(isEdit: Boolean) {
                if (isEdit) {
                    mBinding.flCvEdit.visibility = View.VISIBLE
                    mBinding.wallpaperBoundView.setShowBound(false)
                } else {
                    mBinding.flCvEdit.visibility = View.GONE
                    viewModel.setLayer(viewModel.curLayer.value)
                    mBinding.wallpaperBoundView.setShowBound(true)
                }

            }

            override fun onChangeColor(color: Int) {
                viewModel.curLayer.value?.let {
                    it as EffectsLayerImpl
                    it.setFillColor(color)
                }
            }
        })
        dialog.show(act.supportFragmentManager, object : BaseHeightDialog.OnShowListener {
            override fun onStartView() {
                // Canvas scaling stays off while the shape dialog is shown, and keyframe editing
                // is disabled until dismissal.
                glViewController.setScaleCanvas(false)
                scalePreview(dialog.getHeight())
                keyFrameEnable(false)
            }

            override fun onDismiss() {
                keyFrameEnable(true)
                glViewController.setScaleCanvas(false)
                restorePreview()
                mBinding.flSurfaceview.x = 0f
                mBinding.flSurfaceview.y = 0f
                // postValue queues the reset onto the main thread instead of setting the value
                // immediately.
                viewModel.editStatus.postValue(0)
                groupLayerView.refreshItem()
            }
        })
    }

    /**
     * Dispatch is by effect id. SWING is further split by name, so its DEFORMITY and DISTORTION
     * variants get keyframe editors. SUPER_DISTORTION shares the distortion editor, and any
     * unmatched id falls back to the animation config.
     */
    fun selectEffectConfig(effect: IWallpaperEffect) {
        if (effect.getEffectId() == EffectType.REMOVE_COLOR.id ||
            effect.getEffectId() == EffectType.REMOVE_COLOR_PRO.id
        ) {
            selectColorFilter()
        } else if (effect.getEffectId() == EffectType.LUT.id) {
            selectFilter()
        } else if (effect.getEffectId() == EffectType.SWING.id) {
            when (effect.getEffectName()) {
                EffectType.DEFORMITY.label -> {
                    selectDeformityKeyFrame()
                }
                EffectType.DISTORTION.label -> {
                    selectDistortionKeyFrame()
                }
                else -> {
                    selectSwingConfig()
                }
            }
        } else if (effect.getEffectId() == EffectType.SUPER_DISTORTION.id) {
            selectDistortionKeyFrame()
        } else if (effect.getEffectId() == EffectType.POINT_SWING.id) {
            selectPointSwingDialog()
        } else if (effect.getEffectId() == EffectType.BLINK.id) {
            selectBlink(effect)
        } else if (effect.getEffectId() == EffectType.COLOR_CURVE.id) {
            selectColorCurveEffect(effect)
        } else if (effect.getEffectId() == EffectType.HSL.id) {
            selectHSLEffect(effect)
        } else if (effect.getEffectId() == EffectType.DEPTH_IMG.id) {
            selectDepthImg()
        } else {
            selectAnimConfig(effect.getEffectName(), effect)
        }
    }
}
