package com.brareto.wallpaper

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.brareto.engine.avu.effect.super_distortion.PointSwingEditView
import com.brareto.engine.avu.effect.super_distortion.def.DistortionEffectView
import com.brareto.engine.avu.effect.swing.DeformSwingEffectView
import com.brareto.stats.Stats
import com.brareto.wallpaper.aitask.AITaskController
import com.brareto.wallpaper.databinding.WallpaperActMainBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.stats.EditStats
import com.brareto.wallpaper.ui.dialog.BlendModeDlg
import com.brareto.wallpaper.ui.dialog.ColorCurveDialog
import com.brareto.wallpaper.ui.dialog.HSLDialog
import com.brareto.wallpaper.ui.dialog.MaterialSettingDialog
import com.brareto.wallpaper.ui.dialog.SelectAnimEffectConfigDialog
import com.brareto.wallpaper.ui.dialog.SelectAnimEffectDialog
import com.brareto.wallpaper.ui.dialog.SelectBackgroundDialog
import com.brareto.wallpaper.ui.dialog.SelectDurationDialog
import com.brareto.wallpaper.ui.dialog.SelectEffectMaterialConfigDialog
import com.brareto.wallpaper.ui.dialog.SelectEffectMaterialDialog
import com.brareto.wallpaper.ui.dialog.SelectLightEffectDialog
import com.brareto.wallpaper.ui.dialog.SelectMaskConfigDialog
import com.brareto.wallpaper.ui.dialog.SelectMediaEditEffectDialog
import com.brareto.wallpaper.ui.dialog.blink.CommonEffectDialog
import com.brareto.wallpaper.ui.dialog.bound.BoundEditDialog
import com.brareto.wallpaper.ui.dialog.bound.BoundListDialog
import com.brareto.wallpaper.ui.dialog.font.FontDialog
import com.brareto.wallpaper.ui.dialog.keyframe.DeformityKeyFrameDialog
import com.brareto.wallpaper.ui.dialog.keyframe.DistortionKeyFrameDialog
import com.brareto.wallpaper.ui.dialog.keyframe.ElementKeyFrameDialog
import com.brareto.wallpaper.ui.dialog.online_material.SelectMaterialDialog
import com.brareto.wallpaper.ui.dialog.particle.ParticleDialog
import com.brareto.wallpaper.ui.dialog.swing.SelectPointSwingConfigDialog
import com.brareto.wallpaper.ui.dialog.swing.SelectSwingConfigDialog
import com.brareto.wallpaper.ui.glview.GlViewController
import com.brareto.wallpaper.vm.WallpaperEngineViewModel
import com.brareto.wallpaper.vm.WallpaperMainViewModel
import com.brareto.wallpaper.vm.step.StepViewModel
import com.brareto.wallpaper.widget.deformity.DeformityView
import com.brareto.wallpaper.widget.deformity.DeformityViewModel0
import com.brareto.wallpaper.widget.grouplayerview.GroupLayerView

/**
 * Wires the main and per-layer menu buttons to their handlers. Each dialog and edit-view field
 * starts as null.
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
     * Read once at construction, so this menu shares the engine view model's StepViewModel
     * instance.
     */
    val stepViewModel: StepViewModel = mEngineViewModel.stepViewModel

    var lightEffectDialog: SelectLightEffectDialog? = null
    var commonEffectDialog: CommonEffectDialog? = null
    var swingEffectConfigDialog: SelectSwingConfigDialog? = null
    var pointSwingConfigDialog: SelectPointSwingConfigDialog? = null
    private var effectMaterialConfigDialog: SelectEffectMaterialConfigDialog? = null
    private var mediaEditEffectDialog: SelectMediaEditEffectDialog? = null
    private var maskConfigDialog: SelectMaskConfigDialog? = null

    var effectMaterialDialog: SelectEffectMaterialDialog? = null
    var fontDialog: FontDialog? = null
    private var isSelectAudio = false
    private var backgroundSelectDialog: SelectBackgroundDialog? = null
    private var durationDialog: SelectDurationDialog? = null
    private var blendDialog: BlendModeDlg? = null
    private var hslDialog: HSLDialog? = null
    private var colorCurveDialog: ColorCurveDialog? = null
    var particleDialog: ParticleDialog? = null
    var animEffectDialog: SelectAnimEffectDialog? = null
    private var animEffectConfigDialog: SelectAnimEffectConfigDialog? = null
    private var selectMaterialDialog: SelectMaterialDialog? = null
    private var materialSettingDialog: MaterialSettingDialog? = null
    private var boundListDialog: BoundListDialog? = null
    private var boundEditDialog: BoundEditDialog? = null
    private var distortionEffectView: DistortionEffectView? = null
    private var pointSwingEditView: PointSwingEditView? = null
    private var deformSwingEditView: DeformSwingEffectView? = null
    private var deformityiew: DeformityView? = null

    /**
     * Lazy, so the AITaskController and its two handlers are built only on first use, not when the
     * menu is constructed.
     */
    private val aiDepthController by lazy {
        AITaskController(act, act, AiDepthResultHandler(this), AiDepthRetryHandler(this))
    }

    private var keyFrameDialog: ElementKeyFrameDialog? = null
    private var distortionKeyFrameDialog: DistortionKeyFrameDialog? = null
    private var deformityKeyFrameDialog: DeformityKeyFrameDialog? = null
    private val mDeformityViewModel = DeformityViewModel0()

    private val canvasScaleTip = "画布操作打开后，可双指缩放整个画布\n如需操作画布外锚点，请关闭画布操作开关"
    private val picRemoveRequestCode = 999

    init {
        // Second-level menu buttons. Most of them only route a MenuId through showMenuById and
        // leave the selected layer as it is.
        with(mBinding.menuEffect) {
            // Consumes clicks on the menu background
            root.onClick { }
            // Hidden at setup regardless of the layout's default visibility.
            menuTextCl.visibility = View.GONE
            // Opens the same Bound menu as menuEditBound.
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
            menuDeleteLayerFore.onClick {
                // Stats labels are sent verbatim, so editing a string changes the reported event
                // name.
                Stats.create(EditStats::class.java).secondMenuClick("删除-粒子")
                // Passes true here, while editFore passes false to the same call.
                removeLayer(true)
            }

            menuEditFore.onClick {
                Stats.create(EditStats::class.java).secondMenuClick("编辑-粒子")
                editFore()
            }

            menuAddMaterial.onClick {
                // Cleared before the picker opens, so the picker runs with no selected layer.
                viewModel.setLayer(null)
                Stats.create(EditStats::class.java).secondMenuClick("添加")
                selectMaterial()
            }

            menuAlpha.onClick {
                showMenuById(WallpaperMenuViewModel.MenuId.Alpha)
            }

            menuEditText.onClick {
                Stats.create(EditStats::class.java).secondMenuClick("文字编辑")
                selectText(false)
            }

            menuLoop.onClick {
                Stats.create(EditStats::class.java).secondMenuClick("素材设置")
                materialSetting()
            }

            menuEditShape.onClick {
                Stats.create(EditStats::class.java).secondMenuClick("形状编辑")
                selectShape()
            }
        }

        // Top-level menu. Its menuColorEdit and menuFilter are different views from the same-named
        // buttons in menuEffect. These ones clear the layer and call the selectors directly
        // instead of going through showMenuById.
        with(mBinding) {
            menuAddLayer.onClick(action = {
                if (!checkLayer("图层限制-画中画")) {
                    return@onClick
                }
                viewModel.setLayer(null)
                Stats.create(EditStats::class.java).menuClick("画中画")
                selectSource()
            })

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

            // Unlike the menuEffect button of the same name, this opens the media edit dialog
            // directly after clearing the layer.
            menuColorEdit.onClick {
                viewModel.setLayer(null)
                Stats.create(EditStats::class.java).menuClick("调节")
                selectMediaEditEffect()
            }

            menuFilter.onClick {
                viewModel.setLayer(null)
                Stats.create(EditStats::class.java).menuClick("滤镜")
                selectFilter()
            }

            // Audio, background, ratio and duration never call setLayer(null), so they keep
            // whatever layer is currently selected.
            menuAudio.onClick { //音频设置
                Stats.create(EditStats::class.java).menuClick("音频")
                selectAudio()
            }

            menuLight.onClick {
                viewModel.setLayer(null)
                Stats.create(EditStats::class.java).menuClick("光效")
                selectLightEffect()
            }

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
     * Shares removeLayer with the delete button but passes false, and hands selectEffectMaterial
     * over as the follow-up action.
     */
    fun editFore() {
        removeLayer(false, {
            selectEffectMaterial()
        })
    }

}
