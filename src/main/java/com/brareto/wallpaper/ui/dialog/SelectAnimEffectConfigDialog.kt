/*
 * Hosts the settings panel for one animated wallpaper effect and hands every user action to an
 * OnConfigListener supplied by the host: parameter edits, mask mode and file, paint size, reset,
 * undo and redo. setAnimEffect and setListener must run before the view is bound, because bindView
 * reads the effect, name and listener once. Mask file choices from MaskConfigViewModel become
 * DrawStep entries in ConfigViewModel, whose currentIndex is walked by revoke and remake.
 * Parameter rows are rebuilt 300 ms after bind and after each reset on the RxJava io scheduler,
 * and their ParamXy holders are kept for refreshParam.
 */
package com.brareto.wallpaper.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ModuleProvider
import com.brareto.architecture.provider.ProviderManager
import com.brareto.effectui.glview.MaskMode
import com.brareto.provider.center.wallpaper.WallpaperAppProvider
import com.brareto.wallpaper.R
import com.brareto.wallpaper.base.BaseViewModel
import com.brareto.wallpaper.databinding.WallpaperDlgSelectAnimConfigBinding
import com.brareto.wallpaper.extens.ParamXy
import com.brareto.wallpaper.extens.addEffectParam
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.extens.setDefault
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.inter.impl.WallpaperAnimEffectImpl434
import com.brareto.wallpaper.inter.impl.WallpaperMaskAnimEffectImpl
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.weight.SeekValueView
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class SelectAnimEffectConfigDialog : BaseHeightDialog<WallpaperDlgSelectAnimConfigBinding>() {

    /**
     * Scoped to the activity, so canRemake, canRevoke, editFlow, clickRest and the step history
     * are shared with other fragments of the same activity and outlive this dialog.
     */
    private val configViewModel: ConfigViewModel by activityViewModels()
    /**
     * Scoped to this dialog and passed into addEffectParam, whose rows fill curMode and maskFile.
     */
    private val maskConfigViewModel: MaskConfigViewModel by viewModels()

    private var listener: OnConfigListener? = null
    private var animEffect: IWallpaperEffect? = null
    private var animName: String? = null

    private var paramXys = arrayListOf<ParamXy>()

    /**
     * Set true only by the post button and false by cancel; dismiss reports it through
     * onClickPost.
     */
    private var clickPost: Boolean = false
    /**
     * Turned false only for a WallpaperMaskAnimEffectImpl whose effectId is 1503, 1504 or 1505;
     * the result is passed to addEffectParam and to each param's setDefault.
     */
    private var needOpenMask = true

    override fun getLayoutId(): Int {
        return R.layout.wallpaper_dlg_select_anim_config
    }

    @SuppressLint("SetTextI18n")
    override fun bindView() {
        super.bindView()


        // These defaults reach the host on every bind, before any control is touched, and only if
        // setListener was called first.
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
        binding.maskSwitch.setOnCheckedChangeListener { _, open ->
            listener?.onMaskOpen(open)
        }
        // The seek bar's centre value is sent straight to the host as the paint size.
        binding.paintSeek.setScrollable(false)
        binding.paintSeek.setListener(object : SeekValueView.OnProgessListener {
            override fun scrollTo(
                view: SeekValueView,
                curCenterValue: Float,
                addValue: Float
            ) {
                listener?.onChangePaintSize(curCenterValue)
            }

            override fun scrollStatus(status: Int) {
                super.scrollStatus(status)
            }

        })
        binding.tvEditFlow.onClick {
            val value = configViewModel.editFlow.value
            // The value is never null here because editFlow starts at false; posting means the
            // text and background observer below updates on a later main-thread pass.
            configViewModel.editFlow.postValue(!(value!!))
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

        // Clears any edit mode left in the shared view model by an earlier dialog.
        configViewModel.editFlow.postValue(false)
        // The flow row is shown only for WallpaperAnimEffectImpl434; with a null effect its
        // visibility is left as the layout sets it.
        animEffect?.let {
            if (it is WallpaperAnimEffectImpl434) {
                binding.rlFlow.visibility = View.VISIBLE
            } else {
                binding.rlFlow.visibility = View.GONE
            }
        }

        // Lets any other observer of the shared view model request a reset; the flag is posted
        // back to false so one request leads to one reset.
        configViewModel.clickRest.observe(this, {
            if (it == true) {
                reset()
                configViewModel.clickRest.postValue(false)
            }
        })

        // Each new mask file clears the history and then saves one step, so afterwards steps has
        // size 1 and currentIndex is 1, which leaves revoke disabled (it needs more than 1). A
        // MODE_NULL mode or a null file still notifies the host but records no step.
        maskConfigViewModel.maskFile.observe(this, {
            val mode = maskConfigViewModel.curMode.get() ?: return@observe
            listener?.onMaskModeChange(mode, it)
            if (animEffect is WallpaperMaskAnimEffectImpl) {
                listener?.onExtentMask((animEffect as WallpaperMaskAnimEffectImpl).extentMask)
            }
            configViewModel.refreshStep()
            if(mode == MaskMode.MODE_NULL || it == null){
                return@observe
            }
            val step = DrawStep()
            step.maskMode = mode
            step.maskFiles = it
            if (animEffect is WallpaperMaskAnimEffectImpl) {
                step.extentMask = (animEffect as WallpaperMaskAnimEffectImpl).extentMask
            }
            configViewModel.saveStep(step)
        })

        needOpenMask = true
        // For an effect that is not a mask effect, its maskPicFile is applied at once in MODE_OLD
        // and saved as the first history step.
        animEffect?.run {
            if (this is WallpaperMaskAnimEffectImpl) {
                when (effectId) {
                    1503, 1504, 1505 -> needOpenMask = false
                }
            } else {
                listener?.onMaskModeChange(MaskMode.MODE_OLD, maskPicFile)
                configViewModel.refreshStep()
                val drawStep = DrawStep()
                drawStep.maskMode = MaskMode.MODE_OLD
                drawStep.maskFiles = maskPicFile
                configViewModel.saveStep(drawStep)
            }
        }

        Schedulers.io().scheduleDirect({
            addParams()
        }, 300, TimeUnit.MILLISECONDS)

        binding.guide.visibility = View.GONE
        val guideId = animEffect?.guideId
        // The guide button shows only for a non-empty id other than "0".
        if (!guideId.isNullOrEmpty() && guideId != "0") {
            binding.guide.visibility = View.VISIBLE
        }

        binding.guide.onClick {
            animEffect?.let { effectData ->
                effectData.guideId?.run {
                    activity?.let {
                        val bundle = Bundle().apply {
                            putString("action", "courseDetailDialog")
                            putString("id", this@run)
                        }
                        // Look up the registered provider, creating and caching it on first use
                        val provider: ModuleProvider? = synchronized(ProviderManager) {
                            var found: ModuleProvider? =
                                ProviderManager.providers[WallpaperAppProvider::class.java] as? WallpaperAppProvider
                            if (found == null) {
                                val providerClass =
                                    ProviderManager.providerClassMap[WallpaperAppProvider::class.java]
                                if (providerClass != null) {
                                    // Instantiation and access failures yield null and leave the
                                    // map untouched; any other exception, such as one thrown by
                                    // init after the instance was cached, removes the cached entry
                                    // so a later click tries again.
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
                        // With no provider registered, the click throws instead of opening the
                        // guide.
                        if (provider == null) {
                            throw NullPointerException(
                                "not found provider impl : " + WallpaperAppProvider::class.java.simpleName + " , please check @Provider"
                            )
                        }
                        (provider as WallpaperAppProvider).toBundleAction(it, bundle) {}
                    }
                }
            }
        }
    }

    /**
     * Recomputes needOpenMask with the same rule as bindView and returns every parameter to its
     * default. Non-mask effects get MODE_OLD with a null file, not maskPicFile, and effects 1503
     * to 1505 get MODE_NULL. The step history is left unchanged. The rows are then rebuilt after
     * the same 300 ms delay.
     */
    private fun reset() {
        listener?.onClickReset()
        binding.effectParamsLl.removeAllViews()
        needOpenMask = true

        animEffect?.run {
            if (this is WallpaperMaskAnimEffectImpl) {
                when (effectId) {
                    1503, 1504, 1505 -> needOpenMask = false
                }
            } else {
                listener?.onMaskModeChange(MaskMode.MODE_OLD, null)
            }

            getEffectParams {
                it.forEach { param ->
                    param.setDefault(needOpenMask,false)
                }
                if (!needOpenMask) {
                    listener?.onMaskModeChange(MaskMode.MODE_NULL, null)
                }
            }
        }
        Schedulers.io().scheduleDirect({
            addParams()
        }, 300, TimeUnit.MILLISECONDS)

    }

    /**
     * Copies each parameter's current value into its row's observable; holders without a param are
     * skipped.
     */
    fun refreshParam() {
        for (paramXy in paramXys) {
            val param = paramXy.param ?: continue
            paramXy.value.set(param.value)
        }
    }

    /**
     * The dialog is dismissed first, then edit mode is switched off and the post or cancel choice
     * is reported.
     */
    override fun dismiss() {
        super.dismiss()
        configViewModel.editFlow.postValue(false)
        listener?.onClickPost(clickPost)
    }

    private fun addParams() {
        // Cleared first so a rebuild does not keep holders for rows removed in reset.
        paramXys.clear()
        // Each created row's ParamXy is collected through the last lambda, and value changes go to
        // the host as paramChange(key, value).
        binding.effectParamsLl.addEffectParam<androidx.databinding.ViewDataBinding>(animEffect, null,maskConfigViewModel,needOpenMask,{ key, value -> listener?.paramChange(key, value) },{
            paramXys.add(it)
        })
    }

    fun setListener(listener: OnConfigListener) {
        this.listener = listener
    }

    /**
     * Only stores the values; bindView reads them, so calling this after binding has no visible
     * effect.
     */
    fun setAnimEffect(animName: String?, animEffect: IWallpaperEffect?) {
        this.animEffect = animEffect
        this.animName = animName
    }

    class ConfigViewModel : BaseViewModel() {
        var canRemake = MutableLiveData(false)
        var canRevoke = MutableLiveData(false)
        var editFlow = MutableLiveData(false)
        var clickRest = MutableLiveData(false)

        var maskType = MutableLiveData(0)


        //将要操作的步骤之前的索引位置
        private var currentIndex = 0
        private var steps: CopyOnWriteArrayList<DrawStep> = CopyOnWriteArrayList()

        fun refreshStep() {
            steps.clear()
            currentIndex = 0
            refreshStatus()
        }

        /**
         * Uses postValue, so callers on any thread only queue the update and observers see it
         * later on the main thread.
         */
        private fun refreshStatus() {
            val revoke = canRevoke()
            val remake = canRemake()
            canRemake.postValue(remake)
            canRevoke.postValue(revoke)
        }

        /**
         * Needs more than one step because revoke returns the step before the current one; with 3
         * steps at index 3, revoke moves to 2 and returns steps[1].
         */
        private fun canRevoke(): Boolean {
            return currentIndex > 1
        }

        private fun canRemake(): Boolean {
            return currentIndex < steps.size
        }

        fun saveStep(step: DrawStep?) {
            if (step == null) {
                return
            }
            //由于每步里面都记录了整个绘制，所以新增步骤看是否在中途变动的后续步骤
            val count = steps.size - currentIndex
            for (i in 0 until count) {
                steps.removeAt(steps.size - 1)
            }
            steps.add(step)
            currentIndex++

            //最多支持20步操作
            if (steps.size > 20) {
                steps.removeAt(0)
                currentIndex--
            }
            refreshStatus()
        }

        fun revoke(): DrawStep? {
            return if (!canRevoke()) {
                null
            } else {
                currentIndex--
                refreshStatus()
                steps[currentIndex - 1]
            }

        }

        /**
         * With 4 steps at index 2, remake moves to 3 and returns steps[2]; it returns null once
         * the index reaches steps.size.
         */
        fun remake(): DrawStep? {
            return if (!canRemake()) {
                null
            } else {
                currentIndex++
                refreshStatus()
                steps[currentIndex - 1]
            }
        }

    }

    /**
     * Posting maskFile fires the observer in bindView, which reads curMode at that moment, so
     * curMode should be set before maskFile is posted.
     */
    class MaskConfigViewModel : BaseViewModel() {

        var curMode = ObservableField(MaskMode.MODE_NULL)
        var maskFile = MutableLiveData<String>()

    }

    interface OnConfigListener {
        fun paramChange(name: String, value: String)
        fun onClickReset()
        fun onClickPost(post: Boolean)
        fun onClickRemake()
        fun onClickRevoke()
        fun onChangePaintSize(size: Float)
        fun onMaskOpen(open: Boolean)
        fun onExtentMask(bitmap: String?)
        fun onMaskModeChange(mode: MaskMode, maskFile: String?)
    }

    /**
     * Holds one whole mask state (mode, file, extent mask) rather than a change, so revoke and
     * remake can restore it directly.
     */
    class DrawStep {
        var maskMode: MaskMode = MaskMode.MODE_OLD
        var maskFiles: String? = null

        var extentMask: String? = null
    }

}
