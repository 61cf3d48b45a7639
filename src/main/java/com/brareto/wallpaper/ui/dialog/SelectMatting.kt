/*
 * Runs a bottom dialog for refining the cutout mask of an image, in one of two modes chosen in
 * bindView from which constructor arguments are non-null. In effect mode, brush, eraser, undo and
 * redo act on a CutoutView, and a members-only automatic matting pass can replace the photo. In
 * native mode (a picture or video element with a jniUid), PaintTouchView0 strokes and brush
 * settings go to GLSDKInterface, and local step counters drive the undo and redo buttons. The
 * group's transform is cleared while painting and restored in dismiss, which also saves or
 * discards the result depending on which button closed the dialog.
 */
package com.brareto.wallpaper.ui.dialog

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ModuleProvider
import com.brareto.architecture.provider.ProviderManager
import com.brareto.engine.avu.effect.imgcut.ActionSegment
import com.brareto.engine.avu.effect.imgcut.ImgCutoutEffect
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.element.AVUElementOffset
import com.brareto.engine.avu.element.AVUElementRotation
import com.brareto.engine.avu.element.AVUElementScale
import com.brareto.engine.avu.element.getAvuProject
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.element.pic.AVUPicElement
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.avu.widget.AVUPreviewContainerView
import com.brareto.engine.utils.FileManager
import com.brareto.provider.center.wallpaper.WallpaperAppProvider
import com.brareto.ui.dialog.CommonDialog
import com.brareto.ui.dialog.CommonMessageDialog
import com.brareto.ui.widget.indicatorseekbar.IndicatorSeekBar
import com.brareto.ui.widget.indicatorseekbar.OnSeekChangeListener
import com.brareto.ui.widget.indicatorseekbar.SeekParams
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.bean.PaintStyleParam
import com.brareto.wallpaper.databinding.WallpaperDlgSelectMattingPicNewBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.matting.MattingController
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.widget.matting.CutoutRecord
import com.brareto.wallpaper.widget.matting.CutoutView
import com.brareto.wallpaper.widget.native_paint.PaintTouchView0
import com.valtara.time3d.render.GLSDKInterface

// Looks up the registered WallpaperAppProvider, creating and registering it on first use
private fun requireWallpaperAppProvider(): WallpaperAppProvider {
    // The lock on ProviderManager keeps two first-time callers from both creating and registering
    // an instance. The block yields the registered or newly created provider, or null.
    val provider: ModuleProvider? = synchronized(ProviderManager) {
        var found: ModuleProvider? = ProviderManager.providers[WallpaperAppProvider::class.java] as? WallpaperAppProvider
        if (found == null) {
            // Falls back to the implementation class registered for the interface; if there is
            // none, found stays null and the throw below fires.
            val providerClass = ProviderManager.providerClassMap[WallpaperAppProvider::class.java] as Class<*>?
            if (providerClass != null) {
                found = try {
                    // The instance is stored in the map before init runs, so the generic catch
                    // removes it again if init throws. The two reflective exceptions come from
                    // newInstance, before anything is stored.
                    val instance = providerClass.newInstance() as WallpaperAppProvider
                    @Suppress("UNCHECKED_CAST")
                    (ProviderManager.providers as MutableMap<Class<*>, ModuleProvider>)[WallpaperAppProvider::class.java] = instance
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
    // A null result, or one of another type, becomes an NPE that names the missing implementation.
    return provider as? WallpaperAppProvider
        ?: throw NullPointerException("not found provider impl : " + WallpaperAppProvider::class.java.simpleName + " , please check @Provider")
}

/**
 * The views passed in belong to the caller; the dialog only toggles their visibility and
 * listeners. The group's transform is changed in place while the dialog is open.
 */
class SelectMatting(
    private val previewView: AVUPreviewContainerView,
    private val group: AVUGroupElement?,
    private val effect: ImgCutoutEffect?,
    private val videoEle: AVUElement<*, *>?,
    private val picEle: AVUPicElement?,
    private val editView: CutoutView,
    private val editViewBackground: ImageView,
    private val paintTouchView: PaintTouchView0,
    private val editParentView: FrameLayout
) : BaseHeightDialog<WallpaperDlgSelectMattingPicNewBinding>() {

    /**
     * PIC and VIDEO use the native paint path; OTHER uses CutoutView.
     */
    enum class Type{
        PIC,VIDEO,OTHER
    }

    /**
     * defaultOriImage and defaultCropImg are captured once in resetPhoto; currentCropImg holds the
     * latest automatic matting result.
     */
    private var defaultOriImage:String?=null
    private var defaultCropImg:String?=null
    private var currentCropImg:String?=null

    /**
     * A non-null jniUid marks native mode, and every native branch below runs only inside
     * jniUid?.let.
     */
    private var jniUid:Int?=null

    private var avuProject:AVUProject?=null

    private var elementData:AVUElementData?=null
    /**
     * Snapshot of the group transform taken by saveOriginalSizeInfo and written back by
     * recoveryElementSize.
     */
    private var originalScale:AVUElementScale? =null
    private var originalOffset:AVUElementOffset? =null
    private var originalRotation:AVUElementRotation? =null

    private var listener:OnConfigListener?=null
    /**
     * Set by the cancel or post button just before dismiss, where it decides between saving and
     * discarding.
     */
    private var clickPost:Boolean=false
    /**
     * Set just before automatic matting starts; when matting finishes it is written into every
     * effect param.
     */
    private var postSegment : String?=null

    private var type = Type.OTHER

    private val paintStyleParam = PaintStyleParam()

    /**
     * Native undo history: currentStep counts strokes that are applied, totalStep also counts
     * strokes that can be redone. Both feed setBackAndRedoStatus.
     */
    private var totalStep   = 0
    private var currentStep = 0

    /**
     * Sent to the native brush as-is: the paint button sets 1 and the eraser button sets 0.
     */
    private var erasing:Int=0
    companion object {
        /**
         * Function names passed to GLSDKInterface.paintCallFunc.
         */
        private const val PAINT_FUNC_TYPE_CLEAR                 = "clear"
        private const val PAINT_FUNC_TYPE_PAINT_NOT_PREVIEW     = "nopreview"
        private const val PAINT_FUNC_TYPE_PAINT_PREVIEW         = "preview"
        private const val PAINT_FUNC_TYPE_SAVE_IMG              = "saveimg"
        private const val PAINT_FUNC_TYPE_UNDO                  = "undo"
        private const val PAINT_FUNC_TYPE_REDO                  = "redo"

        private const val PARAM_PAINT_SIZE              = 1//主笔刷的大小
        private const val PARAM_PAINT_HARDNESS          = 2//笔刷的硬度
        private const val PARAM_PAINT_FLOW              = 3//流动性
        private const val PARAM_PAINT_OPAQUE            = 4//不透明度
        private const val PARAM_PAINT_SPACE             = 5//笔刷的间隔

    }


    private val viewModel by viewModels<MattingPicNewViewModel>()
    /**
     * Null if the dialog has no context on first access, which is why startMatting is called with
     * ?. The finish callback frees the editor bitmaps before loading the new crop.
     */
    private val mattingController by lazy {
        context?.let {
            MattingController(it,this@SelectMatting,onMattingFinish = {
                effect?.params?.forEach {
                    it.value = postSegment.toString()
                }
                editView.recyclerAllBitmap()
                updatePhoto(it)
            },onResult = {})
        }
    }

    fun setListener(listener: OnConfigListener?){
        this.listener = listener
    }

    override fun getLayoutId(): Int  = R.layout.wallpaper_dlg_select_matting_pic_new

    /**
     * Wires all controls first, then picks the mode from the constructor arguments, so the
     * handlers branch on effect and jniUid at click time.
     */
    override fun bindView() {
        super.bindView()
        binding.model = viewModel
        binding.cancel.onClick {
            clickPost = false
            dismiss()
        }
        binding.post.onClick {
            clickPost = true
            dismiss()
        }

        binding.btnCustom.onClick {
            // Throws if no provider implementation is registered.
            val wallpaperAppProvider = requireWallpaperAppProvider()
            if (wallpaperAppProvider.isVipUser()){
                // Automatic matting needs an effect with a source path; a missing file only shows
                // a toast.
                effect?.elementPicSource?.let { originSource ->
                    postSegment = ActionSegment.SegmentCommonImage.name
                    if (!FileUtils.isFileExists(originSource)){
                        ToastUtils.showShort("文件不存在")
                    }else{
                        mattingController?.startMatting(originSource,ActionSegment.SegmentCommonImage.name)
                    }
                }
                jniUid?.let {
                    notSupport()
                }
            }else{
                showNeedVipDialog()
            }
        }

        // In effect mode the size applies to CutoutView while dragging. In native mode only the
        // touch view's preview size follows the drag, and the native brush is updated on release.
        binding.sbPainSize.setOnSeekChangeListener(object :OnSeekChangeListener{
            override fun onSeeking(seekParams: SeekParams) {
                effect?.let {
                    if (seekParams.fromUser)
                        editView.painSize = seekParams.progress
                }
                jniUid?.let {
                    if (seekParams.fromUser)
                        paintTouchView.setPaintSize(seekParams.progress*1f)
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                effect?.let {
                    // Stays true for the whole drag and is cleared in onStopTrackingTouch.
                    editView.changePainSize = true
                }
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                effect?.let {
                    editView.changePainSize = false
                }
                jniUid?.let {
                    setPaintStyle()
                    paintTouchView.setPaintSizeFinish()
                }
            }
        })

        // The radius slider is inverted for CutoutView: with max 100 and progress 30, paintRadius
        // becomes 70. In native mode the same progress is read as hardness in setPaintStyle when
        // the drag ends.
        binding.sbPainRadius.setOnSeekChangeListener(object :OnSeekChangeListener{
            override fun onSeeking(seekParams: SeekParams) {
                effect?.let {
                    LogUtils.w("sbPainRadius->max:${binding.sbPainRadius.max.toInt()},progress:${seekParams.progress}," +
                            "value:${binding.sbPainRadius.max.toInt()-seekParams.progress}")
                    if (seekParams.fromUser)
                        editView.paintRadius = binding.sbPainRadius.max.toInt()-seekParams.progress
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                jniUid?.let {
                    setPaintStyle()
                }
            }
        })

        binding.btnPaint.onClick {
            // Clicking the tool that is already active does nothing.
            if(viewModel.editType.get() != EditType.PAINT.name){
                viewModel.editType.set(EditType.PAINT.name)
                effect?.let {
                    // Mode 3 pairs with the paint button and mode 2 with the eraser.
                    editView.mode = 3
                }
                jniUid?.let {
                    erasing = 1
                    setPaintStyle()
                }
            }
        }

        binding.btnEraser.onClick {
            if(viewModel.editType.get() != EditType.ERASER.name){
                viewModel.editType.set(EditType.ERASER.name)
                effect?.let {
                    editView.mode = 2
                }
                jniUid?.let {
                    erasing = 0
                    setPaintStyle()
                }
            }
        }

        binding.btnOriImg.onClick {
            // If the LiveData has no value yet, the click is ignored.
            val old = viewModel.showOriIma.value?:return@onClick
            viewModel.showOriIma.value = !old
        }
        // A true value hides the original photo in CutoutView.
        viewModel.showOriIma.observe(viewLifecycleOwner){hide ->
            effect?.let {
                if (hide)
                    editView.originalPhotoVisible = false
                else
                    editView.originalPhotoVisible = true
            }
            jniUid?.let {
                notSupport()
            }
        }

        binding.btnReset.onClick {
            resetToOri()
        }

        //返回上一步
        binding.back.onClick {
            // If both effect and jniUid are set, both undo paths run.
            effect?.let {
                editView.back()
            }
            jniUid?.let {
                back()
            }
        }
        //前进一步
        binding.redo.onClick {
            effect?.let {
                editView.redo()
            }
            jniUid?.let {
                redo()
            }
        }
        // Shown for the dialog's lifetime and hidden in dismiss. The empty click listener makes
        // the view clickable, so taps on it are consumed instead of passing to views beneath.
        editParentView.visibility = View.VISIBLE
        editParentView.setOnClickListener {
        }

        // Order matters: videoEle overrides picEle if both are given, and a non-null effect forces
        // OTHER while any jniUid already set is kept.
        picEle?.let {
            viewModel.manualMode.value = false
            type = Type.PIC
            jniUid = it.jniUid
            elementData = it.elementData
            avuProject = it.avuProject
        }

        videoEle?.let {
            viewModel.manualMode.value = true
            type = Type.VIDEO
            jniUid = it.jniUid
            elementData = it.elementData
            avuProject = it.avuProject
            // The listener is only reached if setListener ran before bindView.
            listener?.setCanvasScale( true)
        }

        effect?.let {
            type = Type.OTHER
        }

        when(type){
            Type.PIC,Type.VIDEO ->{
                editView.visibility = View.GONE
                editViewBackground.visibility   = View.GONE
                paintTouchView.visibility       = View.VISIBLE
                // The transform is cleared before the paint view is set up, so strokes land on the
                // element at scale 1 with no offset or rotation.
                resizeElement()
                initPaintTouchView()
                viewModel.editType.set(EditType.ERASER.name)
            }

            Type.OTHER ->{
                editView.visibility = View.VISIBLE
                editViewBackground.visibility   = View.VISIBLE
                paintTouchView.visibility       = View.GONE
                initEditView()
                viewModel.editType.set(EditType.PAINT.name)
            }
        }
    }

    private fun initPaintTouchView(){
        jniUid?.let {
            val uid = it
            val progress    = binding.sbPainSize.progress
            paintTouchView.setPaintSize(progress*1f)
            // The stroke cache directory is emptied every time the dialog opens.
            paintStyleParam.space = 0.1f
            paintStyleParam.cacheDir = FileManager.getDraftRootDir() + "/paintImgCache/"
            FileUtils.createOrExistsDir(paintStyleParam.cacheDir)
            FileUtils.deleteAllInDir(paintStyleParam.cacheDir)
            // A fresh timestamped file, so the mask being edited is never the file the element
            // used before.
            var bgImgPath: String? = FileManager.getCacheRootDir() + "/" + System.currentTimeMillis() + ".png"
            FileUtils.createOrExistsFile(bgImgPath)
            // With no mask yet, the element points at the new empty file. Otherwise the old mask
            // is copied into it and the element is repointed, so painting changes the copy.
            if (elementData?.paintMaskPath.isNullOrEmpty()){// 如果paintBgImg为空，需要给它赋值
                elementData?.paintMaskPath = bgImgPath
            }else{ // 复制文件到bgImgPath，并将路径赋值到paintBgImg
                FileUtils.copy(elementData?.paintMaskPath, bgImgPath)
                elementData?.paintMaskPath = bgImgPath
                bgImgPath = elementData?.paintMaskPath
            }
            bgImgPath?.let {
                paintStyleParam.bgImg = if (FileUtils.isFileExists(it)) it else ""
            }
            listener?.showLoading(true)
            // The first brush style is sent after 600 ms, and the loading indicator stays on until
            // then.
            paintTouchView.postDelayed({
                setPaintStyle()
                listener?.showLoading(false)
            },600)
            paintTouchView.setPaintListener(object :PaintTouchView0.OnPaintListener{
                override fun paint(x:Float, y:Float, curAction:Int) {
                    LogUtils.w("paint:($x,$y),curAction:$curAction")
                    // Each touch point goes to the native stroke call, followed by a render
                    // request 50 ms later.
                    GLSDKInterface.paintStroke(uid, -1, curAction, x, y)
                    refresh(50)
                }

                // A new stroke discards redo history. With currentStep 2 and totalStep 4 after two
                // undos, totalStep becomes 2, then 3, and currentStep becomes 3, so redo is
                // disabled.
                override fun count() {
                    setTotalStep(currentStep)
                    setTotalStep(totalStep+1)
                    setCurrentStep(currentStep+1)
                }
            })
        }
    }

    private fun setPaintStyle(){
        jniUid?.let {
            val progress    = binding.sbPainSize.progress
            // The radius is divided by the group's scaleX, default 1: progress 40 at scaleX 2
            // gives radius 20. While resizeElement's reset is in force, scaleX is 1.
            val scale = group?.elementData?.eleScale?.scaleX?:1f
            paintStyleParam.radius = progress/scale
            // Hardness is 0 to 1: progress 50 gives 0.5.
            paintStyleParam.hardness = binding.sbPainRadius.progress/100f
            paintStyleParam.erasing = erasing
            val finalParam = paintStyleParam.toString()
            LogUtils.w("setPaintStyle->paintStyleParam:$finalParam")
            GLSDKInterface.setPaintBrush(it, -1, paintStyleParam.brushType, finalParam)
            refresh(50)
        }
    }

    //撤销功能
    private fun back(){
        // The counter moves before the native undo; the back button is already disabled at step 0,
        // so the counter is not checked here.
        setCurrentStep(currentStep-1)
        setPaintFunc(PAINT_FUNC_TYPE_UNDO)
    }

    //还原功能
    private fun redo(){
        setCurrentStep(currentStep+1)
        setPaintFunc(PAINT_FUNC_TYPE_REDO)
    }

    private fun setTotalStep(pTotalStep:Int){
        this.totalStep  = pTotalStep
        setBackAndRedoStatus()
    }

    private fun setCurrentStep(pCurrentStep:Int){
        this.currentStep  = pCurrentStep
        setBackAndRedoStatus()
    }

    /**
     * With currentStep 0 and totalStep 3, back is disabled and redo is enabled.
     */
    private fun setBackAndRedoStatus(){
        viewModel.canBack.set(currentStep > 0)
        binding.back.isEnabled = currentStep > 0

        viewModel.canRedo.set(currentStep < totalStep)
        binding.redo.isEnabled  = currentStep < totalStep
    }

    private fun setPaintFunc(paintFuncType: String) {
        jniUid?.let {
            GLSDKInterface.paintCallFunc(it, -1, paintFuncType, "")
            refresh(50)
        }
    }

    private fun refresh(delayTime:Long){
        // No render is requested while the project timeline is playing; otherwise one is posted on
        // the paint view's handler after the delay.
        if (avuProject?.timeController?.isPlaying == true)return
        paintTouchView.postDelayed({
            avuProject?.coreRender?.requestRender()
        },delayTime)
    }

    private fun anim(){
        val animator = ValueAnimator()
        animator.setObjectValues(0, 100)
        animator.addUpdateListener {
            it.animatedValue as Int
        }
        animator.duration = 1000
        animator.start()
    }

    private fun resizeElement(){
        // The snapshot must be taken before the in-place reset below, because the same objects are
        // modified.
        saveOriginalSizeInfo()
        group?.elementData?.eleScale?.let {
            it.scaleX = 1f
            it.scaleY = 1f
            it.scaleZ = 1f
            group?.elementData?.eleScale = it
        }
        group?.elementData?.eleOffset?.let {
            it.offsetX = 0f
            it.offsetY = 0f
            it.offsetZ = 0f
            group?.elementData?.eleOffset = it
        }
        group?.elementData?.eleRotation?.let {
            it.angleX = 0f
            it.angleY = 0f
            it.angleZ = 0f
            group?.elementData?.eleRotation = it
        }
    }

    /**
     * Values are copied into new objects so the snapshot survives the in-place reset. If the group
     * lacks a component, the snapshot keeps that new object's defaults.
     */
    private fun saveOriginalSizeInfo(){
        AVUElementScale().apply {
            this@SelectMatting.group?.elementData?.eleScale?.let {
                scaleX = it.scaleX
                scaleY = it.scaleY
                scaleZ = it.scaleZ
            }
        }.also {
            originalScale = it
        }
        AVUElementOffset().apply {
            this@SelectMatting.group?.elementData?.eleOffset?.let {
                offsetX = it.offsetX
                offsetY = it.offsetY
                offsetZ = it.offsetZ
            }
        }.also {
            originalOffset = it
        }
        AVUElementRotation().apply {
            this@SelectMatting.group?.elementData?.eleRotation?.let {
                angleX = it.angleX
                angleY = it.angleY
                angleZ = it.angleZ
            }
        }.also {
            this@SelectMatting.originalRotation = it
        }
    }

    /**
     * Values are copied only into components the group still has; a missing component is left
     * unrestored.
     */
    private fun recoveryElementSize(){
        originalScale?.let {
            group?.elementData?.eleScale?.let { scale ->
                scale.scaleX = it.scaleX
                scale.scaleY = it.scaleY
                scale.scaleZ = it.scaleZ
                group?.elementData?.eleScale = scale
            }
        }
        originalOffset?.let {
            group?.elementData?.eleOffset?.let { offset ->
                offset.offsetX = it.offsetX
                offset.offsetY = it.offsetY
                offset.offsetZ = it.offsetZ
                group?.elementData?.eleOffset = offset
            }
        }
        originalRotation?.let {
            group?.elementData?.eleRotation?.let { rotation ->
                rotation.angleX = it.angleX
                rotation.angleY = it.angleY
                rotation.angleZ = it.angleZ
                group?.elementData?.eleRotation = rotation
            }
        }
    }

    private fun initEditView(){
        editView.recyclerAllBitmap()
        val progress    = binding.sbPainSize.progress
        editView.painSize = progress
        // The same inverted mapping as the radius slider uses during drag.
        val spacing     = binding.sbPainRadius.max.toInt() - binding.sbPainRadius.progress
        editView.paintRadius = spacing
        // CutoutView reports its own history state through these callbacks, so effect mode does
        // not use the step counters.
        editView.setBeforeListInterface(object : CutoutRecord.BeforeListInterface {
            override fun prohibitRedo() {
                viewModel.canRedo.set(false)
                binding.redo.isEnabled  = false
            }

            override fun allowRedo() {
                viewModel.canRedo.set(true)
                binding.redo.isEnabled  = true
            }

            override fun prohibitBack() {
                viewModel.canBack.set(false)
                binding.back.isEnabled = false
            }

            override fun allowBack() {
                viewModel.canBack.set(true)
                binding.back.isEnabled = true
            }
        })
        resetPhoto()
        // Starts in mode 3, matching the paint tool set in bindView.
        editView.mode = 3
        viewModel.showOriIma.value?.let {
            editView.originalPhotoVisible = it
        }
    }

    private fun updatePhoto(cropImg: String?) {
        currentCropImg = cropImg
        // The new crop is shown over the unchanged default original.
        editView.setPhotoInThread(cropImg, defaultOriImage)
    }

    private fun resetToOri() {
        effect?.let {
            editView.reset(defaultOriImage)
        }

        jniUid?.let {
            notSupport()
        }
    }

    private fun notSupport() {
    }

    private fun resetPhoto() {
        // Defaults are captured only while both are empty. The crop falls back to the source image
        // when the effect has no cutout yet.
        if (defaultCropImg.isNullOrEmpty() && defaultOriImage.isNullOrEmpty()) {
            val origin = effect?.elementPicSource
            val crop = effect?.cutoutImgPath?:origin
            defaultOriImage = origin
            defaultCropImg = crop
        }
        defaultOriImage?.let { ori ->
            defaultCropImg?.let {crop ->
                editView.setPhotoInThread(crop, ori)
            }
        }
    }

    private fun showNeedVipDialog(){
        activity?.let {
            CommonDialog.showMessageDialog("智能抠图仅会员可免费使用，是否前往购买会员？")
                .setTitle("温馨提示")
                .setOnCancelListener(object :CommonMessageDialog.OnCancelListener{
                    override fun cancelText(): String {
                        return "取消"
                    }

                    override fun cancel() {
                    }
                })
                .show(it.supportFragmentManager,object :CommonMessageDialog.OnSureListener{
                    override fun okText(): String {
                        return "前往购买"
                    }
                    override fun ok() {
                        // On confirm, the VIP page opens with a bundle naming this feature as the
                        // origin.
                        val bundle = bundleOf("from" to "智能抠图")
                        val provider = requireWallpaperAppProvider()
                        provider.toVipPage(it, bundle)
                    }
                })
        }
    }

    private fun getSaveImage():String {
        // Called from the worker thread in dismiss.
        return editView.saveResult()
    }

    /**
     * In effect mode, posting saves the image on a background thread, and onClickPost is called
     * right away, before that save finishes. showLoading(false) is then called from the worker
     * thread.
     */
    override fun dismiss() {
        editParentView.visibility = View.GONE
        effect?.let {
            if (clickPost){
                listener?.showLoading(true)
                Thread{
                    val newImg = this.getSaveImage()
                    LogUtils.w("getSaveImage:success")
                    effect?.cutoutImgPath = newImg
                    LogUtils.w("effect.cutoutImgPath:success")
                    listener?.showLoading(false)
                }.start()
            }
            listener?.onClickPost(clickPost)
        }
        elementData?.let {
            jniUid?.let {well->
                if(clickPost){
                    // Posting asks the native side to save the mask, with the argument "saveimg,"
                    // followed by the element's current mask path.
                    GLSDKInterface.paintCallFunc(well,-1,PAINT_FUNC_TYPE_SAVE_IMG,PAINT_FUNC_TYPE_SAVE_IMG+","+elementData?.paintMaskPath)
                }else{
                    // Cancelling resets the brush background to the mask path and sends the style
                    // again without saving.
                    elementData?.paintMaskPath?.let { it1 -> paintStyleParam.setBgImg(it1) }
                    setPaintStyle()
                }
                // The group transform is restored only in native mode; effect mode never cleared
                // it.
                recoveryElementSize()
            }
        }
        super.dismiss()
    }

    /**
     * Callbacks from the dialog to its host: the post result, enabling canvas scaling in video
     * mode, and a loading indicator.
     */
    interface OnConfigListener {
        fun onClickPost(post:Boolean)
        fun setCanvasScale(enable:Boolean)
        fun showLoading(show:Boolean)
    }
}
