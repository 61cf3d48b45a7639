package com.brareto.wallpaper

import androidx.lifecycle.LifecycleCoroutineScope
import com.brareto.engine.avu.element.MirrorType
import com.brareto.engine.avu.element.waitJniIdCreated
import com.brareto.stats.Stats
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.bean.EffectListBean
import com.brareto.wallpaper.databinding.WallpaperActMainBinding
import com.brareto.wallpaper.inter.IEffectsLayer
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.stats.EditStats
import com.brareto.wallpaper.ui.dialog.EditType
import com.brareto.wallpaper.ui.dialog.SelectAnimEffectConfigDialog
import com.brareto.wallpaper.ui.dialog.SelectMaskConfigDialog
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.ui.dialog.vip.RewardVipDialog
import com.brareto.wallpaper.vm.WallpaperEngineViewModel
import com.brareto.wallpaper.vm.WallpaperMainViewModel
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Main menu of the wallpaper editor: menu dispatch, loading and creation of animation effects,
 * tip display and the mask configuration dialog.
 */
class WallpaperMainMenu : WallpaperBaseMenu() {

    /**
     * These lateinit fields must be assigned before any method runs; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var act: WallpaperActivity
    lateinit var mBinding: WallpaperActMainBinding
    lateinit var lifecycleScope: LifecycleCoroutineScope
    lateinit var mEngineViewModel: WallpaperEngineViewModel

    lateinit var viewModel: WallpaperMainViewModel
    private var animEffectConfigDialog: SelectAnimEffectConfigDialog? = null
    private lateinit var maskConfigViewModel: SelectMaskConfigDialog.ConfigViewModel
    private var maskConfigDialog: SelectMaskConfigDialog? = null

    /**
     * Waits up to about 2 s (20 × 100 ms) for a current layer and returns silently if none
     * appears. A null effectId does nothing. Known ids open their dedicated editors, and any other
     * id is looked up and created as an animation effect.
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
            // Effects are attached only after the group element's native id exists, so the switch
            // below runs after this wait.
            groupElement.waitJniIdCreated()
            if (effectId != null) {
                when (effectId) {
                    "distortion" -> selectDistortionKeyFrame()
                    "deformity" -> selectDeformityKeyFrame()
                    "blink" -> selectBlink()
                    "swing" -> selectSwingConfig()
                    "3dphoto" -> selectDepthImg()
                    "pointSwing" -> selectPointSwingDialog()
                    else -> viewModel.getEffectById(effectId) {
                        createAnimEffect(it)
                    }
                }
            }
        }
    }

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
                // Point swing and rect swing exclude each other: the other one is removed first,
                // and the dialog opens from the removal callback.
                if (checkVip2(RewardVipDialog.TYPE.PointSwing)) {
                    removeSwing {
                        selectPointSwingDialog()
                    }
                }
            }
            WallpaperMenuViewModel.MenuId.RectSwing -> {
                Stats.create(EditStats::class.java).secondMenuClick("矩形摇摆")
                if (checkVip2(RewardVipDialog.TYPE.RectSwing)) {
                    removePointSwing {
                        selectSwingConfig()
                    }
                }
            }
            WallpaperMenuViewModel.MenuId.Distortion -> {
                Stats.create(EditStats::class.java).secondMenuClick("变形运镜")
                // Without the VIP check passing, the whole method returns and no editor opens.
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
            WallpaperMenuViewModel.MenuId.Bound -> {
                Stats.create(EditStats::class.java).secondMenuClick("编辑边框")
                val layer = viewModel.curLayer.value
                layer?.apply {
                    when (layer) {
                        is EffectsLayerImpl -> {
                            // Only group layers with groupType 1 use editBound. Other
                            // EffectsLayerImpl layers use selectBound, and any other layer type
                            // only gets a toast.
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
            WallpaperMenuViewModel.MenuId.Alpha -> {
                Stats.create(EditStats::class.java).secondMenuClick("透明度")
                (viewModel.curLayer.value as? ILayer)?.apply {
                    this.groupElement?.elementData?.apply {
                        // Alpha in 0..1 maps to progress 0..100 with truncation, e.g. 0.35 gives
                        // 35 and 0.999 gives 99.
                        mBinding.sbMaterialAlpha.progress = (this.alpha * 100).toInt()
                    }
                }
                // Toggles the alpha editor; when the value is null it stays null and nothing is
                // shown.
                viewModel.editMaterialAlpha.value?.apply {
                    viewModel.editMaterialAlpha.value = !this
                }
            }
            WallpaperMenuViewModel.MenuId.Copy -> {
                Stats.create(EditStats::class.java).secondMenuClick("复制")
                copyLayer()
            }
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
     * Each show or dismiss bumps tipId, and the delayed hide checks that its own id is still
     * current. For example, a tip shown with id 4 and another shown 1 s later with id 5 means the
     * first timer sees 5 at 5 s and leaves the newer tip visible.
     */
    private fun showTip() {
        val curAnimEffect = viewModel.curAnimEffect ?: return
        val tips = viewModel.tips[curAnimEffect] as? String ?: return
        if (tips.length > 0) {
            // tipId must already hold a value; the !! throws otherwise.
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
     * Bumping tipId makes every pending delayed hide a no-op.
     */
    internal fun dismissTip() {
        val tipId = (viewModel.tipId.value!!) + 1
        viewModel.tipId.postValue(tipId)
        viewModel.showTip.postValue(false)
    }

    private fun setMaskConfigDefault() {
        // The reset happens only while an animation effect is selected.
        if (viewModel.curAnimEffect != null) {
            maskConfigViewModel.reset()
        }
    }

    /**
     * While the mask dialog is open, the animation effect config dialog is hidden, and it is shown
     * again on dismiss. The field is cleared on dismiss, so it is non-null only while the mask
     * dialog is shown.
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
     * Calls made while another creation is in progress are dropped; both result callbacks clear
     * the flag again.
     */
    private fun createAnimEffect(item: EffectListBean, call: ((effectId: String, effect: IWallpaperEffect) -> Unit)? = null) {
        if (viewModel.isCreatingEffect) {
            return
        }

        showEffectGuide(item)

        viewModel.isCreatingEffect = true

        val resource_id = item.resource_id ?: return
        // Show the loading dialog only if creation takes longer than 60 ms
        val job = lifecycleScope.launch {
            delay(60L)
            setLoadingDialog(true)
        }
        val layer = viewModel.curLayer.value
        if (layer is IEffectsLayer) {
            LogUtils.e("createAnimEffect")
            mEngineViewModel.effectsLayerAddEffect(
                layer,
                resource_id = resource_id.toInt(),
                name = item.title,
                ex_id = item.ex_id,
                isFree = item.is_new == "1",
                isNet = true,
                materialUrl = item.resource_url,
                previewUrl = item.pre_img_url,
                paramList = item.paramList,
                paramOrder = item.paramOrder,
                createFailedCall = { type ->
                    viewModel.isCreatingEffect = false
                    job.cancel()
                    setLoadingDialog(isShow = false)
                    ToastUtils.showShort("添加特效失败")
                },
                { effect ->
                    viewModel.isCreatingEffect = false
                    // Cancelling before hiding keeps the delayed 60 ms job from reopening the
                    // loading dialog after creation has finished.
                    job.cancel()
                    setLoadingDialog(isShow = false)
                    // The caller receives the resource id as the effect id.
                    call?.invoke(resource_id, effect)
                }
            )
        }
    }

}
