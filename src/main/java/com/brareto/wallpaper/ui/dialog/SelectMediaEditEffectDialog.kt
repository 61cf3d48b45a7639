/*
 * Shows a horizontal paged list of media-edit effects and applies the tapped one to the current
 * layer. A tap runs createMediaEditEffect, which asks the engine view model to add the effect. On
 * success it either opens a sub-dialog (color curve, HSL or the general config dialog) or binds
 * the effect's single visible parameter to the inline slider sb. Each row's default-value flag
 * comes from isDefaultValue, which reads the last matching effect on the layer. currentEffect and
 * currentParam hold the most recent binding, and the view model's isCreatingEffect flag blocks
 * overlapping creation requests.
 */
package com.brareto.wallpaper.ui.dialog

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brareto.architecture.widget.paging.BindingViewHolder
import com.brareto.architecture.widget.paging.PagingDataBindingAdapter
import com.brareto.architecture.widget.paging.diffItems
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.element.avuProject
import com.brareto.engine.avu.engine.ParamType
import com.brareto.ui.dialog.CommonDialog
import com.brareto.ui.dialog.CommonMessageDialog
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.bean.EffectListBean
import com.brareto.wallpaper.databinding.WallpaperDlgSelectColorEditEffectBinding
import com.brareto.wallpaper.databinding.WallpaperItemMediaEditEffectBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.inter.IEffectsLayer
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.ui.glview.GlViewController
import com.brareto.wallpaper.vm.ColorEffectViewModel
import com.brareto.wallpaper.vm.ViewModelManager
import com.brareto.wallpaper.vm.WallpaperEngineViewModel
import com.brareto.wallpaper.vm.WallpaperMainViewModel

/**
 * The caller supplies both view models and the GL preview controller. The dialog only reads layers
 * through them and forwards effect edits to them.
 */
class SelectMediaEditEffectDialog(
    private val mWallpaperViewModel: WallpaperMainViewModel,
    private val mEngineViewModel: WallpaperEngineViewModel,
    internal val glViewController: GlViewController
) : BaseHeightDialog<WallpaperDlgSelectColorEditEffectBinding>() {


    /**
     * Supplies the paged list data and holds the selected bean in currentEffect. Each row binding
     * reads this same instance through vm.
     */
    internal val viewModel: ColorEffectViewModel by viewModels()

    /**
     * Lazy, so the fragment-scoped view model is first read when bindView attaches the adapter,
     * not at construction time, before the fragment is attached.
     */
    private val pageAdapter by lazy {
        PageAdapter(this, R.layout.wallpaper_item_media_edit_effect, diffItems { it }, viewModel.resultPageData)
    }

    /**
     * Each sub-dialog reference is set when that dialog opens and cleared in its own onDismiss
     * callback.
     */
    private var configDialog: SelectMediaEditConfigDialog? = null
    private var colorCurveDialog: ColorCurveDialog? = null
    private var hslDialog: HSLDialog? = null

    /**
     * Called after an effect is added and its slider or sub-dialog has been wired up.
     */
    internal var listener: OnEffectSelectListener? = null

    fun setListener(listener: OnEffectSelectListener) {
        this.listener = listener
    }

    interface OnEffectSelectListener{
        fun onAfterEffectCreate(effect: IWallpaperEffect,effectBean: EffectListBean)

        fun onClickRemoveEffect(item: EffectListBean)
    }

    override fun getLayoutId(): Int = R.layout.wallpaper_dlg_select_color_edit_effect

    /**
     * The slider stays hidden until a selected effect has exactly one visible parameter.
     */
    override fun bindView() {
        super.bindView()
        binding.apply {
            rvEffect.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            sb.visibility = View.INVISIBLE
            rvEffect.adapter = pageAdapter
            // Reset only runs from the confirm button of the message dialog; the cancel callback
            // does nothing. If activity is null, no dialog is shown.
            reset.onClick {
                activity?.apply {
                    CommonDialog.showMessageDialog("确认要重置所有的调节参数?")
                        .setTitle("温馨提示")
                        .setOnCancelListener(object : CommonMessageDialog.OnCancelListener{
                            override fun cancel() {
                            }

                            override fun cancelText(): String = "取消"
                        })
                        .show(
                            supportFragmentManager,
                            object : CommonMessageDialog.OnSureListener{
                                override fun ok() {
                                    resetAllEffect()
                                }

                                override fun okText(): String = "全部重置"
                            }
                        )
                }
            }
            post.onClick {
                dismiss()
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Binds EffectListBean rows, loads each icon with Glide and wires the tap that creates the
     * effect.
     */
    private class PageAdapter(private val dialog: SelectMediaEditEffectDialog,
                              tessLayoutId: Int,
                              tessDiff: DiffUtil.ItemCallback<EffectListBean>,
                              tessData: LiveData<PagingData<EffectListBean>>
    ) : PagingDataBindingAdapter<EffectListBean, WallpaperItemMediaEditEffectBinding>(
        dialog,
        tessLayoutId,
        tessDiff,
        tessData) {

        /**
         * A null item, such as a paging placeholder, only gets vm and lifecycleOwner set, with no
         * icon and no click handler.
         */
        override fun onBind(holder: BindingViewHolder<out WallpaperItemMediaEditEffectBinding>,
                            position: Int,
                            item: EffectListBean?) {
            holder.binding.apply {
                vm = dialog.viewModel
                lifecycleOwner = dialog
                item?.let { bean ->
                    this.bean = bean
                    // context!! throws if the row is bound after the dialog has been detached.
                    Glide.with(dialog.context!!).load(bean.iconRes).into(this.icon)
                    // currentEffect is cleared before creation, so resetCurrentEffect cannot act
                    // on the previous effect while the new one is being added. The onParamChange
                    // callback rebinds this row's default flag after each edit.
                    root.onClick {
                        dialog.viewModel.currentEffect.value = bean
                        dialog.currentEffect = null
                        dialog.createMediaEditEffect(bean) {
                            dialog.isDefaultValue(bean) {
                                setIsDefaultParamValue(it)
                            }
                        }
                    }
                    // Gives the initial default-value flag for the row when it is bound.
                    dialog.isDefaultValue(bean) {
                        setIsDefaultParamValue(it)
                    }
                }
            }
        }
    }

    /**
     * For every loaded row, removes each effect on the layer whose effectId matches the row's
     * resource_id. With two effects of id 12 and a row with "12", both are removed. peek reads a
     * loaded item without triggering a page load. It falls back to the root group when no layer is
     * selected.
     */
    fun resetAllEffect() {
        for (index in 0 until pageAdapter.itemCount){
            val bean = pageAdapter.peek(index)
            val layer = mWallpaperViewModel.curLayer.value ?: mEngineViewModel.getRootGroupEle()
            if (layer is IEffectsLayer) {
                layer.animEffects.forEach {
                    if (it.effectId.toString() == bean?.resource_id){
                        layer.removeMediaEditEffect(it)
                    }
                }
                binding.run {
                    sb.visibility = View.INVISIBLE
                }
                viewModel.currentEffect.value = null
                ViewModelManager.wallpaperViewModel?.refreshLayers()
            }
        }
        // Rebinds every row so each default-value flag is computed again against the emptied
        // layer.
        pageAdapter.notifyDataSetChanged()
    }

    /**
     * With a slider-bound parameter, only that one is reset, and the slider is moved to match.
     * Otherwise every parameter of currentEffect is reset. Values are stored as strings, so a
     * defaultVal of 0.5 becomes "0.5".
     */
    fun resetCurrentEffect() {
        val p = currentParam
        if (p != null){
            currentParam?.let {
                it.value = it.defaultVal.toString()
                binding.run {
                    sb.setProgressValue(if ((it.value.toFloatOrNull() == null))
                        it.defaultVal
                    else it.value.toFloat())
                }
            }
        } else {
            currentEffect?.getEffectParams { params ->
                params.forEach {
                    it.value = it.defaultVal.toString()
                }
            }
        }
    }

    /**
     * Reports through onValueDefault whether the row's effect still has default values. On the
     * paths that check parameters, the answer arrives inside the getEffectParams callback, after
     * all parameters have been checked. With no IEffectsLayer, or no matching effect, the answer
     * is true.
     */
    fun isDefaultValue(item: EffectListBean,onValueDefault : (Boolean) -> Unit) {
        val layer = mWallpaperViewModel.curLayer.value ?: mEngineViewModel.getRootGroupEle()
        if (layer is IEffectsLayer) {
            // the last matching effect on the layer is the one checked
            val effect = layer.animEffects.lastOrNull {
                item.resource_id == it.effectId.toString()
            }
            if (effect == null) {
                onValueDefault(true)
                return
            }
            var isDefaultValue = true
            // An empty visibleParams means every parameter is compared.
            if (item.visibleParams.isNullOrEmpty()){
                effect.getEffectParams{
                    it.forEach { pr ->
                        if (pr.type == ParamType.HSLType || pr.type == ParamType.CurveTextureType){
                            // HSL and curve-texture params hold non-numeric values, so they are
                            // compared as strings against defaultValStr. All other params are
                            // parsed and compared as floats.
                            if (pr.value != pr.defaultValStr){
                                isDefaultValue = false
                            }
                        }else{
                            if (pr.value.toFloat() != pr.defaultVal) {
                                isDefaultValue = false
                            }
                        }
                    }
                    onValueDefault(isDefaultValue)
                }
            }else{
                // A non-empty visibleParams is split on "|". Only a single label is checked:
                // "brightness" compares just that parameter, while "a|b" answers true without
                // looking at any values.
                val labels = item.visibleParams?.split("|")
                var label = ""
                if (labels != null && labels.size == 1){
                    label = labels[0]
                }
                if (label.isNotEmpty()){
                    effect.getEffectParams {
                        it.forEach { pr ->
                            if (pr.labelName == label && pr.value.toFloat() != pr.defaultVal) {
                                isDefaultValue = false
                            }
                        }
                        onValueDefault(isDefaultValue)
                    }
                }else{
                    onValueDefault(true)
                }
            }
        } else {
            onValueDefault(true)
        }

    }


    /**
     * 选择编辑特效
     */
    private var currentEffect : IWallpaperEffect? = null
    /**
     * Parameter bound to the inline slider. It stays null when the effect is edited in a
     * sub-dialog or no label matched.
     */
    private var currentParam : AVUEffectParam? = null

    /**
     * 变更特效滑竿参数
     */
    internal fun createMediaEditEffect(item: EffectListBean, onParamChange : () -> Unit) {
        // Ignores taps while another creation is in flight; every path that sets the flag clears
        // it on failure, success or an unsupported layer.
        if (mWallpaperViewModel.isCreatingEffect) return
        // A bean without resource_id does nothing and never sets the flag.
        item.resource_id?.let { resId ->
            mWallpaperViewModel.isCreatingEffect = true
            // Only EffectsLayerImpl accepts new effects here, with no root-group fallback, unlike
            // isDefaultValue and resetAllEffect.
            val layer = mWallpaperViewModel.curLayer.value
            if (layer is EffectsLayerImpl) {
                LogUtils.e("createMediaEditEffect")
                // resource_id is parsed to the int effect id; the bean's parameter list and order
                // are passed through for the engine to build parameters.
                mEngineViewModel.effectsLayerAddMediaEditEffect(
                    layer,
                    resId.toInt(),
                    item.title,
                    item.is_new == "1",
                    item.pre_img_url,
                    item.getParamList(),
                    item.getParamOrder(),{
                        // Failure callback: clears the creation flag and shows a toast.
                        mWallpaperViewModel.isCreatingEffect = false
                        ToastUtils.showShort("添加特效失败")
                    },{ effect ->
                        currentEffect = effect
                        // Success callback: the flag is cleared and the slider hidden before
                        // deciding how this effect is edited.
                        mWallpaperViewModel.isCreatingEffect = false
                        currentParam = null
                        binding.run {
                            var label = ""
                            sb.visibility = View.INVISIBLE

                            // Color curve and HSL effects always get their own dialogs. For other
                            // effects, an empty visibleParams or several labels ("a|b") open the
                            // config dialog, and exactly one label shows the inline slider.
                            if (item.resource_id == EffectType.COLOR_CURVE.id.toString()){
                                selectColorCurve(effect, onParamChange)
                            }else if(item.resource_id == EffectType.HSL.id.toString()){
                                selectHSL(effect,onParamChange)
                            }else{
                                val labels = if (!(item.visibleParams.isNullOrEmpty())){
                                    item.visibleParams?.split("|")
                                }else {
                                    selectConfig(item.title, effect,onParamChange)
                                    null
                                }
                                if (labels != null){
                                    if (labels.size == 1){
                                        sb.visibility = View.VISIBLE
                                        label = labels[0]
                                    }else {
                                        selectConfig(item.title, effect,onParamChange)
                                    }
                                }
                            }

                            // Custom parameter limits are applied first, so the slider below reads
                            // the adjusted min, max and value.
                            setEffectCusParams(effect){
                                effect.getEffectParams { params ->
                                    currentParam = null
                                    // The slider is wired only when a parameter's labelName equals
                                    // the chosen label; otherwise currentParam stays null.
                                    params.find { pr ->
                                        pr.labelName  == label
                                    }?.let { p ->
                                        currentParam = p
                                        glViewController.setEffect(effect)
                                        // Range runs from min to max with the midpoint as the
                                        // middle mark: min 0 and max 10 give 5.
                                        sb.setUnit(
                                            p.min,
                                            p.max,
                                            p.max,
                                            (p.max + p.min) * 0.5F,
                                            p.min,
                                            p.max
                                        )
                                        sb.setStepUnitValue(p.step)
                                        // A value that is not numeric falls back to defaultVal for
                                        // the slider position.
                                        sb.setProgressValue(if ((p.value.toFloatOrNull() == null)) p.defaultVal else p.value.toFloat())
                                        // Each slider move stores the progress as a string, asks
                                        // the project's renderer to redraw and calls onParamChange
                                        // so the row's default flag is refreshed.
                                        sb.setListener { _, progress, _ ->
                                            p.value = progress.toString()
                                            effect.element.avuProject?.coreRender?.requestRender()
                                            onParamChange()
                                        }
                                    }
                                }
                                // Runs on every success path, including those that opened a
                                // sub-dialog.
                                listener?.onAfterEffectCreate(effect, item)
                            }
                        }
                    }

                )
            } else {
                mWallpaperViewModel.isCreatingEffect = false
                ToastUtils.showShort("当前图层不支持添加该特效")
            }
        }
    }

    /**
     * Opens the HSL editor on the first HSLType parameter of the effect. It does nothing if the
     * activity is gone.
     */
    private fun selectHSL(
        animEffect: IWallpaperEffect,onParamChange : () -> Unit) {
        activity?.apply {
            this@SelectMediaEditEffectDialog.hslDialog = HSLDialog()
            glViewController.setEffect(animEffect)
            animEffect.getEffectParams {
                it.find { param ->
                    param.type == ParamType.HSLType
                }?.let { p ->
                    hslDialog?.setParam(p)
                }
            }

            // Edits go straight to the GL controller; the post button clears the view model's
            // current effect and the preview effect.
            hslDialog?.setListener(object :HSLDialog.OnConfigListener{
                override fun paramChange(param: AVUEffectParam) {
                    glViewController.paramChange(param)

                }

                override fun onClickPost(post: Boolean) {
                    mWallpaperViewModel.curAnimEffect = null
                    glViewController.setEffect(null)
                }

                override fun onClickReset() {
                    glViewController.reset()
                }

            })

            // While shown, the preview is scaled for the HSL dialog. On dismiss the row is
            // refreshed, scaling returns to this dialog and the reference is dropped.
            hslDialog?.show(supportFragmentManager,
                object : BaseHeightDialog.OnShowListener{
                    override fun onStartView() {
                        ViewModelManager.wallpaperActivity?.scalePreview(hslDialog)
                    }

                    override fun onDismiss() {
                        onParamChange()
                        ViewModelManager.wallpaperActivity?.scalePreview(this@SelectMediaEditEffectDialog)
                        this@SelectMediaEditEffectDialog.hslDialog = null
                    }
                })
        }
    }


    /**
     * Only effect id 315 is adjusted: its "strength" parameter is set to the range 0 to 10 with
     * value and default 0. The callback call runs after that, or right away for other ids.
     */
    private fun setEffectCusParams(effect: IWallpaperEffect, call: () -> Unit){
        if (effect.effectId == 315){
            effect.getEffectParams { params ->
                params.find { param ->
                    param.name == "strength"
                }?.also { p ->
                    p.max = 10f
                    p.min = 0f
                    p.value = "0"
                    p.defaultVal = 0f
                }
                call()
            }
        }else{
            call()
        }
    }

    /**
     * Same flow as selectHSL, but the editor gets the first CurveTextureType parameter.
     */
    private fun selectColorCurve(
        animEffect: IWallpaperEffect,onParamChange : () -> Unit
    ) {
        activity?.apply {
            glViewController.setEffect(animEffect)
            this@SelectMediaEditEffectDialog.colorCurveDialog = ColorCurveDialog()
            animEffect.getEffectParams {
                it.find{ p ->
                    p.type == ParamType.CurveTextureType
                }?.let { param ->
                    colorCurveDialog?.setParam(param)
                }

            }

            // The listener is attached after setParam, so the dialog already holds its parameter
            // when edits start.
            colorCurveDialog?.setListener(object :ColorCurveDialog.OnConfigListener{
                override fun paramChange(param: AVUEffectParam) {
                    glViewController.paramChange(param)

                }

                override fun onClickPost(post: Boolean) {
                    mWallpaperViewModel.curAnimEffect = null
                    glViewController.setEffect(null)
                }

                override fun onClickReset() {
                    glViewController.reset()
                }

            })

            // Dismissal restores the preview scale for this dialog and refreshes the row through
            // onParamChange.
            colorCurveDialog?.show(supportFragmentManager,
                object : BaseHeightDialog.OnShowListener{
                    override fun onStartView() {
                        ViewModelManager.wallpaperActivity?.scalePreview(colorCurveDialog)
                    }

                    override fun onDismiss() {
                        onParamChange()
                        ViewModelManager.wallpaperActivity?.scalePreview(this@SelectMediaEditEffectDialog)
                        this@SelectMediaEditEffectDialog.colorCurveDialog = null
                    }
                })
        }
    }

    /**
     * Opens the general parameter dialog for effects with no or several visible parameters. Its
     * edits arrive as name and value strings and are forwarded to the GL controller.
     */
    private fun selectConfig(
        animName:String?,
        animEffect: IWallpaperEffect,onParamChange : () -> Unit
    ) {
        activity?.apply {
            glViewController.setEffect(animEffect)
            configDialog = SelectMediaEditConfigDialog()
            configDialog?.setAnimEffect(animName, animEffect)
            configDialog?.setListener(object :
                SelectMediaEditConfigDialog.OnConfigListener {
                override fun paramChange(name: String, value: String) {
                    glViewController.paramChange(name, value)

                }

                override fun onClickPost(post: Boolean) {
                    mWallpaperViewModel.curAnimEffect = null
                    glViewController.setEffect(null)
                }

                override fun onClickReset() {
                    glViewController.reset()
                }
            })

            // The same show and dismiss handling as the other sub-dialogs, clearing configDialog
            // once it closes.
            configDialog?.show(supportFragmentManager,
                object : BaseHeightDialog.OnShowListener{
                    override fun onStartView() {
                        ViewModelManager.wallpaperActivity?.scalePreview(configDialog)
                    }

                    override fun onDismiss() {
                        onParamChange()
                        ViewModelManager.wallpaperActivity?.scalePreview(this@SelectMediaEditEffectDialog)
                        this@SelectMediaEditEffectDialog.configDialog = null
                    }
                })
        }
    }


}
