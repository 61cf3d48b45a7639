/*
 * A configuration dialog for one wallpaper animation effect. The host calls setAnimEffect and
 * setListener before the view is bound. bindView then connects the buttons, paint seek bar and
 * mask switch to OnConfigListener callbacks. It observes the activity-shared ConfigViewModel for
 * undo/redo state and the edit toggle, and the dialog-local MaskConfigViewModel for mask changes,
 * which are saved as DrawSteps. Parameter views are built into effectParamsLl 300 ms after
 * needOpenMask is settled, and dismiss reports whether the post button closed the dialog.
 */
package com.brareto.wallpaper.ui.dialog.particle

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ModuleProvider
import com.brareto.architecture.provider.ProviderManager
import com.brareto.effectui.glview.MaskMode
import com.brareto.provider.center.wallpaper.WallpaperAppProvider
import com.brareto.wallpaper.R
import com.brareto.wallpaper.adapter.MaterialAdapter
import com.brareto.wallpaper.bean.MaterialBean
import com.brareto.wallpaper.databinding.WallpaperDlgParticleConfigBinding
import com.brareto.wallpaper.extens.ParamXy
import com.brareto.wallpaper.extens.addEffectParam
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.extens.setDefault
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.inter.impl.WallpaperAnimEffectImpl434
import com.brareto.wallpaper.inter.impl.WallpaperMaskAnimEffectImpl
import com.brareto.wallpaper.ui.dialog.SelectAnimEffectConfigDialog.ConfigViewModel
import com.brareto.wallpaper.ui.dialog.SelectAnimEffectConfigDialog.DrawStep
import com.brareto.wallpaper.ui.dialog.SelectAnimEffectConfigDialog.MaskConfigViewModel
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.weight.SeekValueView
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ParticleEffectDialog : BaseHeightDialog<WallpaperDlgParticleConfigBinding>() {
    /**
     * Supplied by setAnimEffect; while null, bindView skips the flow row, the mask setup and the
     * guide button.
     */
    private var animEffect: IWallpaperEffect? = null
    private var animName: String? = null
    /**
     * Scoped to the activity, so editFlow, canRemake, canRevoke and clickRest are shared with
     * other fragments of that activity.
     */
    private val configViewModel: ConfigViewModel by activityViewModels()
    /**
     * Scoped to this dialog, so each new dialog instance starts with fresh mask state.
     */
    private val maskConfigViewModel by viewModels<MaskConfigViewModel>()
    private var listener: OnConfigListener? = null
    /**
     * Set to true only by the post button and to false by cancel; dismiss forwards whatever value
     * it holds at that moment.
     */
    private var clickPost = false

    override fun getLayoutId(): Int {
        return R.layout.wallpaper_dlg_particle_config
    }

    override fun bindView() {
        super.bindView()
        // The mask starts open with a paint size of 0.3 each time the view is bound, whatever the
        // seek bar shows.
        listener?.onMaskOpen(true)
        listener?.onChangePaintSize(0.3f)
        binding.cancel.onClick {
            clickPost = false
            dismiss()
        }
        binding.post.onClick {
            clickPost = true
            dismiss()
        }
        binding.reset.onClick {
            reset()
        }

        binding.maskSwitch.setOnCheckedChangeListener { _, isChecked ->
            listener?.onMaskOpen(isChecked)
        }
        binding.paintSeek.setScrollable(false)
        binding.paintSeek.setListener(object : SeekValueView.OnProgessListener {
            override fun scrollTo(view: SeekValueView?, curCenterValue: Float, addValue: Float) {
                listener?.onChangePaintSize(curCenterValue)
            }
        })
        binding.tvEditFlow.onClick {
            // Flips the shared edit flag; the editFlow observer below updates the button text and
            // background to match.
            configViewModel.editFlow.postValue(!configViewModel.editFlow.value!!)
        }
        binding.animName.text = animName
        configViewModel.canRemake.observe(this) {
            binding.remake.isEnabled = it
        }
        configViewModel.canRevoke.observe(this) {
            binding.revoke.isEnabled = it
        }
        configViewModel.editFlow.observe(this) {
            if (it == true) {
                binding.tvEditFlow.text = "关闭编辑"
                binding.tvEditFlow.setBackgroundResource(R.drawable.wallpaper_btn_gray)
            } else {
                binding.tvEditFlow.text = "点击编辑"
                binding.tvEditFlow.setBackgroundResource(R.drawable.wallpaper_btn_red)
            }
        }
        binding.remake.onClick {
            listener?.onClickRemake()
        }
        binding.revoke.onClick {
            listener?.onClickRevoke()
        }
        // Clears any edit state left in the activity-scoped model, so each opening starts outside
        // edit mode.
        configViewModel.editFlow.postValue(false)
        // The resource row is hidden for a null or empty list; an adapter is attached only when a
        // list exists.
        binding.rlRes.visibility = if (resList.isNullOrEmpty()) View.GONE else View.VISIBLE
        resList?.let {
            val adapter = MaterialAdapter()
            adapter.setList(it)
            binding.rvRes.adapter = adapter
        }
        // With a null effect the flow row keeps its layout-defined visibility.
        animEffect?.let {
            if (it is WallpaperAnimEffectImpl434) {
                binding.rlFlow.visibility = View.VISIBLE
            } else {
                binding.rlFlow.visibility = View.GONE
            }
        }
        // clickRest works as a one-shot event: after reset runs, it is set back to false so the
        // observer does not reset again.
        configViewModel.clickRest.observe(this) {
            if (it == true) {
                reset()
                configViewModel.clickRest.postValue(false)
            }
        }
        // A mask change is ignored until curMode holds a mode. When it does, the listener is told
        // first, then the step list is refreshed. A DrawStep is saved only for a real mode with a
        // non-null file, so clearing a mask is not recorded as an undoable step.
        maskConfigViewModel.maskFile.observe(this) {
            val mode = maskConfigViewModel.curMode.get()
            if (mode != null) {
                listener?.onMaskModeChange(mode, it)
                val effect = animEffect
                if (effect is WallpaperMaskAnimEffectImpl) {
                    listener?.onExtentMask(effect.extentMask)
                }
                configViewModel.refreshStep()
                if (mode != MaskMode.MODE_NULL && it != null) {
                    val step = DrawStep()
                    step.maskMode = mode
                    step.maskFiles = it
                    val effect2 = animEffect
                    if (effect2 is WallpaperMaskAnimEffectImpl) {
                        step.extentMask = effect2.extentMask
                    }
                    configViewModel.saveStep(step)
                }
            }
        }

        // Mask-capable effects with ids 1503 to 1505 open with the mask off. Any other effect that
        // is not a WallpaperMaskAnimEffectImpl immediately applies MODE_OLD with its own
        // maskPicFile and records that as the first step.
        needOpenMask = true
        animEffect?.let {
            if (it is WallpaperMaskAnimEffectImpl) {
                when (it.effectId) {
                    1503,
                    1504,
                    1505,
                    -> {
                        needOpenMask = false
                    }
                }
            } else {
                listener?.onMaskModeChange(MaskMode.MODE_OLD, it.maskPicFile)
                configViewModel.refreshStep()
                val step = DrawStep()
                step.maskMode = MaskMode.MODE_OLD
                step.maskFiles = it.maskPicFile
                configViewModel.saveStep(step)
            }
        }
        // addParams reads needOpenMask, so it is scheduled only after the block above has settled
        // that flag. It runs 300 ms later on the main thread.
        binding.effectParamsLl.postDelayed({
            addParams()
        }, 300)

        // The guide button stays hidden unless guideId is non-empty and not "0"; for example, a
        // guideId of "0" keeps it hidden.
        binding.guide.visibility = View.GONE
        animEffect?.guideId?.let {
            if (it.isNotEmpty() && it != "0") {
                binding.guide.visibility = View.VISIBLE
            }
        }

        binding.guide.onClick {
            animEffect?.guideId?.let { guideId ->
                activity?.let { act ->
                    val bundle = Bundle()
                    bundle.putString("action", "courseDetailDialog")
                    bundle.putString("id", guideId)
                    // Look up the registered provider, creating and initialising it on first use
                    var provider: ModuleProvider? = null
                    // Locking on ProviderManager keeps two clicks from creating two provider
                    // instances. The new instance is stored before init runs, so if init throws,
                    // the generic catch removes it again.
                    synchronized(ProviderManager) {
                        provider = ProviderManager.providers[WallpaperAppProvider::class.java] as? WallpaperAppProvider
                        if (provider == null) {
                            val providerClass = ProviderManager.providerClassMap[WallpaperAppProvider::class.java]
                            if (providerClass != null) {
                                provider = try {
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
                    }
                    // Reached when no provider class is registered or creating one failed; the
                    // click then ends in a thrown exception.
                    if (provider == null) {
                        throw NullPointerException(
                            "not found provider impl : " + WallpaperAppProvider::class.java.simpleName + " , please check @Provider"
                        )
                    }
                    val appProvider = provider as WallpaperAppProvider
                    // The completion callback is empty, so the outcome of the action is ignored
                    // here.
                    appProvider.toBundleAction(act, bundle) {
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the parameter list from defaults. It repeats bindView's needOpenMask decision, but
     * gives other effects a MODE_OLD mask with a null file instead of their maskPicFile. Each
     * param is reset through setDefault, MODE_NULL is sent when the mask stays closed, and the
     * views are re-added after 300 ms.
     */
    private fun reset() {
        listener?.onClickReset()
        binding.effectParamsLl.removeAllViews()
        needOpenMask = true
        animEffect?.let {

            if (it is WallpaperMaskAnimEffectImpl) {
                when (it.effectId) {
                    1503,
                    1504,
                    1505,
                    -> {
                        needOpenMask = false
                    }
                }
            } else {
                listener?.onMaskModeChange(MaskMode.MODE_OLD, null)
            }

            it.getEffectParams { list ->
                list.forEach { param ->
                    param.setDefault(needOpenMask, false)
                }
                if (!needOpenMask) {
                    listener?.onMaskModeChange(MaskMode.MODE_NULL,null)
                }
            }
        }
        binding.effectParamsLl.postDelayed({
            addParams()
        }, 300)
    }

    /**
     * Copies each current param value back into its ParamXy holder so the shown controls follow
     * values changed outside the dialog; it only covers views registered by the latest addParams.
     */
    fun refreshParam() {
        paramXys.forEach {
            it.param?.apply {
                it.value.set(value)
            }
        }
    }

    /**
     * Material list from setAnimEffect; null or empty hides the resource row.
     */
    private var resList: ArrayList<MaterialBean>? = null
    /**
     * Decides whether parameter views are built with the mask open; bindView and reset recompute
     * it before addParams reads it.
     */
    private var needOpenMask = true
    /**
     * Holders collected by addParams for refreshParam.
     */
    private var paramXys = ArrayList<ParamXy>()

    /**
     * Edit mode is switched off after the dialog closes, then the listener learns whether post was
     * pressed.
     */
    override fun dismiss() {
        super.dismiss()
        configViewModel.editFlow.postValue(false)
        listener?.onClickPost(clickPost)
    }

    private fun addParams() {
        // Clearing first keeps holders from removed views out of refreshParam after a reset.
        paramXys.clear()
        binding.effectParamsLl.addEffectParam(
            animEffect,
            null,
            maskConfigViewModel = maskConfigViewModel,
            openMask = needOpenMask,
            changer = { name, value ->
                listener?.paramChange(name, value)
            },
            addXY = {
                paramXys.add(it)
            }
        )
    }

    fun setListener(listener: OnConfigListener) {
        this.listener = listener
    }

    /**
     * Only stores the values; bindView reads them, so calling this after the view is bound changes
     * nothing on screen until the next reset or rebuild.
     */
    fun setAnimEffect(
        animName: String?,
        animEffect: IWallpaperEffect?,
        resList: ArrayList<MaterialBean>?
    ) {
        this.animEffect = animEffect
        this.animName = animName
        this.resList = resList
    }

    /**
     * Callbacks the host implements to apply the edits this dialog makes to the effect being
     * previewed.
     */
    interface OnConfigListener {
        fun onChangePaintSize(size: Float)
        fun paramChange(name: String, value: String)
        fun onClickRemake()
        fun onClickRevoke()
        fun onClickReset()
        fun onClickPost(post: Boolean)
        fun onMaskOpen(open: Boolean)
        fun onMaskModeChange(mode: MaskMode, maskFile: String?)
        fun onExtentMask(bitmap: String?)
    }
}
