/*
 * Connects the wallpaper editor's menu buttons to the dialogs and on-canvas edit views that add
 * and configure layers, effects, keyframes, filters, audio, background, aspect ratio and export
 * duration. Click handlers registered in init log a stats event and call a select method. Most
 * select methods read viewModel.curLayer, build a dialog and pass a
 * BaseHeightDialog.OnShowListener: its onStartView shrinks the preview with scalePreview, and its
 * onDismiss undoes that with restorePreview, resets editStatus and often restarts playback. Engine
 * work goes through mEngineViewModel, selection and UI flags through viewModel, and undo records
 * through stepViewModel. Dialog references live in nullable fields, so nested dialogs can hide and
 * reshow each other and backBefore can close the open one.
 */
package com.brareto.wallpaper

import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ProviderManager
import com.brareto.effectui.glview.MaskMode
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.effect.blink.BlinkEffect
import com.brareto.engine.avu.effect.depth_img.DepthEffect
import com.brareto.engine.avu.effect.super_distortion.PointSwingEditView
import com.brareto.engine.avu.effect.super_distortion.PointSwingEffect
import com.brareto.engine.avu.effect.super_distortion.def.DistortionEffect
import com.brareto.engine.avu.effect.super_distortion.def.DistortionEffectView
import com.brareto.engine.avu.effect.swing.DeformSwingEffectView
import com.brareto.engine.avu.effect.swing.SwingEffect
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.MaskMode as EleMaskMode
import com.brareto.engine.avu.element.MirrorType
import com.brareto.engine.avu.element.apng.AVUAPNGElement
import com.brareto.engine.avu.element.awebp.AVUAWebPElement
import com.brareto.engine.avu.element.gif.AVUGifElement
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.element.pic.AVUPicElement
import com.brareto.engine.avu.element.shape.AVUShapeElement
import com.brareto.engine.avu.element.video.AVUVideoElement
import com.brareto.engine.avu.element.waitJniIdCreated
import com.brareto.engine.avu.engine.ParamType
import com.brareto.provider.center.wallpaper.WallpaperAppProvider
import com.brareto.simple_music_selector.ui.dialog.SelectAudioWithCutDialog
import com.brareto.stats.Stats
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.SizeUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.aitask.AITaskController
import com.brareto.wallpaper.bean.EffectListBean
import com.brareto.wallpaper.bean.MaterialBean
import com.brareto.wallpaper.databinding.WallpaperActMainBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.inter.IEffectsLayer
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.IPicEffectLayer
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.inter.IWallpaperMaterialEffect
import com.brareto.wallpaper.inter.SourceType
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.inter.impl.LightEffectsLayerImpl
import com.brareto.wallpaper.inter.impl.WallpaperMaskAnimEffectImpl
import com.brareto.wallpaper.stats.EditStats
import com.brareto.wallpaper.ui.dialog.BlendModeDlg
import com.brareto.wallpaper.ui.dialog.ColorCurveDialog
import com.brareto.wallpaper.ui.dialog.ConfirmDialog
import com.brareto.wallpaper.ui.dialog.EditType
import com.brareto.wallpaper.ui.dialog.HSLDialog
import com.brareto.wallpaper.ui.dialog.MaterialSettingDialog
import com.brareto.wallpaper.ui.dialog.SelectAnimEffectConfigDialog
import com.brareto.wallpaper.ui.dialog.SelectAnimEffectDialog
import com.brareto.wallpaper.ui.dialog.SelectBackgroundDialog
import com.brareto.wallpaper.ui.dialog.SelectDurationDialog
import com.brareto.wallpaper.ui.dialog.SelectEffectMaterialConfigDialog
import com.brareto.wallpaper.ui.dialog.SelectEffectMaterialDialog
import com.brareto.wallpaper.ui.dialog.SelectFilterDialog
import com.brareto.wallpaper.ui.dialog.SelectLightEffectDialog
import com.brareto.wallpaper.ui.dialog.SelectMaskConfigDialog
import com.brareto.wallpaper.ui.dialog.SelectMattingColorDialog
import com.brareto.wallpaper.ui.dialog.SelectMattingPicDialogNew
import com.brareto.wallpaper.ui.dialog.SelectMediaEditEffectDialog
import com.brareto.wallpaper.ui.dialog.SelectRatioDialog
import com.brareto.wallpaper.ui.dialog.SelectShapeDialog
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.ui.dialog.blink.CommonEffectDialog
import com.brareto.wallpaper.ui.dialog.bound.BoundEditDialog
import com.brareto.wallpaper.ui.dialog.bound.BoundListDialog
import com.brareto.wallpaper.ui.dialog.bound.BoundListFragment
import com.brareto.wallpaper.ui.dialog.depth.SelectDepthTypeDialog
import com.brareto.wallpaper.ui.dialog.font.FontDialog
import com.brareto.wallpaper.ui.dialog.keyframe.DeformityKeyFrameDialog
import com.brareto.wallpaper.ui.dialog.keyframe.DistortionKeyFrameDialog
import com.brareto.wallpaper.ui.dialog.keyframe.ElementKeyFrameDialog
import com.brareto.wallpaper.ui.dialog.online_material.SelectMaterialDialog
import com.brareto.wallpaper.ui.dialog.particle.ParticleDialog
import com.brareto.wallpaper.ui.dialog.swing.SelectPointSwingConfigDialog
import com.brareto.wallpaper.ui.dialog.swing.SelectSwingConfigDialog
import com.brareto.wallpaper.ui.dialog.vip.RewardVipDialog
import com.brareto.wallpaper.ui.glview.GlViewController
import com.brareto.wallpaper.vm.WallpaperEngineViewModel
import com.brareto.wallpaper.vm.WallpaperMainViewModel
import com.brareto.wallpaper.vm.step.StepViewModel
import com.brareto.wallpaper.vm.step.tools.ElementDataTool
import com.brareto.wallpaper.vm.step.type.ElementDataStep
import com.brareto.wallpaper.vm.step.type.LayerStep
import com.brareto.wallpaper.widget.deformity.DeformityView
import com.brareto.wallpaper.widget.deformity.DeformityViewModel0
import com.brareto.wallpaper.widget.eyeline.EyeLinesView
import com.brareto.wallpaper.widget.grouplayerview.GroupLayerView
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Has no layout of its own. It drives the views in mBinding and the dialogs it creates, and uses
 * act for fragment managers, toasts and lifecycle. The shared view models passed in hold the state
 * those dialogs read. animConfigViewModel receives the draw steps from saveAnimStep and
 * refreshAnimStep, and maskConfigViewModel is reset by setMaskConfigDefault.
 */
class WallpaperMainMenu(
    val act: WallpaperActivity,
    val mBinding: WallpaperActMainBinding,
    val lifecycleScope: LifecycleCoroutineScope,
    val mEngineViewModel: WallpaperEngineViewModel,
    val viewModel: WallpaperMainViewModel,
    private val animConfigViewModel: SelectAnimEffectConfigDialog.ConfigViewModel,
    private val maskConfigViewModel: SelectMaskConfigDialog.ConfigViewModel,
    val glViewController: GlViewController,
    val groupLayerView: GroupLayerView
) : WallpaperBaseMenu() {
    /**
     * The same step model the engine view model exposes. The ElementDataStep and LayerStep records
     * made by remark calls here therefore go into the engine's undo history.
     */
    val stepViewModel: StepViewModel = mEngineViewModel.stepViewModel

    /**
     * Dialog and edit-view references. Each is set when its dialog or view is built and, in most
     * cases, set back to null in the matching onDismiss or remove method. selectAnim,
     * selectEffectMaterial, selectBlendType and selectLightEffect build a new instance only while
     * their field is null and otherwise just show the existing one again.
     */
    var lightEffectDialog: SelectLightEffectDialog? = null
    var commonEffectDialog: CommonEffectDialog? = null
    var swingEffectConfigDialog: SelectSwingConfigDialog? = null
    var pointSwingConfigDialog: SelectPointSwingConfigDialog? = null
    private var effectMaterialConfigDialog: SelectEffectMaterialConfigDialog? = null
    private var mediaEditEffectDialog: SelectMediaEditEffectDialog? = null
    private var maskConfigDialog: SelectMaskConfigDialog? = null

    var effectMaterialDialog: SelectEffectMaterialDialog? = null
    var fontDialog: FontDialog? = null
    /**
     * Set to true by selectAudio before the audio selector opens. It is internal, so other code in
     * the module can read or clear it.
     */
    internal var isSelectAudio = false
    private var backgroundSelectDialog: SelectBackgroundDialog? = null
    private var durationDialog: SelectDurationDialog? = null
    private var blendDialog: BlendModeDlg? = null
    private var hslDialog: HSLDialog? = null
    private var colorCurveDialog: ColorCurveDialog? = null
    var particleDialog: ParticleDialog? = null
    var animEffectDialog: SelectAnimEffectDialog? = null
    private var animEffectConfigDialog: SelectAnimEffectConfigDialog? = null
    private var materialSettingDialog: MaterialSettingDialog? = null
    private var boundListDialog: BoundListDialog? = null
    private var boundEditDialog: BoundEditDialog? = null
    private var distortionEffectView: DistortionEffectView? = null
    private var pointSwingEditView: PointSwingEditView? = null
    private var deformSwingEditView: DeformSwingEffectView? = null
    /**
     * Created on demand by the showDistortionView callback inside selectDeformityKeyFrame, and
     * removed by removeDeformityView when that keyframe dialog closes.
     */
    private var deformityiew: DeformityView? = null

    /**
     * Built on first use, which is the first createDepthEffect call. act is passed for both of the
     * first two arguments. Both callback objects receive this menu, so the depth result and the
     * dismissal can be handled against it.
     */
    private val aiDepthController by lazy {
        AITaskController(act, act, MainMenuAiDepthPathCallback(this), MainMenuAiDepthDismissCallback(this))
    }

    private var keyFrameDialog: ElementKeyFrameDialog? = null
    private var distortionKeyFrameDialog: DistortionKeyFrameDialog? = null
    private var deformityKeyFrameDialog: DeformityKeyFrameDialog? = null
    /**
     * One instance for the whole menu. Each time the deformity keyframe dialog asks for its view,
     * the instance is attached to the current DeformityView, given the engine view model and, when
     * an effect is supplied, initialised from that effect.
     */
    private val mDeformityViewModel = DeformityViewModel0()

    /**
     * Shown as a centred toast by selectDistortionKeyFrame: as a long toast when canvasTip is
     * tapped, and as a short toast each time switchCanvas is turned on.
     */
    private val canvasScaleTip = "画布操作打开后，可双指缩放整个画布\n如需操作画布外锚点，请关闭画布操作开关"
    /**
     * Sent under the "requestCode" key in the bundle that toPicRemove hands to the provider.
     */
    private val picRemoveRequestCode = 999

    /**
     * Registers every click handler once, at construction. Buttons inside menuEffect mostly
     * delegate to showMenuById, so the same actions can also be triggered by id from elsewhere.
     * The top-level add buttons first clear the selection with setLayer(null). As selectShape's
     * onCreateShape shows, the dialog then creates a new layer instead of changing the selected
     * one.
     */
    init {
        with(mBinding.menuEffect) {
            // Consumes clicks on the menu background
            root.onClick(action = MainMenuViewNoOp)
            // The text entry inside the effect menu starts hidden; nothing in this file makes it
            // visible again.
            menuTextCl.visibility = View.GONE
            // Opens the same Bound menu as menuEditBound below.
            menuTest.onClick {
                showMenuById(WallpaperMenuViewModel.MenuId.Bound)
            }

            menuEditBound.onClick {
                showMenuById(WallpaperMenuViewModel.MenuId.Bound)
            }
            menuAnim.onClick {
                showMenuById(WallpaperMenuViewModel.MenuId.Effect)
            }
            menu3d.onClick {
                showMenuById(WallpaperMenuViewModel.MenuId.D3Pic)
            }
            menuSwing.onClick {
                showMenuById(WallpaperMenuViewModel.MenuId.RectSwing)
            }
            menuDistortion.onClick {
                showMenuById(WallpaperMenuViewModel.MenuId.PointSwing)
            }
            menuBlendType.onClick {
                showMenuById(WallpaperMenuViewModel.MenuId.MixMode)
            }
            menuKeyFrame.onClick {
                showMenuById(WallpaperMenuViewModel.MenuId.KeyFrame)
            }
            menuFilter.onClick {
                showMenuById(WallpaperMenuViewModel.MenuId.Filter)
            }
            menuMattingPic.onClick {
                showMenuById(WallpaperMenuViewModel.MenuId.MattingPic)
            }
            menuShapeMask.onClick {
                showMenuById(WallpaperMenuViewModel.MenuId.Mask)
            }
            menuColorFilter.onClick {
                showMenuById(WallpaperMenuViewModel.MenuId.ColorPick)
            }
            menuPicRemove.onClick {
                showMenuById(WallpaperMenuViewModel.MenuId.PicRemove)
            }
            menuPicFix.onClick {
                showMenuById(WallpaperMenuViewModel.MenuId.PicFix)
            }
            menuColorEdit.onClick {
                showMenuById(WallpaperMenuViewModel.MenuId.ColorEdit)
            }
            menuMirrorH.onClick {
                showMenuById(WallpaperMenuViewModel.MenuId.MirrorH)
            }
            menuMirrorV.onClick {
                showMenuById(WallpaperMenuViewModel.MenuId.MirrorV)
            }
            menuCopy.onClick {
                showMenuById(WallpaperMenuViewModel.MenuId.Copy)
            }
            menuDistortionKeyframe.onClick {
                showMenuById(WallpaperMenuViewModel.MenuId.Distortion)
            }
            menuDeformityKeyframe.onClick {
                showMenuById(WallpaperMenuViewModel.MenuId.Deformity)
            }
            menuDeleteLayerEffects.onClick {
                showMenuById(WallpaperMenuViewModel.MenuId.Delete)
            }
            // Deletes the current layer by calling removeLayer(true) directly. The Delete id in
            // showMenuById makes the same call but logs a different stats label.
            menuDeleteLayerFore.onClick {
                Stats.create(EditStats::class.java).secondMenuClick("删除-粒子")
                removeLayer(true)
            }

            // Opens the foreground editor for the current layer. editFore does nothing unless that
            // layer is itself an IWallpaperMaterialEffect.
            menuEditFore.onClick {
                Stats.create(EditStats::class.java).secondMenuClick("编辑-粒子")
                editFore()
            }

            // Clears the selection before opening the online material picker. Each item picked
            // there is added through addOnlineLayer.
            menuAddMaterial.onClick {
                viewModel.setLayer(null)
                Stats.create(EditStats::class.java).secondMenuClick("添加")
                selectMaterial()
            }

            // Toggles the alpha slider through showMenuById. That branch first seeds the slider
            // from the layer's current alpha.
            menuAlpha.onClick {
                showMenuById(WallpaperMenuViewModel.MenuId.Alpha)
            }

            // Passes isInit = false. By contrast, menuAddText below clears the selection and
            // passes true.
            menuEditText.onClick {
                Stats.create(EditStats::class.java).secondMenuClick("文字编辑")
                selectText(false)
            }

            menuLoop.onClick {
                Stats.create(EditStats::class.java).secondMenuClick("素材设置")
                materialSetting()
            }

            // Opens the shape dialog without clearing the selection. onCreateShape therefore swaps
            // the source file of the selected layer instead of creating a new one.
            menuEditShape.onClick {
                Stats.create(EditStats::class.java).secondMenuClick("形状编辑")
                selectShape()
            }
        }

        with(mBinding) {
            // The checkLayer call runs first, with a stats label. When it returns false, the
            // handler returns before the selection is cleared or the source picker opens.
            menuAddLayer.onClick(action = {
                if (!checkLayer("图层限制-画中画")) {
                    return@onClick
                }
                viewModel.setLayer(null)
                Stats.create(EditStats::class.java).menuClick("画中画")
                selectSource()
            })

            // Clears the selection first, so onCreateShape takes its create-layer branch.
            menuAddShape.onClick(action = {
                viewModel.setLayer(null)
                Stats.create(EditStats::class.java).menuClick("形状")
                selectShape()
            })

            menuAddText.onClick(action = {
                viewModel.setLayer(null)
                Stats.create(EditStats::class.java).menuClick("文字")
                selectText(true)
            })

            // Opens the effect-material list without a layer. Picking an item there removes the
            // current layer and creates a new material layer.
            menuStyle.onClick(action = {
                viewModel.setLayer(null)
                Stats.create(EditStats::class.java).menuClick("粒子")
                selectEffectMaterial()
            })

            menuMaterial.onClick(action = {
                viewModel.setLayer(null)
                Stats.create(EditStats::class.java).menuClick("素材")
                selectMaterial()
            })

            // Top-level adjust button. Unlike the ColorEdit entry in the effect menu, it clears
            // the selection before the dialog opens, so the dialog works with no current layer.
            menuColorEdit.onClick {
                viewModel.setLayer(null)
                Stats.create(EditStats::class.java).menuClick("调节")
                selectMediaEditEffect()
            }

            // Top-level filter button. It clears the selection, so the add, remove and strength
            // calls in selectFilter receive a null layer.
            menuFilter.onClick {
                viewModel.setLayer(null)
                Stats.create(EditStats::class.java).menuClick("滤镜")
                selectFilter()
            }

            // The audio selector works on the project's audio, so the selection is left unchanged.
            menuAudio.onClick { //音频设置
                Stats.create(EditStats::class.java).menuClick("音频")
                selectAudio()
            }

            // Clears the selection. selectLightEffect then creates a new light layer and selects
            // that layer.
            menuLight.onClick {
                viewModel.setLayer(null)
                Stats.create(EditStats::class.java).menuClick("光效")
                selectLightEffect()
            }

            // Background, ratio and duration below are project-wide settings, so these handlers
            // leave the selection as it is.
            menuBackground.onClick {
                Stats.create(EditStats::class.java).menuClick("背景色")
                selectBackground()
            }

            menuRadio.onClick {
                Stats.create(EditStats::class.java).menuClick("比例")
                selectRadio()
            }

            menuDuration.onClick {
                Stats.create(EditStats::class.java).menuClick("时长")
                selectDuration()
            }
        }
    }



    /**
     * Opens the depth dialog only when the current layer is an IPicEffectLayer whose first child
     * element is a static AVUPicElement. Other content types get a toast saying only static
     * pictures are supported. An empty group returns silently, and layers of other types are
     * ignored.
     */
    private fun selectDepthImg() {
        val layer = viewModel.curLayer.value
        if (layer is IPicEffectLayer) {
            val groupElement = layer.groupElement as AVUGroupElement
            groupElement.let {
                val element = it.getElements().getOrNull(0) ?: return
                if (element is AVUPicElement) {
                    showDepthEffectParamDlg()
                } else {
                    ToastUtils.showShort("只支持静态图片哦～")
                }
            }
        }
    }

    /**
     * Attaches a depth effect built from an existing depth image to the current layer.
     * MainMenuAddDepthCallback receives the path, the layer and this menu. Returns without doing
     * anything when no layer is selected. Otherwise the layer must be an EffectsLayerImpl for the
     * cast to succeed.
     */
    internal fun addDepth(depthImgPath: String) {
        val layer = viewModel.curLayer.value ?: return
        mEngineViewModel.createDepthEffect(layer as EffectsLayerImpl, MainMenuAddDepthCallback(depthImgPath, layer, this))
    }

    /**
     * Sets the createDepthEffect flag to true before starting the AI task on the given source
     * image. That flag is the same LiveData instance that showDepthEffectParamDlg passes into
     * SelectDepthTypeDialog.
     */
    private fun createDepthEffect(sourcePath: String) {
        viewModel.createDepthEffect.value = true
        aiDepthController.startAITask(sourcePath, "")
    }

    /**
     * Shows the depth options for the current layer. The listener reads and removes the layer's
     * depth effect, and the show listener enables canvas scaling and shrinks the preview while the
     * dialog is open.
     */
    private fun showDepthEffectParamDlg() {
        val dialog = SelectDepthTypeDialog(
            viewModel.createDepthEffect
        )
        dialog.setListener(object : SelectDepthTypeDialog.OnConfigListener {
            override fun getDepthEffect(): DepthEffect? {
                return (viewModel.curLayer.value as EffectsLayerImpl).getDepth()
            }

            // Creates the depth effect in one of two ways. If the layer already has a cached
            // depthImgPath, which onStartView restores from an existing depth texture, it attaches
            // that image directly through addDepth. Only when no path is cached does it run the AI
            // task on the content element's source path. Non-EffectsLayerImpl layers and layers
            // without a content element do nothing.
            override fun createEffect() {
                val layer = viewModel.curLayer.value ?: return
                if (layer !is EffectsLayerImpl) return
                val pElement = layer.getContentAvuElement() ?: return
                val filePath = layer.depthImgPath
                if (filePath.isNullOrEmpty()) {
                    createDepthEffect(pElement.elementData.sourcePath)
                } else {
                    addDepth(filePath)
                }
            }

            override fun delEffect() {
                val layer = viewModel.curLayer.value ?: return
                if (layer !is EffectsLayerImpl) return
                layer.removeDepthEffect()
            }

            // VIP gate for the depth feature. It delegates to the base menu's checkVip with a
            // message and the feature label.
            override fun checkVip(): Boolean {
                return this@WallpaperMainMenu.checkVip("该效果需要开通会员哟~", "3D照片")
            }

            override fun onClickPost(post: Boolean) {
            }
        })
        dialog.show(act.supportFragmentManager, object : BaseHeightDialog.OnShowListener {
            override fun onStartView() {
                // Runs before the preview is scaled. If the layer already has a depth effect with
                // a texture, the image path is recovered into depthImgPath, so createEffect can
                // reuse it without another AI run.
                viewModel.curLayer.value?.let { layer ->
                    layer as EffectsLayerImpl
                    layer.getDepth()?.let { depth ->
                        depth.getDepthTexture()?.let { depthTexture ->
                            // The source image path is the part before the ",2000" suffix
                            layer.depthImgPath = depthTexture.split(",2000")[0]
                        }
                    }
                }
                // Canvas scaling is on only while this dialog is open; onDismiss turns it off
                // again.
                scaleCanvas(true)
                scalePreview(dialog.height)
            }

            override fun onDismiss() {
                scaleCanvas(false)
                restorePreview()
            }
        })
    }
    /**
     * Lists the bound layers; tapping one makes it the current layer through setLayer. checkVip
     * always returns true, so nothing here is VIP-gated. editStatus is 4 while the list is open
     * and 0 after it closes. onDismiss sets the field to null, so the next call builds a fresh
     * dialog and listener.
     */
    private fun selectBound() {
        if (boundListDialog == null) {
            boundListDialog = BoundListDialog()
        }
        boundListDialog?.setListener(object : BoundListFragment.OnBoundSelectListener {
            override fun onClickBound(boundLayer: EffectsLayerImpl) {
                viewModel.setLayer(boundLayer)
            }

            override fun checkVip(): Boolean {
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

    /**
     * Closes the bound list if it is open, stores the bound layer in curBoundLayer and opens the
     * edit dialog. editStatus is 4 while the dialog is open.
     */
    fun editBound(boundLayer: EffectsLayerImpl) {
        if (boundListDialog?.isShowing == true) {
            boundListDialog?.dismiss()
        }
        if (boundEditDialog == null) {
            boundEditDialog = BoundEditDialog()
        }
        viewModel.curBoundLayer = boundLayer
        boundEditDialog?.setListener(object : BoundEditDialog.BoundEditListener {
            // Dismissing the edit dialog runs its onDismiss, which resets state and restores the
            // selection, before the bound list is reopened.
            override fun changeBound() {
                boundEditDialog?.dismiss()
                selectBound()
            }

            // Replacing the content needs a selected EffectsLayerImpl. Otherwise a toast asks the
            // user to select a layer first.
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
                // Runs before curBoundLayer is cleared. Whatever became current while editing, the
                // bound layer is selected again. Swapping these two lines would select null
                // instead.
                viewModel.curLayer.value = viewModel.curBoundLayer
                boundEditDialog = null
                viewModel.curBoundLayer = null
                viewModel.editStatus.value = 0
            }
        })
    }

    /**
     * Opens the shape picker together with the preview and the shape mask bound view. While it is
     * open, canvas scaling and keyframe editing are both disabled.
     */
    private fun selectShape() {
        val dialog = SelectShapeDialog(
            viewModel,
            mBinding.avuPreviewView,
            mEngineViewModel,
            mBinding.shapeMaskBoundView
        )
        dialog.setListener(object : SelectShapeDialog.OnShapeListener {

            // With no current layer, it creates a new SHAPE layer from the path and selects it
            // through the callback. Otherwise it replaces the source file of the selected layer,
            // which the code assumes is an EffectsLayerImpl.
            override fun onCreateShape(path: String) {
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

            // Entering edit mode shows the flCvEdit overlay and hides the selection bound. Leaving
            // it hides the overlay, passes the current layer through setLayer again and shows the
            // bound.
            override fun onShowShapeEdit(isEdit: Boolean) {
                if (isEdit) {
                    mBinding.flCvEdit.visibility = View.VISIBLE
                    mBinding.wallpaperBoundView.showBound = false
                } else {
                    mBinding.flCvEdit.visibility = View.GONE
                    viewModel.setLayer(viewModel.curLayer.value)
                    mBinding.wallpaperBoundView.showBound = true
                }

            }

            // Fills the current layer with the colour chosen in the dialog; it does nothing when
            // no layer is selected.
            override fun onChangeColor(color: Int) {
                viewModel.curLayer.value?.let {
                    it as EffectsLayerImpl
                    it.setFillColor(color)
                }
            }
        })
        dialog.show(act.supportFragmentManager, object : BaseHeightDialog.OnShowListener {
            override fun onStartView() {
                glViewController.scaleCanvas = false
                scalePreview(dialog.height)
                keyFrameEnable(false)
            }

            // Restores the preview and puts flSurfaceview back at x = 0 and y = 0, whatever offset
            // editing left. It then resets editStatus and refreshes the layer list, so a newly
            // created shape layer appears there.
            override fun onDismiss() {
                keyFrameEnable(true)
                glViewController.scaleCanvas = false
                restorePreview()
                mBinding.flSurfaceview.x = 0f
                mBinding.flSurfaceview.y = 0f
                viewModel.editStatus.postValue(0)
                groupLayerView.refreshItem()
            }
        })
    }

    /**
     * Routes an existing effect to its editor by effectId. Both colour-removal ids go to chroma
     * matting and LUT goes to the filter dialog. SWING is split further by effectName: an effect
     * with the SWING id and the DISTORTION label opens the same distortion keyframe editor as
     * SUPER_DISTORTION, a DEFORMITY label opens the deformity editor, and any other name opens the
     * rect swing config. Ids not matched here open the generic animation config.
     */
    fun selectEffectConfig(effect: IWallpaperEffect) {
        if (effect.effectId == EffectType.REMOVE_COLOR.id ||
            effect.effectId == EffectType.REMOVE_COLOR_PRO.id
        ) {
            selectColorFilter()
        } else if (effect.effectId == EffectType.LUT.id) {
            selectFilter()
        } else if (effect.effectId == EffectType.SWING.id) {
            when (effect.effectName) {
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
        } else if (effect.effectId == EffectType.SUPER_DISTORTION.id) {
            selectDistortionKeyFrame()
        } else if (effect.effectId == EffectType.POINT_SWING.id) {
            selectPointSwingDialog()
        } else if (effect.effectId == EffectType.BLINK.id) {
            selectBlink(effect)
        } else if (effect.effectId == EffectType.COLOR_CURVE.id) {
            selectColorCurveEffect(effect)
        } else if (effect.effectId == EffectType.HSL.id) {
            selectHSLEffect(effect)
        } else if (effect.effectId == EffectType.DEPTH_IMG.id) {
            selectDepthImg()
        } else {
            selectAnimConfig(effect.effectName, effect)
        }
    }

    /**
     * Opens an editor for an effect id supplied from outside, once a layer is available.
     * launchWhenCreated only runs the block while the lifecycle is at least CREATED. After the
     * wait it returns if there is still no layer, and a null id does nothing. The known string ids
     * open their dedicated editors. Any other id is fetched through getEffectById, and
     * MainMenuLoadedAnimCallback handles the result.
     */
    fun loadAnimEffectById(effectId: String?) {
        lifecycleScope.launchWhenCreated {
            // Wait up to 20 * 100 ms for the current layer to become available
            var count = 0
            while (viewModel.curLayer.value == null && count < 20) {
                delay(100L)
                count++
            }
            val layer = viewModel.curLayer.value ?: return@launchWhenCreated
            val groupElement = layer.groupElement
            // Waits for the group element's native id before any editor is opened on the layer.
            groupElement.waitJniIdCreated()
            if (effectId != null) {
                when (effectId) {
                    "distortion" -> selectDistortionKeyFrame()
                    "deformity" -> selectDeformityKeyFrame()
                    "blink" -> selectBlink()
                    "swing" -> selectSwingConfig()
                    "3dphoto" -> selectDepthImg()
                    "pointSwing" -> selectPointSwingDialog()
                    else -> viewModel.getEffectById(effectId, MainMenuLoadedAnimCallback(this@WallpaperMainMenu))
                }
            }
        }
    }

    /**
     * Central dispatcher for the ids used by the effect menu. Each branch logs its stats label and
     * then routes the request. The VIP-gated branches stop when checkVip2 returns false.
     * PointSwing and RectSwing exclude each other: each first offers to delete the other kind of
     * swing on the layer, and opens its own editor only after that.
     */
    fun showMenuById(id: WallpaperMenuViewModel.MenuId) {
        when (id) {
            WallpaperMenuViewModel.MenuId.Effect -> {
                Stats.create(EditStats::class.java).secondMenuClick("特效")
                selectAnim()
            }
            WallpaperMenuViewModel.MenuId.D3Pic -> {
                Stats.create(EditStats::class.java).secondMenuClick("深度图")
                selectDepthImg()
            }
            WallpaperMenuViewModel.MenuId.MattingPic -> {
                Stats.create(EditStats::class.java).secondMenuClick("智能抠图")
                selectMattingPic(EditType.ERASER)
            }
            WallpaperMenuViewModel.MenuId.ColorEdit -> {
                Stats.create(EditStats::class.java).secondMenuClick("调节")
                selectMediaEditEffect()
            }
            WallpaperMenuViewModel.MenuId.KeyFrame -> {
                Stats.create(EditStats::class.java).secondMenuClick("运动")
                selectKeyFrameEffect()
            }
            WallpaperMenuViewModel.MenuId.PointSwing -> {
                Stats.create(EditStats::class.java).secondMenuClick("节点摇摆")
                // Point swing needs VIP. removeSwing checks for an existing rect swing first and
                // runs the editor as its continuation.
                if (checkVip2(RewardVipDialog.TYPE.PointSwing)) {
                    removeSwing {
                        selectPointSwingDialog()
                    }
                }
            }
            WallpaperMenuViewModel.MenuId.RectSwing -> {
                Stats.create(EditStats::class.java).secondMenuClick("矩形摇摆")
                // The mirror of the branch above: after the VIP check, an existing point swing
                // must be deleted before the rect swing editor opens.
                if (checkVip2(RewardVipDialog.TYPE.RectSwing)) {
                    removePointSwing {
                        selectSwingConfig()
                    }
                }
            }
            WallpaperMenuViewModel.MenuId.Distortion -> {
                Stats.create(EditStats::class.java).secondMenuClick("变形运镜")
                if (!checkVip2(RewardVipDialog.TYPE.Distortion)) {
                    return
                }
                selectDistortionKeyFrame()
            }
            WallpaperMenuViewModel.MenuId.Deformity -> {
                Stats.create(EditStats::class.java).secondMenuClick("畸变运镜")
                if (!checkVip2(RewardVipDialog.TYPE.Deformity)) {
                    return
                }
                selectDeformityKeyFrame()
            }
            WallpaperMenuViewModel.MenuId.MixMode -> {
                Stats.create(EditStats::class.java).secondMenuClick("混合模式")
                selectBlendType()
            }
            WallpaperMenuViewModel.MenuId.ColorPick -> {
                Stats.create(EditStats::class.java).secondMenuClick("色度抠图")
                selectColorFilter()
            }
            WallpaperMenuViewModel.MenuId.Mask -> {
                Stats.create(EditStats::class.java).secondMenuClick("蒙版")
                selectMattingPic(EditType.MASK)
            }
            // A group layer with groupType 1 goes straight to editBound. Any other
            // EffectsLayerImpl opens the bound list, and other layer types get an "operation not
            // supported" toast. With no current layer nothing happens.
            WallpaperMenuViewModel.MenuId.Bound -> {
                Stats.create(EditStats::class.java).secondMenuClick("编辑边框")
                val layer = viewModel.curLayer.value
                layer?.apply {
                    when (layer) {
                        is EffectsLayerImpl -> {
                            if (layer.isGroup && layer.groupType == 1) {
                                editBound(layer)
                            } else {
                                selectBound()
                            }
                        }
                        else -> {
                            showCenterToast("不支持该操作")
                        }
                    }
                }
            }
            WallpaperMenuViewModel.MenuId.PicRemove -> {
                Stats.create(EditStats::class.java).secondMenuClick("图片消除")
                toPicRemove()
            }
            WallpaperMenuViewModel.MenuId.PicFix -> {
                Stats.create(EditStats::class.java).secondMenuClick("画质修复")
                toPicFix()
            }
            WallpaperMenuViewModel.MenuId.Filter -> {
                Stats.create(EditStats::class.java).secondMenuClick("滤镜")
                selectFilter()
            }
            // Seeds the slider from the layer's alpha, for example alpha 0.35 gives progress 35.
            // It then flips editMaterialAlpha, but only when that LiveData already holds a value.
            WallpaperMenuViewModel.MenuId.Alpha -> {
                Stats.create(EditStats::class.java).secondMenuClick("透明度")
                viewModel.curLayer.value?.apply {
                    this.groupElement?.elementData?.apply {
                        mBinding.sbMaterialAlpha.progress = (this.alpha * 100).toInt()
                    }
                }
                viewModel.editMaterialAlpha.value?.apply {
                    viewModel.editMaterialAlpha.value = !this
                }
            }
            WallpaperMenuViewModel.MenuId.Copy -> {
                Stats.create(EditStats::class.java).secondMenuClick("复制")
                copyLayer()
            }
            // Horizontal and vertical mirroring both go through mirrorLayer, which accepts only
            // IPicEffectLayer layers.
            WallpaperMenuViewModel.MenuId.MirrorH -> {
                Stats.create(EditStats::class.java).secondMenuClick("水平翻转")
                val cLayer = viewModel.curLayer.value
                cLayer?.apply {
                    mirrorLayer(this, MirrorType.MIRROR_H)
                }
            }
            WallpaperMenuViewModel.MenuId.MirrorV -> {
                Stats.create(EditStats::class.java).secondMenuClick("垂直翻转")
                val cLayer = viewModel.curLayer.value
                cLayer?.apply {
                    mirrorLayer(this, MirrorType.MIRROR_V)
                }
            }
            WallpaperMenuViewModel.MenuId.Delete -> {
                Stats.create(EditStats::class.java).secondMenuClick("删除-图层")
                removeLayer(true)
            }
            else -> {
            }
        }
    }

    /**
     * Looks up the tip stored by saveTip for the current effect. It returns when there is no
     * effect, no String tip, or an empty tip. tipId must already hold a value, because the !!
     * throws otherwise.
     */
    private fun showTip() {
        val curAnimEffect = viewModel.curAnimEffect ?: return
        val tips = viewModel.tips[curAnimEffect] as? String ?: return
        if (tips.length > 0) {
            // Each shown tip takes the next id. The delayed hide checks this id, so a later
            // showTip or dismissTip stops an older timer from hiding the newer state. For example,
            // with tipId at 3 this sets 4; if dismissTip then posts 5 before five seconds pass,
            // the timer sees 5, which is not 4, and does nothing.
            val tipId = (viewModel.tipId.value!!) + 1
            viewModel.tip.postValue(tips)
            viewModel.tipId.postValue(tipId)
            viewModel.showTip.postValue(true)
            // Hide the tip after 5 s unless a newer tip has been shown meanwhile
            Schedulers.io().scheduleDirect({
                if (tipId == viewModel.tipId.value!!) {
                    viewModel.showTip.postValue(false)
                }
            }, 5 * 1000L, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Moves tipId on by one so that any pending hide timer no longer matches its own id, then
     * hides the tip immediately.
     */
    internal fun dismissTip() {
        val tipId = (viewModel.tipId.value!!) + 1
        viewModel.tipId.postValue(tipId)
        viewModel.showTip.postValue(false)
    }

    /**
     * Mask defaults are reset only when an effect is current; otherwise the mask config keeps its
     * state.
     */
    private fun setMaskConfigDefault() {
        if (viewModel.curAnimEffect != null) {
            maskConfigViewModel.reset()
        }
    }

    /**
     * Opens the brush configuration over paintCircleView. While it is open, paintConfig is marked
     * selected and the animation config dialog is hidden; that dialog is shown again on dismiss.
     */
    fun selectMaskConfig() {
        this.maskConfigDialog = SelectMaskConfigDialog(mBinding.paintCircleView).apply {
            show(act.supportFragmentManager, object : BaseHeightDialog.OnShowListener {
                override fun onStartView() {
                    mBinding.paintConfig.isSelected = true
                    hideHeightDialog(animEffectConfigDialog)
                }

                override fun onDismiss() {
                    maskConfigDialog = null
                    mBinding.paintConfig.isSelected = false
                    showHeightDialog(animEffectConfigDialog)
                }
            })
        }
    }

    /**
     * Adds an online animation effect to the current layer. isCreatingEffect blocks a second
     * request until the first one finishes or fails. The effect guide is shown even when
     * resource_id turns out to be null; in that case the method returns before the flag is set.
     * resource_id must parse as an Int. The failure callback clears the flag, cancels the delayed
     * loader, hides loading and shows a toast. On success, MainMenuAnimEffectSelected receives the
     * same job and the optional callback.
     */
    internal fun createAnimEffect(item: EffectListBean, call: ((effectId: String, effect: IWallpaperEffect) -> Unit)? = null) {
        if (viewModel.isCreatingEffect) {
            return
        }

        showEffectGuide(item)

        val resource_id = item.resource_id ?: return

        viewModel.isCreatingEffect = true
        // Show the loading dialog only if creation takes longer than 60 ms
        val job = lifecycleScope.launch {
            delay(60L)
            setLoadingDialog(true)
        }
        // A current layer that is not an IEffectsLayer cannot take effects. The flag is cleared
        // and the job is cancelled before its 60 ms delay ends, so no loading dialog appears.
        val layer = viewModel.curLayer.value
        if (layer is IEffectsLayer) {
            LogUtils.e("createAnimEffect")
            mEngineViewModel.effectsLayerAddEffect(
                layer,
                effectId = resource_id.toInt(),
                effectName = item.title,
                guideId = item.ex_id,
                isNew = item.is_new == "1",
                isSupportMask = true,
                effectJsonFileZip = item.resource_url,
                previewImg = item.pre_img_url,
                defaultParamValue = item.getParamList(),
                paramSortValue = item.getParamOrder(),
                createFailure = { type ->
                    viewModel.isCreatingEffect = false
                    job.cancel()
                    setLoadingDialog(false)
                    ToastUtils.showShort("添加特效失败")
                },
                MainMenuAnimEffectSelected(layer, this, item, job, call)
            )
        } else {
            viewModel.isCreatingEffect = false
            job.cancel()
        }
    }


    /**
     * Creates a particle or material layer from a list item, guarded by isCreatingEffect. Items
     * with is_material "1" go down the online-layer path and return early; all other items become
     * a material effect layer. On the online path the flag is cleared at once, so another request
     * is not blocked while the download runs.
     */
    private fun createEffectMaterial(
        item: EffectListBean, call: (IWallpaperMaterialEffect) -> Unit
    ) {
        if (viewModel.isCreatingEffect) return

        item.resource_id?.let {
            viewModel.isCreatingEffect = true
            val layerLoadingCall = lifecycleScope.launch {
                delay(60L)
                setLoadingDialog(true)
            }

            if (item.is_material == "1") {
                viewModel.isCreatingEffect = false
                viewModel.addOnlineLayer(item.resource_url, {
                    showCenterToast(it)
                    layerLoadingCall.cancel()
                    setLoadingDialog(false)
                }) { layer, displayW, displayH ->
                    layer.canCheck = false

                    // The GL viewport size is used when the surface and its viewport exist;
                    // otherwise both sides fall back to 1080.
                    val canvasH =
                        mEngineViewModel.avuProject.coreRender.glSurface?.viewport?.height
                            ?: 1080
                    val canvasW =
                        mEngineViewModel.avuProject.coreRender.glSurface?.viewport?.width
                            ?: 1080

                    // Scale the layer so that it covers the whole canvas
                    val scale = if ((displayH.toFloat() / displayW) > (canvasH.toFloat() / canvasW))
                        // The scale is the larger aspect ratio divided by the smaller one, so it
                        // is never below 1. For example, a 1000x2000 display on a 1080x1920
                        // canvas: 2.0 > 1.78, so the scale is 1080*2000/1920/1000 = 1.125.
                        canvasW.toFloat() * displayH / canvasH / displayW
                    else canvasH.toFloat() * displayW / canvasW / displayH
                    layer.setScale(scale, scale)

                    setLoadingDialog(false)
                    layerLoadingCall.cancel()
                }
                return
            }
            // Unlike createAnimEffect, an id that does not parse falls back to -1 instead of
            // throwing. The support flags are "1" string comparisons.
            val isQR = item.is_qr == "1"
            mEngineViewModel.createMaterialEffects(
                isQR, item.pre_img_url, it.toIntOrNull() ?: -1, item.title,
                item.ex_id, item.resource_url,
                item.is_support_scale == "1", item.is_support_mask == "1", item.getParamList(),
                item.getParamOrder(), {
                    viewModel.isCreatingEffect = false
                    ToastUtils.showShort(it)
                    layerLoadingCall.cancel()
                    setLoadingDialog(false)
                }
            ) {
                // On success, the tip is stored for the new effect before it becomes the current
                // layer. The creating flag is then cleared and the loading dialog hidden before
                // the caller's callback runs.
                it.getEffectParams { }
                saveTip(it, item.tips_txt)
                viewModel.setLayer(it)
                viewModel.isCreatingEffect = false

                layerLoadingCall.cancel()
                setLoadingDialog(false)
                call(it)
            }
        }
    }

    /**
     * Forwards to the config view model's refreshStep. selectAnimConfig and maskForceConfig call
     * it just before saveAnimStep.
     */
    private fun refreshAnimStep() {
        animConfigViewModel.refreshStep()
    }

    /**
     * Records the current mask mode, mask files and, for WallpaperMaskAnimEffectImpl effects, the
     * extent mask as a DrawStep in the config view model. It is called when a config panel opens
     * and after each reset, so the state at that moment is saved as a step.
     */
    fun saveAnimStep() {
        val step = SelectAnimEffectConfigDialog.DrawStep()
        step.maskMode = glViewController.getCurMaskMode()
        step.maskFiles = viewModel.curAnimEffect?.maskPicFile
        if (viewModel.curAnimEffect is WallpaperMaskAnimEffectImpl)
            step.extentMask = (viewModel.curAnimEffect as WallpaperMaskAnimEffectImpl).extentMask
        animConfigViewModel.saveStep(step)
    }

    /**
     * Blink items go to selectBlink, which builds the blink effect itself and ignores call. Every
     * other item goes through createAnimEffect.
     */
    private fun createEffect(item: EffectListBean, call: ((String, IWallpaperEffect) -> Unit)? = null) {
        if (item.resource_id == EffectType.BLINK.id.toString()) {
            selectBlink()
        } else {
            createAnimEffect(item, call)
        }
    }

    /** 清除效果 */
    internal fun removeEffect(effect: IWallpaperEffect?) {
        if (effect == null) return
        viewModel.tips.remove(effect)

        viewModel.curLayer.value?.let {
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
        val layer = viewModel.curLayer.value
        if (null != layer && layer is IWallpaperMaterialEffect) {
            viewModel.setEffect(layer)
            if (layer.isSupportMask) {
                maskForceConfig(layer)
            } else selectEffectMaterialConfig(
                layer.effectName.orEmpty(),
                layer
            )

        }
    }

    /**
     * 矩形摇摆效果
     * */
    private fun createSwingEffect(call: (SwingEffect) -> Unit = {}) {
        viewModel.curLayer.value?.let { curLayer ->
            if (curLayer is EffectsLayerImpl)
                mEngineViewModel.createSwingEffectLayer(curLayer, {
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
        viewModel.curLayer.value?.let { curLayer ->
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
        val curLayer = viewModel.curLayer.value
        if (null == curLayer) {
            call()
            return
        }

        if (curLayer is EffectsLayerImpl) {
            if (curLayer.getSwing() == null) {
                call()
                return
            }
            ConfirmDialog().setTitle("提示")
                .setContent("[矩形摇摆]不能和[节点摇摆]同时存在，请先删除[矩形摇摆]").setLeftClick("取消") {}
                .setRightClick("删除", MainMenuRemoveSwingThen(curLayer, call)).show(act.supportFragmentManager, "deleteSwing")
        } else call()
    }

    /**
     * 移除节点摇摆效果
     * */
    private fun removePointSwing(call: () -> Unit) {
        val curLayer = viewModel.curLayer.value
        if (null == curLayer) {
            call()
            return
        }

        if (curLayer is EffectsLayerImpl) {
            if (curLayer.getPointSwingEffect() == null) {
                call()
                return
            }
            ConfirmDialog().setTitle("提示")
                .setContent("[节点摇摆]不能和[矩形摇摆]同时存在，请先删除[节点摇摆]").setLeftClick("取消") {}
                .setRightClick("删除", MainMenuRemovePointSwingThen(curLayer, call)).show(act.supportFragmentManager, "deletePointSwing")
        } else call()
    }

    /**     选择动画效果, 并显示效果参数配置面板   */
    fun selectAnimConfig(animName: String?, animEffect: IWallpaperEffect) {
        mEngineViewModel.avuProject.timeController.seekTo(0)
        viewModel.showMaskMenu.value = true
        keyFrameEnable(false)
        setMaskConfigDefault()
        glViewController.setEffect(animEffect)
        showTip()
        viewModel.editStatus.postValue(1)
        mBinding.swPaintOrEraser.isChecked = false
        refreshAnimStep()
        saveAnimStep()
        animEffectConfigDialog = SelectAnimEffectConfigDialog()
        animEffectConfigDialog?.setAnimEffect(animName = animName, animEffect = animEffect)
        animEffectConfigDialog?.setListener(object : SelectAnimEffectConfigDialog.OnConfigListener {
            override fun paramChange(name: String, value: String) {
                glViewController.paramChange(name, value)
            }
            override fun onMaskOpen(open: Boolean) {
                glViewController.openMask(open)
                mBinding.maskSwitch.isChecked = open
            }
            // The slider shows the size times 100, so a size of 0.25 becomes progress 25. The size
            // itself is forwarded to the GL controller unchanged.
            override fun onChangePaintSize(size: Float) {
                mBinding.sbPaintSize.progress = (size * 100).toInt()
                glViewController.changePaintSize(size)
            }
            // Cancel while a parent list is open removes the effect that was just added and shows
            // the matching list again: the light list for a LightEffectsLayerImpl, the animation
            // list otherwise. Confirm, or cancel with no list open, dismisses that list instead.
            // In every case the current effect is then cleared in both viewModel and
            // glViewController.
            override fun onClickPost(post: Boolean) {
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
                viewModel.setEffect(null)
                glViewController.setEffect(null)
            }
            // Resets the GL state, then saves a new step, so later steps start from the reset
            // state.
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
                // decodeFile returns null for an unreadable file, so the mode is applied with a
                // null bitmap in that case, just as when no path is given.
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

            // The preview stays shrunk when the animation list is still open beneath this dialog.
            // Mask mode, surface offset, playback, editStatus, the layer list and the tip are all
            // reset. The field is set to null so the next selectAnimConfig builds a new dialog.
            override fun onDismiss() {
                keyFrameEnable(true)
                if (animEffectDialog == null) {
                    restorePreview()
                }
                viewModel.showMaskMenu.value = false
                glViewController.openMask(false)
                glViewController.setMaskMode(MaskMode.MODE_NULL, null)
                mBinding.flSurfaceview.x = 0f
                mBinding.flSurfaceview.y = 0f
                startPlay( true)
                animEffectConfigDialog = null
                viewModel.editStatus.postValue(0)
                groupLayerView.refreshItem()
                dismissTip()
            }
        })
    }

    /**     选择动画效果    */
    internal fun selectAnim() {
        if (animEffectDialog == null) {
            animEffectDialog = SelectAnimEffectDialog(viewModel.curLayer.value)
            animEffectDialog?.setListener(object : SelectAnimEffectDialog.OnEffectSelectListener {
                override fun onClickEffect(item: EffectListBean) {
                    Stats.create(EditStats::class.java).effectClick(item.title.toString())
                    createEffect(item)
                }

                // Opens the layer panel and marks the current layer as selected in it.
                override fun onClickLayerManager() {
                    viewModel.showLayer.value = true
                    viewModel.curLayer.value?.let { groupLayerView.setSelect(it) }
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
        lifecycleScope.launchWhenCreated {
            if (viewModel.curLayer.value == null) {
                showCenterToast("请先选中要添加特效的图层")
                return@launchWhenCreated
            }
            val curLayerImpl = viewModel.curLayer.value as EffectsLayerImpl

            curLayerImpl.setTempElementData()
            val effect = effectImpl ?: mEngineViewModel.createBlinkEffect(curLayerImpl)
            val curAnimEffect = effect as WallpaperMaskAnimEffectImpl

            val blinkEffect = curAnimEffect.effect as BlinkEffect

            val eyeLinesView = EyeLinesView(act)
            // The parameter values are parsed as Float and then truncated, so "2.0" or "2.7" both
            // give 2.
            eyeLinesView.initModel(blinkEffect.lowerEyelidSportParam.value.toFloat().toInt())
            eyeLinesView.eysNum = blinkEffect.eyesNumberParam.value.toFloat().toInt()

            eyeLinesView.previewView = mBinding.avuPreviewView

            eyeLinesView.setListener(BlinkEyeViewListener(blinkEffect, eyeLinesView, eyeLinesView))
            mBinding.flEffectViewRootPreViewSize.addView(eyeLinesView)
            // Control points are restored only after the view has been added and its posted
            // runnable runs, so the view is attached before it receives points.
            eyeLinesView.post {
                // 仅在已有控制点时恢复
                blinkEffect.controllerPoints.takeIf { it.isNotEmpty() }?.apply {
                    eyeLinesView.setControlPointList(this)
                }
            }


            // The dialog and its listeners share the same effect, eye view and layer, so closing
            // or confirming the dialog can act on both the effect and the overlay view.
            commonEffectDialog = CommonEffectDialog(curAnimEffect, curLayerImpl)
            commonEffectDialog?.setListener(
                BlinkConfigListener(
                    this@WallpaperMainMenu,
                    effect,
                    eyeLinesView,
                    blinkEffect
                )
            )
            commonEffectDialog?.show(
                act.supportFragmentManager,
                BlinkDialogShowListener(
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
            keyFrameEnable(false)
            createSwingEffect { swingEffect ->
                lifecycleScope.launchWhenCreated {
                    SwingConfigTask(this@WallpaperMainMenu, swingEffect, deformSwingEditView).run()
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
        deformSwingEditView?.avuProject = mEngineViewModel.avuProject
        deformSwingEditView?.previewView = mBinding.avuPreviewView
        mBinding.flEffectViewRoot.addView(deformSwingEditView)
        return deformSwingEditView
    }

    /**
     * Removes the rect swing view from flEffectViewRoot and clears the field; it does nothing when
     * no view exists. It is internal, so code outside this class can end the editing session.
     */
    internal fun removeDeformSwingEffectView() {
        LogUtils.w("----->removeDeformSwingEffectView")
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
            pointSwingEditView.originalOffset = viewModel.originalOffset
            pointSwingEditView.originalScale = viewModel.originalScale
            pointSwingEditView.originalRotation = viewModel.originalRotation
            createSuperDistortionEffect { superDistortionEffect ->
                lifecycleScope.launchWhenCreated {
                    showPointSwingDialog(superDistortionEffect, pointSwingEditView)
                }
            }
        }
    }


    // 点摆编辑控件
    private fun createPointSwingEditView(): PointSwingEditView? {
        LogUtils.w("----->createPointSwingEditView")
        val mPointSwingEditView = PointSwingEditView(act)
        pointSwingEditView = mPointSwingEditView
        mPointSwingEditView.avuProject = mEngineViewModel.avuProject
        pointSwingEditView?.previewView = mBinding.avuPreviewView
        mBinding.flEffectViewRoot.addView(mPointSwingEditView)
        return pointSwingEditView
    }

    // 移除点摆编辑控件
    fun removePointSwingEditView() {
        LogUtils.w("----->removePointSwingEditView")
        if (pointSwingEditView != null) {
            mBinding.flEffectViewRoot.removeView(pointSwingEditView)
            pointSwingEditView = null
        }
    }

    // 选择 特效关键帧
    private fun selectKeyFrameEffect(defaultSelect: String = "") {
        val curLayer = viewModel.curLayer.value
        if (curLayer != null) {
            val oldElementData = ElementDataTool.saveElementData(curLayer.groupElement)
            if (curLayer is EffectsLayerImpl) {
                mEngineViewModel.stopPlay()
                mEngineViewModel.seekToMs(0L)
                keyFrameDialog = ElementKeyFrameDialog(
                    layer = curLayer,
                    engineViewModel = mEngineViewModel,
                    glViewController = glViewController,
                    switchCanvas = mBinding.switchCanvas,
                    btnResetKeyFrame = mBinding.btnResetKeyFrame,
                    boundView = mBinding.wallpaperBoundView,
                    defaultSelect = defaultSelect,
                ).apply {
                    setKeyFrameListener(object : ElementKeyFrameDialog.KeyFrameListener {
                        override fun showLoading(startPlay: Boolean) {
                            setLoadingDialog(startPlay)
                        }
                    })
                }

                keyFrameDialog?.show(act.supportFragmentManager, object :
                    BaseHeightDialog.OnShowListener {
                    override fun onStartView() {
                        viewModel.editStatus.postValue(2)
                        // 记录编辑关键帧状态，退出是重置
                        viewModel.keyframeEditStatus.value = 1
                        scalePreview(keyFrameDialog)
                    }

                    // Clears editKeyFrameType on the layer and restarts playback before the undo
                    // step is recorded.
                    override fun onDismiss() {
                        viewModel.editStatus.postValue(0)
                        viewModel.keyframeEditStatus.value = 0
                        keyFrameDialog = null
                        curLayer.editKeyFrameType = ""
                        restorePreview()
                        startPlay(true)

                        stepViewModel.remark(ElementDataStep(curLayer.groupElement, oldElementData))
                    }
                })
            }
        }
    }

    // 点击混合类型
    private fun selectBlendType() {
        if (blendDialog == null) {
            blendDialog = BlendModeDlg(
                viewModel.curLayer.value?.
                groupElement?.elementData?.maskMode?.type ?: 0
            ).apply {
                setListener(object : BlendModeDlg.OnBlendSelectListener {
                    override fun onClickEffect(blendType: Int) {
                        viewModel.curLayer.value?.groupElement?.elementData?.maskMode =
                            EleMaskMode.getByType(blendType)
                    }
                })
            }
            blendDialog?.setShowListener(object : BaseHeightDialog.OnShowListener {
                override fun onStartView() {
                    scalePreview(blendDialog)
                }

                override fun onDismiss() {
                    blendDialog = null
                    viewModel.setEffect(null)
                    startPlay(true)

                    restorePreview()
                }
            })
        }
        showHeightDialog(blendDialog)
    }

    // 材质设置
    private fun materialSetting() {
        viewModel.curLayer.value?.let { layer ->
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
        mDistortionEffectView.avuProject = mEngineViewModel.avuProject
        distortionEffectView?.previewView = mBinding.avuPreviewView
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

    /**
     * Opens the deformity keyframe editor for an EffectsLayerImpl after stopping playback and
     * seeking to 0. The canvas tip, switch and label are hidden while it is open; onDismiss shows
     * the switch and label again.
     */
    private fun selectDeformityKeyFrame() {
        val layer = viewModel.curLayer.value
        if (layer is EffectsLayerImpl) {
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

                // The dialog asks for the edit view through this callback. The view is created if
                // missing, the shared view model is attached and, when an effect is given,
                // initialised from it. Showing the view binds fullscreenTouchView to it, to
                // flSurfaceview and to animMoveY, so touches across the screen reach the view.
                // Hiding the view unbinds them.
                override fun showDistortionView(
                    show: Boolean,
                    effect: DistortionEffect?
                ): DeformityView? {
                    if (deformityiew == null) {
                        createDeformityView()
                    }
                    this@WallpaperMainMenu.deformityiew?.viewModel = mDeformityViewModel
                    mDeformityViewModel.mEngineViewModel = mEngineViewModel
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
                        viewModel.editStatus.postValue(2)
                        viewModel.keyframeEditStatus.value = 1
                        scalePreview(deformityKeyFrameDialog)
                    }

                    // Hides and unbinds the touch overlay, resets the edit flags, restores the
                    // preview and playback, and removes the deformity view. The next session
                    // creates a fresh view.
                    override fun onDismiss() {
                        mBinding.fullscreenTouchView.visibility = View.GONE
                        viewModel.editStatus.postValue(0)
                        viewModel.keyframeEditStatus.value = 0
                        deformityKeyFrameDialog = null
                        layer.editKeyFrameType = ""
                        restorePreview()
                        startPlay(true)
                        removeDeformityView()
                        mBinding.fullscreenTouchView.unBindView()
                        mBinding.switchCanvas.visibility = View.VISIBLE
                        mBinding.tvCanvas.visibility = View.VISIBLE
                    }
                })
        }
    }

    /**
     * Opens the distortion keyframe editor for an EffectsLayerImpl after stopping playback and
     * seeking to 0. The canvas tip and switch listeners are installed again on each call.
     */
    private fun selectDistortionKeyFrame() {
        val layer = viewModel.curLayer.value
        if (layer is EffectsLayerImpl) {
            mEngineViewModel.stopPlay()
            mEngineViewModel.seekToMs(0L)
            mBinding.canvasTip.onClick {
                ToastUtils().setGravity(
                    Gravity.CENTER,
                    0,
                    0
                ).setDurationIsLong(true).show(canvasScaleTip)
            }
            // With the switch on, canvas scaling is enabled and the full-screen touch overlay is
            // hidden, so gestures reach the canvas. With it off, the overlay is shown again.
            mBinding.switchCanvas.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    ToastUtils().setGravity(
                        Gravity.CENTER,
                        0,
                        0
                    ).setDurationIsLong(false).show(canvasScaleTip)
                }
                glViewController.scaleCanvas = isChecked
                mBinding.fullscreenTouchView.visibility = if (isChecked) View.GONE else View.VISIBLE
            }
            // The listener is installed before this line. If the switch was left on, switching it
            // off fires the listener, which disables canvas scaling and shows the overlay. A
            // switch that is already off does not notify.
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

                // Same pattern as the deformity callback: the view is created if missing, the
                // effect is assigned, and the touch overlay is bound or unbound to match the
                // visibility.
                override fun showDistortionView(
                    show: Boolean,
                    effect: DistortionEffect?
                ): DistortionEffectView? {
                    if (distortionEffectView == null) {
                        createDistortionEffectView()
                    }
                    distortionEffectView?.effect = effect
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
                        layer.editKeyFrameType = ""
                        restorePreview()
                        startPlay(true)
                        removeDistortionEffectView()
                        mBinding.fullscreenTouchView.unBindView()
                    }
                })
        }
    }


    /**
     * Opens the filter list with the stored filter id and strength. An empty or null id removes
     * the filter from the current layer. Otherwise the id is stored, and the filter is applied at
     * the stored strength when a path is given. The layer argument may be null when no layer is
     * selected.
     */
    private fun selectFilter() {
        val selectFilterDialog = SelectFilterDialog.getInstance(
            viewModel.filter,
            viewModel.filterStrength,
            viewModel,
            object : SelectFilterDialog.OnFilterListener {
                override fun onFilterChange(id: String?, path: String?) {
                    if (TextUtils.isEmpty(id)) {
                        mEngineViewModel.removeFilter(viewModel.curLayer.value)
                    } else {
                        if (id != null) viewModel.filter = id
                        if (path != null) mEngineViewModel.addFilter(
                            path,
                            viewModel.filterStrength,
                            viewModel.curLayer.value
                        )
                    }
                }

                // Stores the strength, applies it, and records the slider value for the current
                // filter id. For example, 0.8 stores 80 under that id.
                override fun onrStrengthChange(strength: Float) {
                    viewModel.filterStrength = strength
                    mEngineViewModel.changeFilterStrength(
                        viewModel.filterStrength,
                        viewModel.curLayer.value
                    )
                    viewModel.filterStrengthSeekBarValList[viewModel.filter] =
                        (viewModel.filterStrength * 100).toInt()
                }

                override fun onFilterVisible(visible: Boolean) {
                    mEngineViewModel.filterVisible(visible, viewModel.curLayer.value)
                }
            })
        selectFilterDialog.setShowListener(object : BaseHeightDialog.OnShowListener {
            override fun onStartView() {
                // Shrinks the preview with an extra offset of 36 dp, converted to pixels, for this
                // dialog.
                scalePreview(selectFilterDialog, -SizeUtils.dp2px(36f).toFloat())
            }

            override fun onDismiss() {
                restorePreview()
            }
        })
        selectFilterDialog.show(act.supportFragmentManager)
    }


    /**
     * Stops playback and opens the audio picker with the current audio path, volume and trim
     * range. A trim can be at most 15 000 ms. The delete button is shown. SelectAudioListener
     * receives this menu and act twice.
     */
    private fun selectAudio() {
        isSelectAudio = true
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
                SelectAudioListener(
                    this@WallpaperMainMenu,
                    act,
                    act
                )
            ).build().show(act.supportFragmentManager)
    }


    /**
     * Matting is offered only for IPicEffectLayer layers whose first child element is a video,
     * animated WebP, GIF, APNG, picture, shape or group. Other element types get a toast, and a
     * layer without children returns silently.
     */
    private fun selectMattingPic(curEditType: EditType) {
        val curLayerVal = viewModel.curLayer.value
        if (curLayerVal is IPicEffectLayer) {
            val content = (curLayerVal.groupElement as? AVUGroupElement)?.getElements()?.getOrNull(0)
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
    private fun showMattingDialog(layer: ILayer, curEditType: EditType) {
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
                glViewController.scaleCanvas = enable
            }

            override fun showLoading(show: Boolean) {
                mattingDialog.lifecycleScope.launch {
                    MattingLoadingTask(mattingDialog, show).run()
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
                // Saves the background colour and sets it to 0, which is fully transparent as an
                // ARGB int. It then hides the bound, enables canvas scaling and enters only the
                // current layer's group, so that layer is edited on its own. editCropStatus is 1
                // while the dialog is open.
                override fun onStartView() {
                    mBinding.showCurLayer.visibility = View.VISIBLE
                    viewModel.oldBackgroundColor = mEngineViewModel.backgroundColor
                    mEngineViewModel.changeBackgroundColor(0)
                    mBinding.wallpaperBoundView.showBound = false
                    glViewController.scaleCanvas = true
                    mEngineViewModel.onlyEnterGroup(viewModel.curLayer.value)
                    scalePreview(mattingDialog.height)
                    viewModel.editCropStatus.postValue(1)
                    keyFrameEnable(false)
                }

                // Restores the saved background colour, the bound, keyframes and the preview
                // position. It resets both status flags and calls showAll on the engine view
                // model, so the whole scene is shown again.
                override fun onDismiss() {
                    mBinding.showCurLayer.visibility = View.GONE
                    mEngineViewModel.changeBackgroundColor(viewModel.oldBackgroundColor)
                    mBinding.wallpaperBoundView.showBound = true
                    keyFrameEnable(true)
                    glViewController.scaleCanvas = false
                    restorePreview()
                    mBinding.flSurfaceview.x = 0f
                    mBinding.flSurfaceview.y = 0f
                    viewModel.editStatus.postValue(0)
                    viewModel.editCropStatus.postValue(0)
                    mEngineViewModel.showAll()
                    groupLayerView.refreshItem()
                }
            })
    }


    /**
     * Opens chroma matting for an EffectsLayerImpl after seeking to 0 and disabling keyframes. The
     * listener receives the LiveData itself rather than its value, so it can read the selection as
     * it stands later.
     */
    private fun selectColorFilter() {
        val curLayer = viewModel.curLayer
        val curLayerVal = curLayer.value
        if (curLayerVal is EffectsLayerImpl) {
            mEngineViewModel.avuProject.timeController.seekTo(0)
            keyFrameEnable(false)
            val colorFilterDialog = SelectMattingColorDialog(curLayerVal, glViewController)
            // 添加回调
            colorFilterDialog.listener = MattingColorConfigListener(curLayer, this)
            colorFilterDialog.show(
                act.supportFragmentManager,
                object : BaseHeightDialog.OnShowListener {
                    override fun onStartView() {
                        scalePreview(colorFilterDialog.height)
                        mBinding.wallpaperBoundView.showPoint = false
                    }

                    // Shows the bound points again, turns keyframes back on, closes the GL colour
                    // picker and resets the preview position and status.
                    override fun onDismiss() {
                        mBinding.wallpaperBoundView.showPoint = true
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
     * Runs the VIP check only when showPicRemove holds 2. The current layer must be an
     * EffectsLayerImpl whose content element exists, is not a merged group, and has a static image
     * source. Each failed check shows a toast and returns.
     */
    private fun toPicRemove() {
        val oldVal = mEngineViewModel.showPicRemove.value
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
        val contentElement = curLayer.contentElement?.avuElement
        if (contentElement == null) {
            showCenterToast("当前图层不支持图片消除")
            return
        }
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
                            ProviderManager.providers.remove(WallpaperAppProvider::class.java)
                            null
                        }
                    }
                }
                found
            }
            // The result goes to PicRemoveResultHandler. With no registered provider class, or
            // when instantiation fails, a NullPointerException naming the provider interface is
            // thrown.
            if (picRemove != null) {
                picRemove.toBundleAction(act, bundle, PicRemoveResultHandler)
            } else {
                val providerName = WallpaperAppProvider::class.java.simpleName
                throw NullPointerException("not found provider impl : $providerName , please check @Provider")
            }
        } else {
            showCenterToast("合并组不支持图片消除")
        }
    }




    /**
     * Same VIP and layer checks as toPicRemove, here gated on showPicFix holding 2. It reads
     * getContentAvuElement instead of contentElement. The loading dialog is shown before the
     * provider lookup, and the result callback hides it.
     */
    private fun toPicFix() {
        mEngineViewModel.showPicFix.value?.let {
            if (it == 2) {
                if (!checkVip2(RewardVipDialog.TYPE.ImgFix)) {
                    return
                }
            }
        }

        val curLayer = viewModel.curLayer.value
        if (curLayer == null) {
            showCenterToast("未选中图层")
            return
        }
        if (curLayer !is EffectsLayerImpl) {
            showCenterToast("当前图层不支持画质修复")
            return
        }
        val contentAvuElement = curLayer.getContentAvuElement()
        if (contentAvuElement == null) {
            showCenterToast("当前图层不支持画质修复")
            return
        }
        if (contentAvuElement is AVUGroupElement) {
            showCenterToast("合并组不支持画质修复")
            return
        }
        val sourcePath = contentAvuElement.elementData.sourcePath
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
            var found = ProviderManager.providers[WallpaperAppProvider::class.java] as? WallpaperAppProvider
            if (found == null) {
                val providerClass = ProviderManager.providerClassMap[WallpaperAppProvider::class.java]
                if (providerClass != null) {
                    try {
                        val instance = providerClass.newInstance() as WallpaperAppProvider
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
                        ProviderManager.providers.remove(WallpaperAppProvider::class.java)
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
            // Acts only when the result reports success with a non-empty imgPath. The element data
            // is saved before setLayerSourcePath, so the ElementDataStep holds the state before
            // the repair and undo returns to the original image.
            if (result.getBoolean("success")) {
                val imgPath = result.getString("imgPath")
                imgPath?.let {
                    if (it.isNotEmpty()) {
                        val data = ElementDataTool.saveElementData(contentAvuElement)
                        viewModel.setLayerSourcePath(it)
                        stepViewModel.remark(ElementDataStep(contentAvuElement, data))
                    }
                }
            }
        }

    }

    /**
     * Builds a new adjust dialog on every call. A created effect becomes the current effect, and
     * remove deletes the current effect rather than the listed item. Canvas scaling is on and
     * editStatus is 2 while the dialog is open; dismiss turns both back and clears the effect in
     * both places.
     */
    private fun selectMediaEditEffect() {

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
                glViewController.scaleCanvas = true
                scalePreview(mediaEditEffectDialog)
                viewModel.editStatus.postValue(2)
            }

            override fun onDismiss() {
                glViewController.scaleCanvas = false
                mediaEditEffectDialog = null
                viewModel.setEffect(null)
                startPlay(true)
                glViewController.setEffect(null)
                restorePreview()
                viewModel.editStatus.postValue(0)
            }

        })
    }


    /**
     * Binds the effect to the GL controller and gives the dialog the first CurveTextureType
     * parameter, whenever getEffectParams delivers one. Post unbinds the effect whether post is
     * true or false.
     */
    private fun selectColorCurveEffect(effect: IWallpaperEffect) {

        glViewController.setEffect(effect)
        colorCurveDialog = ColorCurveDialog()
        effect.getEffectParams {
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

    /**
     * Same structure as the colour curve dialog, taking the first HSLType parameter instead.
     */
    private fun selectHSLEffect(effect: IWallpaperEffect) {
        hslDialog = HSLDialog()
        glViewController.setEffect(effect)
        effect.getEffectParams {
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

    /**
     * Shows the tip, sets editStatus to 2 and opens the material config for the given effect.
     */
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

                // Restores the preview only when the effect-material list is gone. It then shows
                // that list again through showHeightDialog and resets editStatus.
                override fun onDismiss() {
                    if (effectMaterialDialog == null) {
                        /**防止多级dialog关闭后恢复缩放，承接上面的动画*/
                        restorePreview()
                    }
                    showHeightDialog(effectMaterialDialog)
                    viewModel.editStatus.postValue(0)
                }
            })


    }

    /**
     * Shows loading until getParticleRes delivers the particle resources. It then turns on the
     * mask, sets the effect and saves the first draw step, the same preparation selectAnimConfig
     * does, and opens the particle dialog with the project, effect name, effect and those
     * resources.
     */
    private fun maskForceConfig(effect: IWallpaperMaterialEffect) {
        setLoadingDialog(true)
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
            refreshAnimStep()
            saveAnimStep()
            particleDialog = ParticleDialog()
            particleDialog?.setAnimEffect(mEngineViewModel.avuProject,effect.effectName,effect, it)
            particleDialog?.setListener(MainMenuMaskForceConfigListener(this))

            particleDialog?.show(act.supportFragmentManager, MainMenuMaskShowListener(this))
        }
    }



    /**
     * 选择素材
     */
    var selectMaterialDialog : SelectMaterialDialog?=null

    /**
     * Builds a new online material picker on every call; the picker's checkVip uses the Material
     * VIP type. Each picked item is checked against the layer limit, logged and added with
     * addOnlineLayer. Items refused by checkLayer add nothing.
     */
    private fun selectMaterial(){
        selectMaterialDialog = SelectMaterialDialog()
        selectMaterialDialog?.listener = object : SelectMaterialDialog.OnMaterialSelectListener {

            override fun checkVip(): Boolean {
                return checkVip2(RewardVipDialog.TYPE.Material)
            }

            override fun onClickMaterial(item: MaterialBean) {
                item?.let{

                    if (checkLayer("图层限制-素材")) {
                        val stats = Stats.create(EditStats::class.java)
                        stats.materialClick(it.tag_name.toString())

                        viewModel.addOnlineLayer(it.resource_url)
                    }
                }
            }
        }
        selectMaterialDialog?.show(act.supportFragmentManager, object : BaseHeightDialog.OnShowListener{
            override fun onStartView() {
                // 收缩预览
                mBinding.wallpaperBoundView.showEditBtn = true
                scalePreview(selectMaterialDialog)
            }

            // Records one LayerStep Add for the layer that is current when the picker closes, not
            // one step per added item. It then restores the preview, mask state, playback and
            // position, and refreshes the layer list.
            override fun onDismiss() {
                viewModel.curLayer.value?.let { layer ->
                    // 记录
                    stepViewModel.remark(LayerStep(layer, LayerStep.Type.Add))
                }
                restorePreview()
                mBinding.wallpaperBoundView.showEditBtn = false
                glViewController.openMask(false)
                glViewController.setMaskMode(MaskMode.MODE_NULL, null)
                mBinding.flSurfaceview.x = 0f
                startPlay(true)
                mBinding.flSurfaceview.y = 0f
                viewModel.editStatus.postValue(0)
                selectMaterialDialog = null
                //刷新图层列表
                groupLayerView.refreshItem()
            }
        })
    }



    // ----------------------------文字选择-------------------------------


    private fun selectText(isInit:Boolean){
        lifecycleScope.launchWhenCreated {
            FontTextTask(this@WallpaperMainMenu, isInit).run()
        }
    }



    /**
     * Builds the effect-material list only while the field is null. Selecting an item first
     * removes the current layer, so a new pick replaces the previous material layer. Cancelling
     * with post false also removes it.
     */
    private fun selectEffectMaterial(){
        if(effectMaterialDialog == null){
            effectMaterialDialog = SelectEffectMaterialDialog()
            effectMaterialDialog?.setListener(object : SelectEffectMaterialDialog.OnEffectMaterialListener {

                override fun onSelect(item: EffectListBean) {
                    removeLayer()
                    createEffectMaterial(item, EffectMaterialSelectListener(this@WallpaperMainMenu))
                }

                override fun clickPost(post: Boolean) {
                    if (!post){
                        removeLayer()
                    }
                }

                // Hides the list and opens the editor for the current layer. When editFore takes
                // the selectEffectMaterialConfig path, that dialog's onDismiss shows this list
                // again.
                override fun onClickEdit() {
                    hideHeightDialog(effectMaterialDialog)
                    editFore()
                }
            })
            effectMaterialDialog?.setShowListener(object : BaseHeightDialog.OnShowListener{
                override fun onStartView() {
                    scalePreview(effectMaterialDialog)
                }

                override fun onDismiss() {
                    effectMaterialDialog = null
                    restorePreview()
                }

            })
        }
        showHeightDialog(effectMaterialDialog)
    }


    /**
     * Creates a light layer sized to the preview view's current width and height. It then selects
     * that layer and shows the light list, building the list and its listeners only while the
     * field is null.
     */
    private fun selectLightEffect(){
        mEngineViewModel.createLightEffectsLayer(
            mBinding.avuPreviewView.width,
            mBinding.avuPreviewView.height
        ){ layer ->
            viewModel.setLayer(layer)
            if (lightEffectDialog == null) {

                lightEffectDialog = SelectLightEffectDialog()
                lightEffectDialog?.setListener(LightEffectSelectListener(this@WallpaperMainMenu))
                lightEffectDialog?.setShowListener(LightEffectShowListener(this@WallpaperMainMenu))
            }
            showHeightDialog(lightEffectDialog)
        }
    }

    /**
     * A null effect is ignored. A null tip is stored as null, which makes showTip return early for
     * that effect.
     */
    internal fun saveTip(effect:IWallpaperEffect?, tip:String?){
        effect?.let {
            viewModel.tips[it] = tip
        }
    }


    /**
     * Pushes the project's configured background colour to the engine before the picker opens, so
     * the picker starts from the saved value.
     */
    private fun selectBackground(){
        mEngineViewModel.changeBackgroundColor(mEngineViewModel.avuProject.config.backgroundColor)
        backgroundSelectDialog = SelectBackgroundDialog(mEngineViewModel)
        backgroundSelectDialog?.show(
            act.supportFragmentManager,
            object : BaseHeightDialog.OnShowListener {

                override fun onStartView() {
                    // 收缩预览
                    scalePreview(backgroundSelectDialog)
                }

                override fun onDismiss() {
                    restorePreview()
                    glViewController.openMask(false)
                    glViewController.setMaskMode(MaskMode.MODE_NULL, null)
                    mBinding.flSurfaceview.x = 0f
                    mBinding.flSurfaceview.y = 0f
                    startPlay(true)
                    viewModel.editStatus.postValue(0)
                    backgroundSelectDialog = null
                    //刷新图层列表
                    groupLayerView.refreshItem()
                }
            }
        )
    }

    /**
     * 比例选择
     */
    private fun selectRadio(){
        val dialog = SelectRatioDialog(true,mEngineViewModel.originRadio)
        dialog.setListener(RatioSelectListener(dialog, this))
        dialog.show(act.supportFragmentManager, "SelectRatioDialog")
    }

    /**
     * Applies a ConstraintLayout dimensionRatio string such as "9:16" to the preview. null removes
     * the ratio. The parent must be a ConstraintLayout for the cast to succeed. Assigning the
     * params back requests a new layout.
     */
    internal fun updateRatio(ratio:String?){
        mBinding.avuPreviewView.apply {
            val layoutParams: ViewGroup.LayoutParams = layoutParams
            val params: ConstraintLayout.LayoutParams =
                layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = ratio
            this.layoutParams = params
        }
    }

    /**
     * Converts milliseconds to whole seconds for the dialog, for example 15 500 ms shows as 15. A
     * change is written back as seconds times 1000, so 10 stores 10 000 ms. A null duration leaves
     * the value unchanged.
     */
    private fun selectDuration(){
        durationDialog = SelectDurationDialog((mEngineViewModel.avuProject.config.exportDurationMs / 1000).toInt())
        durationDialog?.setListener(object : SelectDurationDialog.OnDurationListener{
            override fun onDurationChange(duration: Int?) {
                duration?.let {
                    mEngineViewModel.avuProject.config.exportDurationMs = it * 1000L
                }
            }
        })
        durationDialog?.show(act.supportFragmentManager, "durationDialog")
    }

    // ----------------------------点击关闭-------------------------------

    /**
     * 刷新参数
     */
    fun refreshParam(){
        animEffectConfigDialog?.refreshParam()
        effectMaterialConfigDialog?.refreshParam()
    }

    /**
     * 拦截
     * true 表示拦截
     */
    fun backBefore():Boolean{
        if(deformityKeyFrameDialog?.isShowing == true){
            deformityKeyFrameDialog?.dismiss()
            return true
        }
        if(keyFrameDialog?.isShowing == true){
            keyFrameDialog?.dismiss()
            return true
        }
        if(fontDialog?.isShowing == true){
            fontDialog?.dismiss()
            return true
        }
        if(blendDialog?.isShowing == true){
            blendDialog?.dismiss()
            return true
        }
        if(distortionKeyFrameDialog?.isShowing == true){
            distortionKeyFrameDialog?.dismiss()
            return true
        }
        if(animEffectDialog?.isShowing == true){
            animEffectDialog?.dismiss()
            return true
        }
        if(mediaEditEffectDialog?.isShowing == true){
            mediaEditEffectDialog?.dismiss()
            return true
        }
        if(effectMaterialDialog?.isShowing == true){
            effectMaterialDialog?.dismiss()
            return true
        }
        return false
    }

}
