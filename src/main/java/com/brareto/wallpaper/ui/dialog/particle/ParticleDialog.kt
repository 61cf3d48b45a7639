/*
 * Configures a particle or animation wallpaper effect. The host hands over the effect, project,
 * name and optional material list through setAnimEffect, and registers an OnConfigListener that
 * receives every user change. bindView wires the buttons, paint-size seek bar and mask switch to
 * that listener. It also observes the activity-scoped ConfigViewModel for undo and redo
 * availability, edit-flow state and reset requests, and records each mask change as a DrawStep.
 * Parameter views are built on RxJava's io scheduler 300 ms after binding, and tapping a material
 * downloads it, flips it and makes it the effect's texture.
 */
package com.brareto.wallpaper.ui.dialog.particle

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ModuleProvider
import com.brareto.architecture.provider.ProviderManager
import com.brareto.effectui.glview.MaskMode
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.utils.FileManager
import com.brareto.network.optional.transmit.DownloadManager
import com.brareto.network.optional.transmit.DownloadRequest
import com.brareto.network.optional.transmit.TransmitCallback
import com.brareto.provider.center.wallpaper.WallpaperAppProvider
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.ImageUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.adapter.MaterialAdapter
import com.brareto.wallpaper.bean.MaterialBean
import com.brareto.wallpaper.databinding.WallpaperDlgParticleConfigBinding
import com.brareto.wallpaper.extens.ParamXy
import com.brareto.wallpaper.extens.addEffectParam
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.extens.setDefault
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.inter.IWallpaperMaterialEffect
import com.brareto.wallpaper.inter.impl.WallpaperAnimEffectImpl434
import com.brareto.wallpaper.inter.impl.WallpaperMaskAnimEffectImpl
import com.brareto.wallpaper.ui.dialog.SelectAnimEffectConfigDialog
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.utils.BitmapUtils
import com.brareto.wallpaper.utils.MD5
import com.brareto.wallpaper.weight.SeekValueView
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class ParticleDialog : BaseHeightDialog<WallpaperDlgParticleConfigBinding>() {
    /**
     * Activity scope shares the step history, editFlow and clickRest with other fragments of the
     * same activity, while maskConfigViewModel belongs to this dialog only and is handed to
     * addEffectParam.
     */
    private val configViewModel: SelectAnimEffectConfigDialog.ConfigViewModel by activityViewModels()
    private val maskConfigViewModel: SelectAnimEffectConfigDialog.MaskConfigViewModel by viewModels()

    private var listener: OnConfigListener? = null
    private var effect: IWallpaperEffect? = null
    private var avuProject: AVUProject? = null
    private var animName: String? = null
    /**
     * Passed to addEffectParam and setDefault; bindView and reset set it to true, and only a
     * WallpaperMaskAnimEffectImpl with effectId 1503, 1504 or 1505 clears it.
     */
    private var needOpenMask = true
    /**
     * Filled by addParams' second callback and read by refreshParam.
     */
    private val paramXys = arrayListOf<ParamXy>()
    /**
     * Set by cancel or post just before dismiss, which forwards it to onClickPost; any other
     * dismissal reports the last value, false at first.
     */
    private var clickPost = false
    private var resList:ArrayList<MaterialBean>? = null

    override fun getLayoutId(): Int {
        return R.layout.wallpaper_dlg_particle_config
    }

    @SuppressLint("CheckResult")
    override fun bindView() {
        super.bindView()

        // Initial state is pushed to the host on every bind, before any user input: mask on and
        // paint size 0.3.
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
        // Only scrollTo reaches the host; the current center value becomes the new paint size.
        binding.paintSeek.setListener(object : SeekValueView.OnProgessListener {
            override fun scrollTo(view: SeekValueView, curCenterValue: Float, addValue: Float) {
                listener?.onChangePaintSize(curCenterValue)
            }

            override fun scrollStatus(status: Int) {
                super.scrollStatus(status)
            }
        })

        binding.tvEditFlow.onClick {
            // Flips editFlow; the observer below renders the label, and dismiss forces it back to
            // false.
            configViewModel.editFlow.postValue(!configViewModel.editFlow.value!!)
        }

        binding.animName.text = animName

        // These flags gate the remake and revoke buttons, whose clicks are delegated to the host.
        configViewModel.canRemake.observe(this){
            binding.remake.isEnabled = it
        }
        configViewModel.canRevoke.observe(this){
            binding.revoke.isEnabled = it
        }
        // true shows the close-editing label on a gray background; false or null shows the edit
        // label on red.
        configViewModel.editFlow.observe(this){
            if(it == true) {
                binding.tvEditFlow.text = "关闭编辑"
                binding.tvEditFlow.setBackgroundResource(R.drawable.wallpaper_btn_gray)
            }else{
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

        // Every showing starts with editing closed.
        configViewModel.editFlow.postValue(false)

        // Example: resList null or empty gives GONE; a list with one item gives VISIBLE plus an
        // adapter.
        binding.rlRes.visibility = if(resList.isNullOrEmpty().not()){
            View.VISIBLE
        }else{
            View.GONE
        }

        resList?.let {
            val mAdapter = MaterialAdapter()
            mAdapter.setList(it)
            mAdapter.setListener(object : MaterialAdapter.AdapterListener {
                override fun onClick(item: MaterialBean) {
                    // Items without a content_url do nothing when tapped.
                    item.content_url?.let { it1 ->
                        download(it1)
                    }
                }
            })
            binding.rvRes.adapter = mAdapter
        }

        // With a null effect, rlFlow keeps the visibility set by the layout.
        if(effect != null) {
            if (effect is WallpaperAnimEffectImpl434) {
                binding.rlFlow.visibility = View.VISIBLE
            } else {
                binding.rlFlow.visibility = View.GONE
            }
        }

        // clickRest works as a one-shot event: after resetting, it is posted back to false so the
        // same true value does not trigger another reset.
        configViewModel.clickRest.observe(this){
            if(it == true){
                reset()
                configViewModel.clickRest.postValue(false)
            }
        }
        // The host receives the mode, the file and then extentMask, and refreshStep runs before
        // saveStep. A step is saved only when the mode is not MODE_NULL and the file is non-null.
        // Nothing happens if curMode is null.
        maskConfigViewModel.maskFile.observe(this){
            val mode = maskConfigViewModel.curMode.get()
            if (mode != null) {
                listener?.onMaskModeChange(mode, it)
                listener?.onExtentMask(effect?.extentMask)
                configViewModel.refreshStep()
                if(mode!= MaskMode.MODE_NULL && it != null) {
                    // 添加步骤
                    val step = SelectAnimEffectConfigDialog.DrawStep()
                    step.maskMode = mode
                    step.maskFiles = it
                    step.extentMask = effect?.extentMask
                    configViewModel.saveStep(step)
                }
            }
        }

        needOpenMask = true
        // Any effect that is not WallpaperMaskAnimEffectImpl is handled as
        // IWallpaperMaterialEffect; its existing maskPicFile is sent as MODE_OLD and recorded as
        // the first step.
        effect?.let {
            if (it is WallpaperMaskAnimEffectImpl) {
                when (it.effectId) {
                    1503,1504,1505 -> {
                        needOpenMask = false
                    }
                }
            } else {
                listener?.onMaskModeChange(MaskMode.MODE_OLD, (it as IWallpaperMaterialEffect).maskPicFile)
                configViewModel.refreshStep()
                val step = SelectAnimEffectConfigDialog.DrawStep()
                step.maskMode = MaskMode.MODE_OLD
                step.maskFiles = (it as IWallpaperMaterialEffect).maskPicFile
                configViewModel.saveStep(step)
            }
        }

        // 添加参数
        Schedulers.io().scheduleDirect({
            // Runs 300 ms after bindView returns; the Disposable returned by scheduleDirect is not
            // kept.
            addParams()
        }, 300, TimeUnit.MILLISECONDS)

        binding.guide.visibility = View.GONE
        // Example: guideId "0", empty or null keeps the button GONE, while "12" shows it.
        if(effect?.guideId?.isNotEmpty() == true && effect?.guideId != "0"){
            binding.guide.visibility = View.VISIBLE
        }
        binding.guide.onClick {
            effect?.guideId?.let { guideId ->
                activity?.let { it1 ->
                    val bundle1 = Bundle().apply {
                        putString("action", "courseDetailDialog")
                        putString("id", guideId)
                    }
                    // Look up the registered provider, creating and caching it on first use
                    var provider: ModuleProvider?
                    synchronized(ProviderManager) {
                        // Holding the ProviderManager lock keeps two racing clicks from both
                        // creating and registering an instance.
                        provider = ProviderManager.providers[WallpaperAppProvider::class.java] as? WallpaperAppProvider
                        if (provider == null) {
                            val clazz = ProviderManager.providerClassMap[WallpaperAppProvider::class.java]
                            if (clazz != null) {
                                try {
                                    val instance = clazz.newInstance() as WallpaperAppProvider
                                    provider = instance
                                    // The instance is registered before init runs. If init throws,
                                    // the generic catch removes it so the next lookup retries. The
                                    // first two catches come from newInstance, before
                                    // registration, so there is nothing to remove.
                                    ProviderManager.providers[WallpaperAppProvider::class.java] = instance
                                    instance.init(application.applicationContext)
                                } catch (e: InstantiationException) {
                                    e.printStackTrace()
                                    provider = null
                                } catch (e: IllegalAccessException) {
                                    e.printStackTrace()
                                    provider = null
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    ProviderManager.providers.remove(WallpaperAppProvider::class.java)
                                    provider = null
                                }
                            }
                        }
                    }
                    // Throws when no provider class is mapped or when creating one failed.
                    val found = provider ?: throw NullPointerException(
                        "not found provider impl : " + WallpaperAppProvider::class.java.simpleName + " , please check @Provider"
                    )
                    (found as WallpaperAppProvider).toBundleAction(
                        it1,
                        bundle1
                    ) {}
                }
            }
        }
    }

    /**
     * The host is told first. Then every effect parameter is reset to its default with
     * needOpenMask true, and the views are rebuilt after the same 300 ms delay as in bindView; the
     * mask and paint state are left to the host.
     */
    private fun reset(){
        listener?.onClickReset()

        binding.effectParamsLl.removeAllViews()
        needOpenMask = true
        effect?.getEffectParams { list ->
            list.forEach {
                it.setDefault(needOpenMask, false)// 重置成默认的
            }
        }
        // 添加参数
        Schedulers.io().scheduleDirect({
            addParams()
        }, 300, TimeUnit.MILLISECONDS)
    }

    /**
     * Copies each parameter's current value into its holder's observable value so the views show
     * values changed elsewhere; holders with a null param are skipped.
     */
    fun refreshParam(){
        paramXys.forEach { paramXy ->
            paramXy.param?.let { xt ->
                paramXy.value.set(xt.value)
            }
        }
    }

    /**
     * super.dismiss runs first, so the host learns through onClickPost whether post was pressed
     * only after the dialog is dismissed.
     */
    override fun dismiss() {
        super.dismiss()
        configViewModel.editFlow.postValue(false)
        listener?.onClickPost(clickPost)
    }

    /**
     * Reached from the io scheduler. Holders are cleared first so a rebuild keeps none from the
     * previous views, and every edited name and value is forwarded to paramChange.
     */
    private fun addParams(){
        paramXys.clear()
        binding.effectParamsLl.addEffectParam<androidx.databinding.ViewDataBinding>(effect, null, maskConfigViewModel, needOpenMask,
            { name, value ->
                listener?.paramChange(name, value)
            },
            {
                paramXys.add(it)
            })
    }

    fun setListener(listener: OnConfigListener){
        this.listener = listener
    }

    /**
     * bindView reads animName, resList and effect when it runs, so values set later do not change
     * the shown name, material row or flow row; reset and setTexTure use the current effect.
     */
    fun setAnimEffect(
        avuProject: AVUProject?, animName: String?,
        animEffect: IWallpaperEffect?,
        resList:ArrayList<MaterialBean>?
    ) {
        this.avuProject = avuProject
        this.effect = animEffect
        this.animName = animName
        this.resList = resList
    }

    /**
     * Host-side callbacks from a single listener set through setListener; every call site uses a
     * safe call, so events before setListener are dropped.
     */
    interface OnConfigListener{
        fun onMaskModeChange(mode: MaskMode, maskFile: String?)
        fun onExtentMask(bitmap: String?)
        fun onChangePaintSize(size: Float)
        fun onMaskOpen(open: Boolean)
        fun onClickReset()
        fun paramChange(name: String, value: String)
        fun onClickPost(post: Boolean)
        fun onClickRemake()
        fun onClickRevoke()
    }

    private fun download(url:String){
        // The cache name is the MD5 of the URL plus its extension; for example, a URL ending in
        // a.png becomes the hash plus ".png" in the particles directory, so the same URL always
        // maps to the same file.
        val fileName = MD5.getMD5(url) + "." + FileUtils.getFileExtension(url)
        val filePath = FileManager.getParticlesFileDir() + fileName
        DownloadManager.getInstance().startDownload(
            DownloadRequest.downloadToFile(
                url,
                filePath
            ).apply {
                // 文件下载好了之后翻转
                setLoadingDialog(true, "准备中")
                setCallback(object : TransmitCallback {
                    override fun onProgress(current: Long, total: Long) {

                    }

                    override fun onSuccess(request: DownloadRequest?){
                        lifecycleScope.launch {
                            // Decoded and handled in lifecycleScope.
                            val bmp = ImageUtils.getBitmap(filePath)
                            if (bmp != null) {
                                val newBmp = BitmapUtils.flipBitmap(bmp)
                                // The original is recycled once flipBitmap has produced the
                                // flipped copy, which is saved as PNG over the same path whatever
                                // the extension.
                                bmp.recycle()
                                ImageUtils.save(
                                    newBmp,
                                    filePath,
                                    Bitmap.CompressFormat.PNG,
                                    true
                                )
                                // The texture value is the file path followed by ",2001".
                                setTexTure("$filePath,2001")
                                setLoadingDialog(false, "准备中")
                            } else {
                                // An undecodable file closes the loading dialog, shows a toast and
                                // leaves the texture unchanged.
                                setLoadingDialog(false, "准备中")
                                ToastUtils.showShort("图片无效")
                            }
                        }
                    }

                    // A null exception message shows up as the text "null" in the toast.
                    override fun onError(e: Exception?) {
                        setLoadingDialog(false, "准备中")
                        ToastUtils.showShort("资源下载出错:${e?.message}")
                    }
                })
            })
    }

    /**
     * Sets only the parameter named "texture" and does nothing if there is none. It does not call
     * paramChange or rebuild views; refreshParam copies the new value into the parameter views.
     */
    fun setTexTure(path:String){
        effect?.getEffectParams {
            val texture = it.find {param->
                param.name == "texture"
            }
            texture?.value = path
        }
    }
}
