package com.brareto.wallpaper

import com.brareto.engine.avu.effect.super_distortion.PointSwingEditView
import com.brareto.engine.avu.effect.super_distortion.def.DistortionEffectView
import com.brareto.engine.avu.element.MaskMode
import com.brareto.utils_standard.util.LogUtils
import com.brareto.wallpaper.databinding.WallpaperActMainBinding
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.dialog.BlendModeDlg
import com.brareto.wallpaper.ui.dialog.MaterialSettingDialog
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.ui.dialog.keyframe.ElementKeyFrameDialog
import com.brareto.wallpaper.ui.glview.GlViewController
import com.brareto.wallpaper.vm.WallpaperEngineViewModel
import com.brareto.wallpaper.vm.WallpaperMainViewModel
import com.brareto.wallpaper.vm.step.StepViewModel
import com.brareto.wallpaper.vm.step.tools.ElementDataTool
import com.brareto.wallpaper.vm.step.type.ElementDataStep
import com.brareto.wallpaper.widget.deformity.DeformityView

class WallpaperMainMenu(
    private val act: WallpaperActivity,
    private val mBinding: WallpaperActMainBinding,
    private val mEngineViewModel: WallpaperEngineViewModel,
    private val glViewController: GlViewController,
): WallpaperBaseMenu(act, mBinding, mEngineViewModel, glViewController) {

    private val viewModel: WallpaperMainViewModel = act.mainViewModel
    private val stepViewModel: StepViewModel = act.stepViewModel
    private var keyFrameDialog: ElementKeyFrameDialog? = null
    private var blendDialog: BlendModeDlg? = null
    private var pointSwingEditView: PointSwingEditView? = null
    private var materialSettingDialog: MaterialSettingDialog? = null
    private var distortionEffectView: DistortionEffectView? = null
    private var deformityiew: DeformityView? = null

    // 点摆编辑控件
    private fun createPointSwingEditView(): PointSwingEditView? {
        LogUtils.w("----->createPointSwingEditView")
        val mPointSwingEditView = PointSwingEditView(act)
        // The field keeps the view so that removePointSwingEditView can detach it from
        // flEffectViewRoot later.
        pointSwingEditView = mPointSwingEditView
        mPointSwingEditView.setAvuProject(mEngineViewModel.avuProject)
        pointSwingEditView?.setPreviewView(mBinding.avuPreviewView)
        mBinding.flEffectViewRoot.addView(mPointSwingEditView)
        return pointSwingEditView
    }

    // 移除点摆编辑控件
    fun removePointSwingEditView() {
        LogUtils.w("----->removePointSwingEditView")
        // Does nothing when no view is attached, so it can be called more than once.
        if (pointSwingEditView != null) {
            mBinding.flEffectViewRoot.removeView(pointSwingEditView)
            pointSwingEditView = null
        }
    }

    // 选择 特效关键帧
    private fun selectKeyFrameEffect(defaultSelect: String = "") {
        val curLayer = viewModel.curLayer.value
        if (curLayer != null) {
            // Snapshot of the element before editing, kept for the undo step recorded in
            // onDismiss. It is also taken when the layer is not an effects layer, but then no
            // dialog opens and it goes unused.
            val oldElementData = ElementDataTool.saveElementData(curLayer.getGroupElement())
            if (curLayer is EffectsLayerImpl) {
                // Playback is stopped and rewound to 0 ms so that key frame editing starts from
                // the first frame. onDismiss resumes playback.
                mEngineViewModel.stopPlay()
                mEngineViewModel.seekToMs(0L)
                keyFrameDialog = ElementKeyFrameDialog(
                    layer = curLayer,
                    engineViewModel = mEngineViewModel,
                    glViewController = glViewController,
                    switchCanvas = mBinding.switchCanvas,
                    btnResetKeyFrame = mBinding.btnResetKeyFrame,
                    wallpaperBoundView = mBinding.wallpaperBoundView,
                    defaultEffectId = defaultSelect,
                    needAutoSelect = defaultSelect.isNotEmpty(),
                ).apply {
                    this.keyFrameListener = object : ElementKeyFrameDialog.KeyFrameListener {
                        override fun showLoading(startPlay: Boolean) {
                            setLoadingDialog(startPlay)
                        }
                    }
                }

                keyFrameDialog?.show(act.supportFragmentManager, object :
                    BaseHeightDialog.OnShowListener {
                    override fun onStartView() {
                        // editStatus is posted and may apply later, but keyframeEditStatus is set
                        // at once. Both go back to 0 in onDismiss.
                        viewModel.editStatus.postValue(2)
                        // 记录编辑关键帧状态，退出是重置
                        viewModel.keyframeEditStatus.value = 1
                        scalePreview(keyFrameDialog)
                    }

                    override fun onDismiss() {
                        viewModel.editStatus.postValue(0)
                        viewModel.keyframeEditStatus.value = 0
                        keyFrameDialog = null
                        // Clearing the edit type on dismiss means the next dialog does not start
                        // in the previous key frame mode.
                        curLayer.editKeyFrameType = ""
                        restorePreview()
                        startPlay(true)

                        // The undo step pairs the group element as left by the dialog with the
                        // snapshot taken before it opened. It is recorded on every dismiss,
                        // whether or not anything changed.
                        stepViewModel.remark(ElementDataStep(curLayer.getGroupElement(), oldElementData))
                    }
                })
            }
        }
    }

    // 点击混合类型
    private fun selectBlendType() {
        // An open dialog is reused. onDismiss nulls it, so the next open reads the layer's current
        // mask mode again.
        if (blendDialog == null) {
            // Starts at type 0 when there is no current layer, group element, element data or mask
            // mode.
            blendDialog = BlendModeDlg(
                viewModel.curLayer.value?.
                getGroupElement()?.elementData?.maskMode?.type ?: 0
            ).apply {
                listener = object : BlendModeDlg.OnBlendSelectListener {
                    override fun onClickEffect(blendType: Int) {
                        // The choice is written to the layer right away. Unlike key frame editing,
                        // no undo step is recorded.
                        viewModel.curLayer.value?.getGroupElement()?.elementData?.maskMode =
                            MaskMode.getByType(blendType)
                    }
                }
            }
            blendDialog?.setShowListener(object : BaseHeightDialog.OnShowListener {
                override fun onStartView() {
                    scalePreview(blendDialog)
                }

                override fun onDismiss() {
                    blendDialog = null
                    // Dismissing also clears the view model's current effect.
                    viewModel.effect = null
                    startPlay(true)

                    restorePreview()
                }
            })
        }
        showHeightDialog(blendDialog)
    }

    // 材质设置
    private fun materialSetting() {
        (viewModel.curLayer.value as? ILayer)?.let { layer ->
            if (layer is EffectsLayerImpl) {
                materialSettingDialog = MaterialSettingDialog(
                    layer = layer
                )
                materialSettingDialog?.show(act.supportFragmentManager, object :
                    BaseHeightDialog.OnShowListener {
                    override fun onStartView() {
                        scalePreview(materialSettingDialog)
                    }

                    override fun onDismiss() {
                        materialSettingDialog = null
                        startPlay(true)

                        restorePreview()
                    }
                })
            }
        }
    }

    // 哈哈镜编辑控件
    private fun createDistortionEffectView(): DistortionEffectView? {
        LogUtils.w("----->createDistortionEffectView")
        val mDistortionEffectView = DistortionEffectView(act)
        distortionEffectView = mDistortionEffectView
        mDistortionEffectView.setAvuProject(mEngineViewModel.avuProject)
        distortionEffectView?.setPreviewView(mBinding.avuPreviewView)
        mBinding.flEffectViewRoot.addView(mDistortionEffectView)
        return mDistortionEffectView
    }

    // 移除哈哈镜编辑控件
    private fun removeDistortionEffectView() {
        LogUtils.w("----->removeDistortionEffectView")
        if (distortionEffectView != null) {
            mBinding.flEffectViewRoot.removeView(distortionEffectView)
            distortionEffectView = null
        }
    }

    // 面变编辑控件
    private fun createDeformityView(): DeformityView? {
        LogUtils.w("----->createDeformityView")
        val mDeformityView = DeformityView(act)
        // Same pattern as the other editors. The field lets removeDeformityView detach this
        // instance.
        deformityiew = mDeformityView
        deformityiew?.setEngineViewModel(mEngineViewModel)
        deformityiew?.init(
            mEngineViewModel.avuProject,
            mBinding.avuPreviewView
        )
        mBinding.flEffectViewRoot.addView(mDeformityView)
        return mDeformityView
    }

    // 移除面变编辑控件
    private fun removeDeformityView() {
        LogUtils.w("----->removeDeformityView")
        if (deformityiew != null) {
            mBinding.flEffectViewRoot.removeView(deformityiew)
            deformityiew = null
        }
    }
}
