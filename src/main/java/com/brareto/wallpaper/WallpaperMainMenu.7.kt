package com.brareto.wallpaper

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.brareto.engine.avu.effect.super_distortion.def.DistortionEffect
import com.brareto.engine.avu.effect.super_distortion.def.DistortionEffectView
import com.brareto.utils_standard.util.SizeUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.databinding.WallpaperActMainBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.dialog.SelectFilterDialog
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.ui.dialog.keyframe.DeformityKeyFrameDialog
import com.brareto.wallpaper.ui.dialog.keyframe.DistortionKeyFrameDialog
import com.brareto.wallpaper.ui.glview.GlViewController
import com.brareto.wallpaper.vm.WallpaperEngineViewModel
import com.brareto.wallpaper.vm.WallpaperMainViewModel
import com.brareto.wallpaper.widget.deformity.DeformityView
import com.brareto.wallpaper.widget.deformity.DeformityViewModel0

class WallpaperMainMenu(private val act: WallpaperActivity, private val mBinding: WallpaperActMainBinding) : WallpaperBaseMenu() {
    var isSelectAudio = false

    private var deformityKeyFrameDialog: DeformityKeyFrameDialog? = null
    private var distortionKeyFrameDialog: DistortionKeyFrameDialog? = null


    private var distortionEffectView: DistortionEffectView? = null


    private var deformityiew: DeformityView? = null

    private lateinit var mEngineViewModel: WallpaperEngineViewModel
    private lateinit var viewModel: WallpaperMainViewModel

    private lateinit var mDeformityViewModel: DeformityViewModel0
    private lateinit var glViewController: GlViewController

    private lateinit var canvasScaleTip: String


    /**
     * Opens deformity keyframe editing for the current layer. It does nothing unless that layer is
     * an EffectsLayerImpl.
     */
    private fun selectDeformityKeyFrame() {
        val layer = viewModel.curLayer.value
        if (layer is EffectsLayerImpl) {
            // Playback stops and seeks to 0 ms so editing starts from the first frame. onDismiss
            // restarts it with startPlay(true).
            mEngineViewModel.stopPlay()
            mEngineViewModel.seekToMs(0L)
            mBinding.canvasTip.visibility = View.GONE
            mBinding.switchCanvas.visibility = View.GONE
            mBinding.tvCanvas.visibility = View.GONE
            deformityKeyFrameDialog = DeformityKeyFrameDialog(
                layer,
                mEngineViewModel,
                glViewController,
                mBinding.btnResetKeyFrame,
                mBinding.wallpaperBoundView,
                mBinding.fullscreenTouchView
            )
            deformityKeyFrameDialog?.setKeyFrameListener(object :
                DeformityKeyFrameDialog.KeyFrameListener {
                override fun showLoading(show: Boolean) {
                    setLoadingDialog(show)
                }

                override fun showDistortionView(
                    show: Boolean,
                    effect: DistortionEffect?
                ): DeformityView? {
                    // The view is created on first use and reused on later calls.
                    if (deformityiew == null) {
                        createDeformityView()
                    }
                    // The view model is rebound and given the engine on every call, before any
                    // init.
                    this@WallpaperMainMenu.deformityiew?.setViewModel(mDeformityViewModel)
                    mDeformityViewModel.mEngineViewModel = mEngineViewModel
                    // With a null effect the view model is not re-initialised. Only visibility and
                    // binding change.
                    if (effect != null) {
                        mDeformityViewModel.init(effect)
                    }
                    deformityiew?.visibility = if (show) View.VISIBLE else View.GONE
                    if (show) {
                        this@WallpaperMainMenu.mBinding.fullscreenTouchView.visibility =
                            View.VISIBLE
                        mBinding.fullscreenTouchView.bindView(
                            deformityiew!!,
                            mBinding.flSurfaceview,
                            viewModel.animMoveY
                        )
                    } else {
                        mBinding.fullscreenTouchView.visibility = View.GONE
                        mBinding.fullscreenTouchView.unBindView()
                    }
                    return this@WallpaperMainMenu.deformityiew
                }
            })
            deformityKeyFrameDialog?.show(
                act.supportFragmentManager,
                object : BaseHeightDialog.OnShowListener {
                    override fun onStartView() {
                        // postValue delivers later on the main thread, so observers see
                        // keyframeEditStatus become 1 before editStatus becomes 2.
                        viewModel.editStatus.postValue(2)
                        viewModel.keyframeEditStatus.value = 1
                        // Reads the field assigned above. This callback runs after show(), so the
                        // field is already set.
                        scalePreview(deformityKeyFrameDialog)
                    }

                    override fun onDismiss() {
                        mBinding.fullscreenTouchView.visibility = View.GONE
                        viewModel.editStatus.postValue(0)
                        viewModel.keyframeEditStatus.value = 0
                        // Cleared so the next selection builds a new dialog. Any later
                        // scalePreview call sees null until then.
                        deformityKeyFrameDialog = null
                        layer.setEditKeyFrameType("")
                        restorePreview()
                        startPlay(true)
                        // Removed only after restorePreview and startPlay. The touch view is
                        // unbound after that.
                        removeDeformityView()
                        mBinding.fullscreenTouchView.unBindView()
                        // Only the switch and its label come back. canvasTip stays hidden after
                        // deformity editing.
                        mBinding.switchCanvas.visibility = View.VISIBLE
                        mBinding.tvCanvas.visibility = View.VISIBLE
                    }
                })
        }
    }

    /**
     * Opens distortion keyframe editing for the current layer. It resets the canvas switch and
     * does nothing unless that layer is an EffectsLayerImpl.
     */
    private fun selectDistortionKeyFrame() {
        val layer = viewModel.curLayer.value
        if (layer is EffectsLayerImpl) {
            mEngineViewModel.stopPlay()
            mEngineViewModel.seekToMs(0L)
            // Tapping the tip shows a long toast. Turning the switch on shows the same text as a
            // short toast.
            mBinding.canvasTip.onClick {
                ToastUtils().setGravity(
                    Gravity.CENTER,
                    0,
                    0
                ).setDurationIsLong(true).show(canvasScaleTip)
            }
            // While canvas scaling is on, the fullscreen touch view is hidden. Turning it off
            // shows the touch view again.
            mBinding.switchCanvas.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    ToastUtils().setGravity(
                        Gravity.CENTER,
                        0,
                        0
                    ).setDurationIsLong(false).show(canvasScaleTip)
                }
                glViewController.setScaleCanvas(isChecked)
                mBinding.fullscreenTouchView.visibility = if (isChecked) View.GONE else View.VISIBLE
            }
            // Set after the listener is attached, so a switch left on from an earlier session
            // fires it and turns canvas scaling off. If the switch is already off, the listener
            // does not run.
            mBinding.switchCanvas.isChecked = false
            distortionKeyFrameDialog = DistortionKeyFrameDialog(
                layer,
                mEngineViewModel,
                glViewController,
                mBinding.btnResetKeyFrame,
                mBinding.wallpaperBoundView,
                mBinding.fullscreenTouchView
            )
            distortionKeyFrameDialog?.setKeyFrameListener(object :
                DistortionKeyFrameDialog.KeyFrameListener {
                override fun showLoading(show: Boolean) {
                    setLoadingDialog(show)
                }

                override fun showDistortionView(
                    show: Boolean,
                    effect: DistortionEffect?
                ): DistortionEffectView? {
                    if (distortionEffectView == null) {
                        createDistortionEffectView()
                    }
                    // The effect is passed even when null. Visibility follows show either way.
                    distortionEffectView?.setEffect(effect)
                    distortionEffectView?.visibility = if (show) View.VISIBLE else View.GONE
                    if (show) {
                        this@WallpaperMainMenu.mBinding.fullscreenTouchView.visibility =
                            View.VISIBLE
                        mBinding.fullscreenTouchView.bindView(
                            distortionEffectView!!,
                            mBinding.flSurfaceview,
                            viewModel.animMoveY
                        )
                    } else {
                        mBinding.fullscreenTouchView.visibility = View.GONE
                        mBinding.fullscreenTouchView.unBindView()
                    }
                    return this@WallpaperMainMenu.distortionEffectView
                }
            })
            distortionKeyFrameDialog?.show(
                act.supportFragmentManager,
                object : BaseHeightDialog.OnShowListener {
                    override fun onStartView() {
                        viewModel.editStatus.postValue(2)
                        viewModel.keyframeEditStatus.value = 1
                        scalePreview(distortionKeyFrameDialog)
                    }

                    override fun onDismiss() {
                        mBinding.fullscreenTouchView.visibility = View.GONE
                        viewModel.editStatus.postValue(0)
                        viewModel.keyframeEditStatus.value = 0
                        distortionKeyFrameDialog = null
                        layer.setEditKeyFrameType("")
                        restorePreview()
                        startPlay(true)
                        removeDistortionEffectView()
                        mBinding.fullscreenTouchView.unBindView()
                    }
                })
        }
    }


    /**
     * Opens the filter picker. Each change applies at once to the current layer through the engine
     * view model.
     */
    private fun selectFilter() {
        val selectFilterDialog = SelectFilterDialog.getInstance(
            viewModel.filter,
            viewModel.filterStrength,
            viewModel,
            object : SelectFilterDialog.OnFilterListener {
                override fun onFilterChange(id: String?, path: String?) {
                    // TextUtils.isEmpty is true for null too, so a null or empty id removes the
                    // filter.
                    if (TextUtils.isEmpty(id)) {
                        mEngineViewModel.removeFilter(viewModel.curLayer.value)
                    } else {
                        if (id != null) viewModel.filter = id
                        // A non-null id with a null path records the filter but does not apply it.
                        if (path != null) mEngineViewModel.addFilter(
                            path,
                            viewModel.filterStrength,
                            viewModel.curLayer.value
                        )
                    }
                }

                override fun onrStrengthChange(strength: Float) {
                    viewModel.filterStrength = strength
                    mEngineViewModel.changeFilterStrength(
                        viewModel.filterStrength,
                        viewModel.curLayer.value
                    )
                    // Strength is saved as a whole percent, keyed by the current filter id. For
                    // example, 0.75 saves 75, and 0.759 also saves 75 because toInt truncates.
                    viewModel.filterStrengthSeekBarValList[viewModel.filter] =
                        (viewModel.filterStrength * 100).toInt()
                }

                override fun onFilterVisible(visible: Boolean) {
                    mEngineViewModel.filterVisible(visible, viewModel.curLayer.value)
                }
            })
        selectFilterDialog.setShowListener(object : BaseHeightDialog.OnShowListener {
            override fun onStartView() {
                // The preview gets an extra -36 dp offset, converted to pixels, for this dialog's
                // height.
                scalePreview(selectFilterDialog, -SizeUtils.dp2px(36f).toFloat())
            }

            override fun onDismiss() {
                restorePreview()
            }
        })
        selectFilterDialog.show(act.supportFragmentManager)
    }

}
