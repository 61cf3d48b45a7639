package com.brareto.wallpaper

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.brareto.effectui.glview.MaskMode
import com.brareto.stats.Stats
import com.brareto.wallpaper.bean.EffectListBean
import com.brareto.wallpaper.bean.MaterialBean
import com.brareto.wallpaper.databinding.WallpaperActMainBinding
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.stats.EditStats
import com.brareto.wallpaper.ui.dialog.BlendModeDlg
import com.brareto.wallpaper.ui.dialog.SelectAnimEffectConfigDialog
import com.brareto.wallpaper.ui.dialog.SelectAnimEffectDialog
import com.brareto.wallpaper.ui.dialog.SelectBackgroundDialog
import com.brareto.wallpaper.ui.dialog.SelectDurationDialog
import com.brareto.wallpaper.ui.dialog.SelectEffectMaterialConfigDialog
import com.brareto.wallpaper.ui.dialog.SelectEffectMaterialDialog
import com.brareto.wallpaper.ui.dialog.SelectLightEffectDialog
import com.brareto.wallpaper.ui.dialog.SelectMediaEditEffectDialog
import com.brareto.wallpaper.ui.dialog.SelectRatioDialog
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.ui.dialog.font.FontDialog
import com.brareto.wallpaper.ui.dialog.keyframe.DeformityKeyFrameDialog
import com.brareto.wallpaper.ui.dialog.keyframe.DistortionKeyFrameDialog
import com.brareto.wallpaper.ui.dialog.keyframe.ElementKeyFrameDialog
import com.brareto.wallpaper.ui.dialog.online_material.SelectMaterialDialog
import com.brareto.wallpaper.ui.dialog.vip.RewardVipDialog
import com.brareto.wallpaper.ui.glview.GlViewController
import com.brareto.wallpaper.vm.WallpaperEngineViewModel
import com.brareto.wallpaper.vm.WallpaperMainViewModel
import com.brareto.wallpaper.vm.step.StepViewModel
import com.brareto.wallpaper.vm.step.type.LayerStep
import com.brareto.wallpaper.widget.grouplayerview.GroupLayerView

class WallpaperMainMenu(
    private val act: WallpaperActivity,
    private val mBinding: WallpaperActMainBinding,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val mEngineViewModel: WallpaperEngineViewModel,
    private val viewModel: WallpaperMainViewModel,
    private val glViewController: GlViewController,
    private val groupLayerView: GroupLayerView,
    private val stepViewModel: StepViewModel
) : WallpaperBaseMenu() {

    private var animEffectConfigDialog: SelectAnimEffectConfigDialog? = null
    private var animEffectDialog: SelectAnimEffectDialog? = null
    private var blendDialog: BlendModeDlg? = null
    private var deformityKeyFrameDialog: DeformityKeyFrameDialog? = null
    private var distortionKeyFrameDialog: DistortionKeyFrameDialog? = null
    private var effectMaterialConfigDialog: SelectEffectMaterialConfigDialog? = null
    private var keyFrameDialog: ElementKeyFrameDialog? = null
    private var mediaEditEffectDialog: SelectMediaEditEffectDialog? = null

    /**
     * 选择素材
     */
    var selectMaterialDialog : SelectMaterialDialog?=null

    private fun selectMaterial(){
        selectMaterialDialog = SelectMaterialDialog()
        selectMaterialDialog?.setListener(object : SelectMaterialDialog.OnMaterialSelectListener{

            override fun checkVip(): Boolean {
                return checkVip2(RewardVipDialog.TYPE.Material)
            }

            override fun onClickMaterial(item: MaterialBean?) {
                item?.let{

                    // The click is counted in stats and the layer added only when checkLayer
                    // allows another layer.
                    if (checkLayer("图层限制-素材")) {
                        val stats = Stats.create(EditStats::class.java)
                        stats.materialClick(it.tag_name.toString())

                        viewModel.addOnlineLayer(it.resource_url)
                    }
                }
            }
        })
        selectMaterialDialog?.show(act.supportFragmentManager, object : BaseHeightDialog.OnShowListener{
            override fun onStartView() {
                // 收缩预览
                mBinding.wallpaperBoundView.setShowEditBtn(true)
                scalePreview(selectMaterialDialog)
            }

            override fun onDismiss() {
                // If a current layer exists when the dialog closes, an Add step is recorded for
                // it, then the preview, mask, surface offset and edit status are reset.
                viewModel.curLayer.value?.let { layer ->
                    // 记录
                    stepViewModel.remark(LayerStep(layer, LayerStep.Type.Add))
                }
                restorePreview()
                mBinding.wallpaperBoundView.setShowEditBtn(false)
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

    private var fontDialog : FontDialog?=null

    private fun selectText(isInit:Boolean){
        // Runs once the lifecycle is at least CREATED, so the layer is added and the dialog built
        // inside the coroutine rather than straight away.
        lifecycleScope.launchWhenCreated {
            // The font layer starts with empty text. onCreated hands it to layerView as soon as it
            // exists.
            val layer = viewModel.addFontLayer("",isInit,onCreated = {
                layerView.setLayer(it)
            })
            // Only a newly started text gets the EDIT_TEXT mask, which is bound to this layer
            // through the "layer" key, and only then is the surface offset reset.
            if(isInit){ //设置蒙版
                glViewController.openMask(true)
                glViewController.setMaskMode(MaskMode.EDIT_TEXT, HashMap<String, Any>().apply {
                    put("layer", layer)
                })
                layerView.setLayer(layer)
                mBinding.flSurfaceview.x = 0f
                mBinding.flSurfaceview.y = 0f
            }
            fontDialog = FontDialog()
            fontDialog?.setListener(object : FontDialog.OnFontSelectListener{
                override fun onSelect(text: String, item: Font) {
                    viewModel.changeText(text, item)
                }
            })
            fontDialog?.setShowListener(object : BaseHeightDialog.OnShowListener{
                override fun onDismiss() {
                    // When the font dialog intercepts its own close, the preview and mask are left
                    // as they are and only the layer outcome is settled. Either way, with no font
                    // chosen the new layer is removed; otherwise an AddText step is recorded and
                    // edit mode is reset.
                    if(fontDialog?.isIntercept() == true){
                        if(fontDialog?.isSelected() != true){ //没有选中字体
                            removeLayer()
                        } else {
                            stepViewModel.remark(LayerStep(layerView.getLayer(), LayerStep.Type.AddText))
                            resetEditMode()
                        }
                        fontDialog = null
                        return
                    }
                    restorePreview()
                    glViewController.openMask(false)
                    glViewController.setMaskMode(MaskMode.MODE_NULL, null)
                    if(fontDialog?.isSelected() != true){ //没有选中字体
                        removeLayer()
                    } else {
                        stepViewModel.remark(LayerStep(layerView.getLayer(), LayerStep.Type.AddText))
                        resetEditMode()
                    }
                    fontDialog = null
                }

            })
            fontDialog?.show(act.supportFragmentManager, object : BaseHeightDialog.OnShowListener{
                override fun onStartView() {
                    //选中模式 入场动画
                    if(isInit.not()){
                        // Opening on an existing text switches to the entrance-animation status.
                        // The entrance mask is set in both cases.
                        viewModel.editStatus.postValue(EDIT_STATUS_ENTRANCE)
                    }
                    //显示蒙版
                    viewModel.maskMode.value  = MaskMode.EDIT_ENTRANCE
                }

                override fun onDismiss() {
                }
            })
        }
    }



    /**
     * 选择特效素材
     */
    private var effectMaterialDialog : SelectEffectMaterialDialog?=null

    private fun selectEffectMaterial(){
        // The instance is reused while it exists. onDismiss clears it, so the next call after a
        // dismiss builds a fresh dialog.
        if(effectMaterialDialog == null){
            effectMaterialDialog = SelectEffectMaterialDialog()
            effectMaterialDialog?.setListener(object : SelectEffectMaterialDialog.OnEffectMaterialListener {

                override fun onSelect(item: EffectListBean) {
                    // The current layer is removed before the new effect is created, so picking
                    // several effects in a row leaves only the last one.
                    removeLayer()
                    createEffectMaterial(item) { layer ->
                        layerView.setLayer(layer)
                    }
                }

                override fun clickPost(post: Boolean) {
                    // Declining to post discards the layer that is being previewed.
                    if (!post){
                        removeLayer()
                    }
                }

                override fun onClickEdit() {
                    // Hides rather than dismisses, so onDismiss does not run and the dialog
                    // instance survives the edit.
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
     * 灯光特效
     */
    private var lightEffectDialog : SelectLightEffectDialog?=null

    private fun selectLightEffect(){
        // The light layer is sized to the preview view's current width and height. The dialog is
        // built and shown only after the layer callback fires.
        mEngineViewModel.createLightEffectsLayer(
            mBinding.avuPreviewView.width,
            mBinding.avuPreviewView.height
        ){ layer ->
            viewModel.setLayer(layer)
            if (lightEffectDialog == null) {

                lightEffectDialog = SelectLightEffectDialog()
                lightEffectDialog?.setListener(object : SelectLightEffectDialog.OnEffectSelectListener {
                    override fun onSelect(effect: IWallpaperEffect?, tip: String?) {
                        saveTip(effect, tip)
                    }
                })
                lightEffectDialog?.setShowListener(object : BaseHeightDialog.OnShowListener {
                    override fun onStartView() {
                        scalePreview(lightEffectDialog)
                    }

                    override fun onDismiss() {
                        lightEffectDialog = null
                        restorePreview()
                    }
                })
            }
            showHeightDialog(lightEffectDialog)
        }
    }

    private fun saveTip(effect:IWallpaperEffect?, tip:String?){
        effect?.let {
            // Tips are keyed by effect. A null effect is ignored, and a null tip is still stored
            // for a non-null effect.
            viewModel.tips[it] = tip
        }
    }

    private var backgroundSelectDialog : SelectBackgroundDialog?= null

    private fun selectBackground(){
        // Re-applies the colour stored in the project config to the engine before the dialog
        // opens.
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
        // The dialog closes itself right after the ratio is applied, so each pick is a single
        // choice.
        val dialog = SelectRatioDialog(true,mEngineViewModel.originRadio)
        dialog.setListener(object : SelectRatioDialog.OnSelectListener {
            override fun onSelect(ratio: String?) {
                updateRatio(ratio)
                dialog.dismiss()
            }
        })
        dialog.show(act.supportFragmentManager, "SelectRatioDialog")
    }

    private fun updateRatio(ratio:String?){
        mBinding.avuPreviewView.apply {
            val layoutParams: ViewGroup.LayoutParams = layoutParams
            // Throws ClassCastException unless the preview's parent is a ConstraintLayout.
            val params: ConstraintLayout.LayoutParams =
                layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = ratio
            // Assigning layoutParams again makes the view pick up the new dimensionRatio and lay
            // itself out again.
            this.layoutParams = params
        }
    }

    private var durationDialog:SelectDurationDialog?=null
    private fun selectDuration(){
        // The dialog works in whole seconds, so the stored milliseconds are truncated, e.g. 15500
        // ms opens as 15.
        durationDialog = SelectDurationDialog((mEngineViewModel.avuProject.config.exportDurationMs / 1000).toInt())
        durationDialog?.setListener(object : SelectDurationDialog.OnDurationListener{
            override fun onDurationChange(duration: Int?) {
                duration?.let {
                    // Converts back with Long arithmetic, e.g. 15 becomes 15000L. A null duration
                    // leaves the configured value unchanged.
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
        // Only config dialogs that currently exist are refreshed. If neither exists, nothing
        // happens.
        animEffectConfigDialog?.refreshParam()
        effectMaterialConfigDialog?.refreshParam()
    }

    /**
     * 拦截
     * true 表示拦截
     */
    fun backBefore():Boolean{
        // Closes at most one dialog per back press, checked in this fixed order, so the earlier
        // dialog wins when several are showing. Returns false only when none of these eight is
        // showing, leaving the back press to the caller.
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
