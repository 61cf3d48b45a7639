/*
 * Runs a bottom dialog for cutting out the first element of a layer's group. The user can paint or
 * erase a mask with a brush, run one-tap segmentation, or place, transform and invert a shape mask
 * picked from built-in assets or a downloaded list. Opening enters the group through the engine
 * view model and wires the seek bars and buttons, then after one second loads the element's stored
 * mask as the brush background. Strokes, brush style, undo, redo and clear go to native code
 * through GLSDKInterface, keyed by the element's jniUid, and each is followed by a delayed render
 * request. Closing always leaves the group: confirm asks native code to save the mask, while
 * cancel points the element back at the mask it had on opening.
 */
package com.brareto.wallpaper.ui.dialog

import android.view.View
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.brareto.effectui.glview.GroupView
import com.brareto.effectui.glview.PreviewTouchView
import com.brareto.engine.avu.effect.imgcut.ActionSegment
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.avuProject
import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.element.getAvuProject
import com.brareto.engine.avu.element.MaskMode
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.element.shape.ShapeType
import com.brareto.engine.avu.element.video.AVUVideoElement
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.avu.widget.AVUPreviewContainerView
import com.brareto.engine.utils.FileManager
import com.brareto.network.optional.transmit.DownloadManager
import com.brareto.network.optional.transmit.DownloadRequest
import com.brareto.network.optional.transmit.TransmitCallback
import com.brareto.ui.widget.indicatorseekbar.IndicatorSeekBar
import com.brareto.ui.widget.indicatorseekbar.OnSeekChangeListener
import com.brareto.ui.widget.indicatorseekbar.SeekParams
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.adapter.MaskShapeAdapter
import com.brareto.wallpaper.bean.MaskShapeBean
import com.brareto.wallpaper.bean.PaintStyleParam
import com.brareto.wallpaper.databinding.WallpaperDlgSelectMattingPicNewBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.matting.MattingController
import com.brareto.wallpaper.net.wallpaperApi
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.utils.AssetResourceUtil
import com.brareto.wallpaper.utils.BitmapUtils
import com.brareto.wallpaper.vm.WallpaperEngineViewModel
import com.brareto.wallpaper.weight.MagnifierViewByView
import com.brareto.wallpaper.weight.PaintCircleView
import com.brareto.wallpaper.widget.ShapeMaskBoundView
import com.brareto.wallpaper.widget.native_paint.PaintTouchView
import com.valtara.time3d.render.GLSDKInterface

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 *
 * 抠图弹窗
 *
 */
class SelectMattingPicDialogNew(
    private val layer: ILayer,
    private val curEditType: EditType,
    private val avuPreview: AVUPreviewContainerView,
    private val groupView: GroupView,
    private val maskSwitch: Switch,
    private val btnReset: TextView,
    private val paintTouchView: PaintTouchView,
    private val editParentView: FrameLayout,
    private val paintCircleView: PaintCircleView,
    private val previewTouchView: PreviewTouchView,
    private val mEngineViewModel: WallpaperEngineViewModel,
    private val newMagnifierView: MagnifierViewByView,
    private val shapeMaskBoundView: ShapeMaskBoundView
) : BaseHeightDialog<WallpaperDlgSelectMattingPicNewBinding>() {

    /**
     * Command names passed to GLSDKInterface.paintCallFunc by setPaintFunc and setPaintMaskSave.
     */
    companion object {

        private const val PAINT_FUNC_TYPE_CLEAR = "clear"//清除
        private const val PAINT_FUNC_TYPE_REDO = "redo"//下一步
        private const val PAINT_FUNC_TYPE_UNDO = "undo"//返回
        private const val PAINT_FUNC_TYPE_SAVE_IMG = "saveimg"//保存

    }

    /**
     * Host callbacks for loading state, canvas scaling and checkVip; each call site uses ?. so a
     * missing listener just skips them.
     */
    internal var listener: OnConfigListener? = null

    /**
     * Holds the observable edit type, the original-image toggle and the back/redo enable flags
     * that the layout reads through binding.model.
     */
    private val viewModel by viewModels<MattingPicNewViewModel>()


    /**
     * Taken from the element in bindView; it is null before that or when the group is empty, and
     * then refresh requests no render and the viewport getters fall back.
     */
    private var avuProject: AVUProject? = null

    //是否点击了确定
    private var clickPost = false

    // The element's mask path when initPaint ran; a cancel points the element back at it.
    private var openedMaskPath: String? = null

    //当前步骤
    private var currentStep: Int = 0
        set(value) {
            // Every assignment, including ++ and --, refreshes the back and redo buttons at once.
            field = value
            setBackAndRedoStatus()
        }

    //总步骤
    private var totalStep: Int = 0
        set(value) {
            field = value
            setBackAndRedoStatus()
        }


    /**
     * Captured in bindView; smartMatting reads the source path from it.
     */
    private var elementData: AVUElementData? = null

    //本地保存遮罩路径
    private fun getPaintMaskPath(): String {
        // This has a side effect: when the element has no stored mask path, a new blank mask file
        // is created and written back, so later calls return that same path. A stored path is
        // returned unchanged even if its file is missing.
        val paintMaskPath =
            element?.elementData?.paintMaskPath
        return if (paintMaskPath.isNullOrEmpty()) {
            getSaveNewFilePath().also {
                element?.elementData?.paintMaskPath = it
            }
        } else {
            element?.elementData?.paintMaskPath!!
        }
    }

    private fun setPaintMaskPath(path: String) {
        element?.elementData?.paintMaskPath = path
    }

    //组元素
    private val group by lazy {
        // Requires layer.groupElement to be an AVUGroupElement; the cast throws on first use
        // otherwise.
        layer.groupElement as AVUGroupElement
    }

    //当前正在抠图的对象
    private val element: AVUElement<*, *>? by lazy {
        // Only the group's first child is edited. With no children this is null, most
        // element-based steps become no-ops, and jniUid falls back to -1.
        group.getElements().getOrNull(0)
    }

    /**
     * Passed as the first id to every native paint call in this class; -1 when there is no
     * element.
     */
    private val jniUid: Int
        get() {
            return element?.jniUid ?: -1
        }
    /**
     * Always -1; sent as the second id in every native paint call.
     */
    private val effectJniId = -1

    /**
     * Viewport size and scale of the render surface. They fall back to 0 x 0 and 1 when any link
     * of the chain is null. updatePhoto passes them to the mask conversion.
     */
    private val realWidth: Int
        get() = avuProject?.coreRender?.glSurface?.viewport?.width ?: 0
    private val realHeight: Int
        get() = avuProject?.coreRender?.glSurface?.viewport?.height ?: 0
    private val realScale: Float
        get() = avuProject?.coreRender?.glSurface?.surfaceScale ?: 1f


    /**
     * Creates a picture the size of avuPreview, filled with the brush param's color. It is copied
     * into the mask cache dir under a millisecond-timestamp name, and that new path is returned.
     */
    private fun getSaveNewFilePath(): String {
        //用来保存遮罩
        val src =
            FileManager.createFullSizePic(avuPreview.width, avuPreview.height, paintStyleParam.color.toInt())
        val dst =
            com.brareto.wallpaper.utils.FileManager.maskFileAndroidCacheDir + "/" + System.currentTimeMillis() + ".png"
        FileUtils.copy(src, dst)
        FileUtils.createOrExistsFile(dst)
        return dst
    }


    override fun getLayoutId(): Int {
        return R.layout.wallpaper_dlg_select_matting_pic_new
    }

    fun setListener(listener: OnConfigListener?) {
        this.listener = listener
    }

    /**
     * Cancel and confirm both end here. clickPost is set by the button beforehand and decides in
     * dismiss whether the mask is saved. The template cache dir is emptied while the loading
     * indicator is shown, then the dialog closes.
     */
    private fun closeDialog() {
        lifecycleScope.launchWhenCreated {
            listener?.showLoading(true)
            FileUtils.deleteAllInDir(com.brareto.wallpaper.utils.FileManager.maskFileTemplateCacheDir)//清除模板图片
            listener?.showLoading(false)
            dismiss()
        }
    }

    override fun bindView() {
        super.bindView()
        listener?.showLoading(true)

        // Paired with exitGroupByJniId in dismiss, which uses the same group jniUid.
        mEngineViewModel.enterGroupByJniId(
            group.jniUid
        )

        // Must be read before initPaintTouchView and the size seek bar use it to compute
        // viewScale.
        GLCanvasWidth = mEngineViewModel.avuProject.config.canvasConfig.resolution.maxWidth
        binding.model = viewModel
        binding.cancel.onClick {
            clickPost = false
            closeDialog()
        }
        binding.post.onClick {
            clickPost = true
            closeDialog()
        }
        binding.btnCustom.onClick {
            // Smart mode is refused with a toast for video elements. For other elements it is
            // entered only when checkVip returns true, and touch painting is switched off.
            if (element !is AVUVideoElement) {
                if (listener?.checkVip() == true) {
                    paintTouchView.enableTouch = false
                    viewModel.editType.set(EditType.SMART.name)
                }
            } else {
                notSupport()
            }
        }

        // 普通扣图
        binding.tvMattingCommon.onClick {
            postSegment = ActionSegment.SegmentCommonImage.name
            smartMatting()
        }

        // SKY
        binding.tvMattingSky.visibility =
            if (mEngineViewModel.skySegment.value == 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
        binding.tvMattingSky.onClick {
            // For any other value, postSegment keeps what it had; if that is still null,
            // smartMatting does nothing.
            if (mEngineViewModel.skySegment.value == 1) {
                postSegment = ActionSegment.SegmentSky.name
            } else if (mEngineViewModel.skySegment.value == 2) {
                postSegment = ActionSegment.SegmentHDSky.name
            }
            smartMatting()
        }


        binding.sbPainSize.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // Only user drags update the views; the native brush is updated once, on release,
                // through setPaintStyle.
                if (seekParams.fromUser) {
                    // viewScale maps canvas units to preview pixels. A 1080 px wide preview over a
                    // 720 wide canvas gives 1.5, so progress 50 sends 0.5 to the touch view and a
                    // circle size of 0.75 at scaleX 1, while the magnifier gets the raw 0.5.
                    val viewScale = (avuPreview.width * 1f / GLCanvasWidth.toFloat())
                    paintTouchView.setPaintSize(seekParams.progress / 100f, viewScale)
                    paintCircleView.paintSize = (
                        seekParams.progress / 100f * previewTouchView.scaleX * viewScale
                    )
                    newMagnifierView.paintSize = seekParams.progress / 100f
                }
            }

            // The preview circle is shown only while the thumb is held.
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                paintCircleView.check = true
                paintCircleView.showPaint = true
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                setPaintStyle()
                paintCircleView.check = false
                paintCircleView.showPaint = false
            }

        })

        binding.sbPainRadius.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    // The touch view gets the slider inverted. With max 100 and progress 30 it
                    // receives 70, while the preview circle gets 30 and setPaintStyle later sends
                    // hardness 0.3.
                    val paintRadius = binding.sbPainRadius.max - seekParams.progress.toFloat()
                    paintTouchView.setPaintRadius(paintRadius)
                    paintCircleView.paintRadio = seekParams.progress * 1f
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                paintCircleView.check = true
                paintCircleView.showPaint = true
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                setPaintStyle()
                paintCircleView.check = false
                paintCircleView.showPaint = false
            }
        })
        // Paint and eraser differ only in erasing (0 paints, 1 erases). The brush is resent only
        // when the mode actually changes, so a repeat tap just re-enables touch and canvas
        // scaling.
        binding.btnPaint.onClick {
            paintTouchView.enableTouch = true
            shapeMaskBoundView.visibility = View.GONE
            shapeMaskBoundView.check = false
            listener?.onScaleCanvas(true)//绘制点修改
            if (viewModel.editType.get() != EditType.PAINT.name) {
                viewModel.editType.set(EditType.PAINT.name)
                erasing = 0//绘制点修改
                setPaintStyle()
            }
        }
        binding.btnEraser.onClick {
            paintTouchView.enableTouch = true
            shapeMaskBoundView.visibility = View.GONE
            shapeMaskBoundView.check = false
            listener?.onScaleCanvas(true)//绘制点修改
            if (viewModel.editType.get() != EditType.ERASER.name) {
                viewModel.editType.set(EditType.ERASER.name)
                erasing = 1//绘制点修改
                setPaintStyle()
            }
        }
        // Toggles only when the LiveData already holds a value.
        binding.btnOriImg.onClick {
            viewModel.showOriIma.value?.let {
                viewModel.showOriIma.value = !it
            }
        }
        // Each change updates the bound flag, shows or hides both the original image and the
        // painted mask on the element, and syncs maskSwitch. If the switch changes state, its own
        // listener writes the same mask flag again.
        viewModel.showOriIma.observe(viewLifecycleOwner) {
            viewModel.showOrHideOriginalImg.set(it)
            showOriginal(it)
            showPaintMask(it)
            maskSwitch.isChecked = it
        }

        // Shape-mask mode: touch painting stops, the bound frame takes the gestures, and canvas
        // scaling is turned off.
        binding.btnMask.onClick {
            paintTouchView.enableTouch = false
            shapeMaskBoundView.visibility = View.VISIBLE
            shapeMaskBoundView.check = true
            listener?.onScaleCanvas(false)//绘制点修改
            viewModel.editType.set(EditType.MASK.name)
            setMaskBound()
        }
        // Clears the painting and gives the element a fresh blank mask; see resetPaint.
        btnReset.onClick {
            lifecycleScope.launchWhenCreated {
                resetPaint()
            }
        }
        binding.back.onClick {
            back()
        }
        binding.redo.onClick {
            redo()
        }
        // Shows or hides only the painted mask; the original-image flag is left alone.
        maskSwitch.setOnCheckedChangeListener { _, isChecked ->
            showPaintMask(isChecked)
        }



        // Must run before initPaintTouchView, because refresh and setPaintStyle, reached from
        // there, need avuProject to request renders.
        element?.let {
            elementData = it.elementData
            avuProject = it.avuProject
        }
        editParentView.visibility = View.VISIBLE
        //这里处理绘制点修改
        paintTouchView.visibility = View.VISIBLE
        shapeMaskBoundView.visibility = View.GONE

        initPaintTouchView()

        // The starting mode comes from the caller. MASK opens the shape-mask tools; any other type
        // opens with the bound frame hidden and canvas scaling enabled.
        if (curEditType == EditType.MASK) {
            shapeMaskBoundView.visibility = View.VISIBLE
            shapeMaskBoundView.check = true
            listener?.onScaleCanvas(false)//绘制点修改
            viewModel.editType.set(EditType.MASK.name)
        } else {
            shapeMaskBoundView.visibility = View.GONE
            shapeMaskBoundView.check = false
            viewModel.editType.set(curEditType.name)
            listener?.onScaleCanvas(true)//绘制点修改
        }
        // The element starts with neither the painted mask nor the original image shown.
        showPaintMask(false)
        showOriginal(false)

        initMaskShapeList()
        initShapeMaskBoundView()

        binding.tvMaskInvert.onClick {
            invertShapeMask()
        }
    }

    /**
     * Flips the shape mask between adding and subtracting, and any mode other than MASK_ADD
     * becomes MASK_ADD. Nothing happens when the layer has no mask element.
     */
    private fun invertShapeMask() {
        val maskEle = (layer as EffectsLayerImpl).maskElement?.avuElement
        if (maskEle != null) {
            if (maskEle.elementData.maskMode == MaskMode.MASK_ADD) {
                maskEle.elementData.maskMode = MaskMode.MASK_DEC
            } else {
                maskEle.elementData.maskMode = MaskMode.MASK_ADD
            }
        }
    }

    /**
     * Runs only when the element has a source path, a segment button has set postSegment, and
     * mattingController could be built; the result comes back through updatePhoto.
     */
    private fun smartMatting() {
        elementData?.sourcePath?.let {
            postSegment?.let { seg ->
                mattingController?.startMatting(
                    it,
                    seg
                )
            }
        }
    }


    /**
     * Brush mode sent to native code: 1 erases, 0 paints. It starts at 1, so the brush erases
     * until a mode button is pressed.
     */
    private var erasing = 1

    /**形状蒙版边框的拖动、缩放、旋转等操作*/
    private fun initShapeMaskBoundView() {
        // The frame is positioned at groupView's top-left. Each gesture callback below applies its
        // change to the layer's mask element and requests a render 50 ms later.
        shapeMaskBoundView.setLeftTop(
            groupView.left.toFloat(),
            groupView.top.toFloat()
        )
        setMaskBound()

        shapeMaskBoundView.setListener(object : ShapeMaskBoundView.OnEventListener {
            override fun canTouch(): Boolean {
                // Gestures are accepted only in MASK mode.
                return viewModel.editType.get() == EditType.MASK.name
            }

            override fun blur(radius: Float) {
                (layer as EffectsLayerImpl).setMaskEleBlur(radius.toFloat())
                refresh(50)
            }

            // Width and height each scale one axis by multiplying its current factor; for example,
            // scaleX 2 and a gesture factor of 1.1 give 2.2.
            override fun width(scale: Float) {
                (layer as EffectsLayerImpl).setMaskEleScale(
                    layer.getMaskEleScaleX() * scale.toFloat(), null
                )
                refresh(50)
            }

            override fun height(scale: Float) {
                (layer as EffectsLayerImpl).setMaskEleScale(
                    null,
                    layer.getMaskEleScaleY() * scale.toFloat()
                )
                refresh(50)
            }

            override fun radius(radius: Float) {
                (layer as EffectsLayerImpl).setMaskEleRadius(radius.toFloat())
                refresh(50)
            }


            override fun start() {
            }

            override fun move(offX: Float, offY: Float) {
                (layer as EffectsLayerImpl).setMaskEleOffset(offX, offY)
                refresh(50)
            }

            override fun scale(scale: Float) {
                // Uniform scale multiplies both axes by the same gesture factor.
                val old = (layer as EffectsLayerImpl).getMaskEleScaleX() * scale
                layer.setMaskEleScale(
                    old,
                    layer.getMaskEleScaleY() * scale
                )
                refresh(50)
            }

            override fun rotate(angle: Float) {
                (layer as EffectsLayerImpl).setMaskEleRotate(
                    null,
                    null,
                    layer.getMaskEleRotateZ() - angle
                )
                refresh(50)
            }

            override fun hideBound(): Boolean {
                return false
            }

            override fun curRealAngle(): Float {
                return (layer as EffectsLayerImpl).getMaskEleRotateZ()
            }

            override fun end() {
            }
        })
    }

    private fun setMaskBound() {
        // Syncs the frame with the current mask element. The corner-radius handle is enabled only
        // for square shapes, and radius and blur are copied. The corners come from an async bound
        // query plus a change listener. Without a mask element, the frame is only unchecked.
        val element = (layer as EffectsLayerImpl).maskElement?.avuElement
        if (element != null) {

            shapeMaskBoundView.enableChangRadius = (
                ShapeType.getByFileName(
                    element.elementData.sourcePath
                ) == ShapeType.SQUARE
            )

            shapeMaskBoundView.radiusValue = layer.getMaskEleRadius()
            shapeMaskBoundView.blurValue = layer.getMaskEleBlur()


            layer.getMaskElementBound(GlobalScope) {
                shapeMaskBoundView.setBounds(
                    it.leftTopPoint, it.rightTopPoint, it.leftBottomPoint, it.rightBottomPoint
                )
            }

            layer.addMaskElementBoundChangeListener {
                shapeMaskBoundView.setBounds(
                    it.leftTopPoint, it.rightTopPoint, it.leftBottomPoint, it.rightBottomPoint
                )
            }
        }
        if (element == null) {
            shapeMaskBoundView.check = false
        }
    }

    /**
     * Options shown in rvMaskType. Index 0 is the blank clear option, followed by whatever the
     * asset and web loaders append.
     */
    private val maskList = arrayListOf<MaskShapeBean>()
    private val maskShapeAdapter = MaskShapeAdapter()

    private fun initMaskShapeList() {
        //清除选项
        maskList.add(MaskShapeBean())

        //内置的形状素材
        getLocalMaskShape()
        //云端形状素材
        getWebMaskShape(curWebShapeListIndex) {
            if (it != null) {
                maskList.addAll(it)
                maskShapeAdapter.setList(maskList)
            }
        }

        maskShapeAdapter.setList(maskList)

        maskShapeAdapter.setListener(object : MaskShapeAdapter.AdapterListener {

            override fun onClick(item: MaskShapeBean) {
                //判断点击的是清除选项还是自定义选项
                if (item.pre_img_url.isNullOrEmpty() && item.content_url.isNullOrEmpty()) {
                    maskShapeAdapter.selectMaskName = ""
                    (layer as EffectsLayerImpl).delShapeMask()
                    shapeMaskBoundView.check = false
                    maskShapeAdapter.notifyDataSetChanged()
                } else {
                    //检查是否已经下载了
                    item.content_url?.let {
                        if (it.isEmpty()) {
                            ToastUtils.showShort("资源地址为空，请联系客服解决:${item.id}")
                            return
                        }
                        if (!it.startsWith("http://") && !it.startsWith("https://")) {
                            ToastUtils.showShort("资源地址错误，请联系客服解决\n ${item}")
                            return
                        }
                        downloadShape(it)
                    }

                    //未使用到云端的地址
                    if (item.content_url.isNullOrEmpty()) {
                        item.pre_img_url?.let {
                            applyShapeMask(it)
                        }
                    }
                }


            }

            override fun editShape(item: MaskShapeBean) {

            }
        })
        ((layer as EffectsLayerImpl).getMaskPath().let {
            if (it.isNullOrEmpty()) {
                maskShapeAdapter.selectMaskName = ""
            } else {
                maskShapeAdapter.selectMaskName = it
            }
        })

        binding.rvMaskType.adapter = maskShapeAdapter
    }

    /**
     * Web shape page requested when the dialog opens.
     */
    var curWebShapeListIndex: Int = 1
    /**
     * Canvas width used to derive viewScale; bindView replaces it with the project's maximum
     * resolution width.
     */
    var GLCanvasWidth = 720

    private fun applyShapeMask(path: String) {
        // The selection and the frame check are set right away. The frame itself is re-read by
        // setMaskBound only 100 ms after addShapeMask, inside the lifecycle scope.
        maskShapeAdapter.selectMaskName = path

        lifecycleScope.launchWhenCreated {
            (layer as EffectsLayerImpl).addShapeMask(path)
            delay(100)
            setMaskBound()
        }
        shapeMaskBoundView.check = true
        maskShapeAdapter.notifyDataSetChanged()
    }

    private fun downloadShape(url: String) {
        // Downloads into the online shape cache under the URL's own name and extension, so a later
        // click on the same shape reuses the file without a network call.
        val fileName = FileUtils.getFileNameNoExtension(url)
        val fileExtension = FileUtils.getFileExtension(url)
        val filePath =
            com.brareto.wallpaper.utils.FileManager.getOnlineShapeMaskResCachePath() + fileName + "." + fileExtension

        if (FileUtils.isFileExists(filePath)) {
            applyShapeMask(filePath)
            return
        }
        setLoadingDialog(true, "")
        val request = DownloadRequest.downloadToFile(url, filePath)
        LogUtils.w("下载素材->url:$url,filePath:$filePath")
        request.setCallback(object : TransmitCallback {
            override fun onProgress(transmittedBytes: Long, totalBytes: Long) {

                // The ratio is taken in thousandths, then divided by 10 to keep one decimal: 512
                // of 1024 bytes gives 500, shown as 50.0%.
                val percentage = (transmittedBytes * 1f / totalBytes * 1000).toInt()
                setLoadingDialog(true, "下载中:" + percentage / 10f + "%")
            }

            override fun onSuccess(request: DownloadRequest?) {
                setLoadingDialog(false, "")
                applyShapeMask(filePath)

            }

            override fun onError(throwable: Exception?) {
                setLoadingDialog(false, "")
                ToastUtils.showShort("资源下载出错:" + throwable?.message)
            }
        })
        DownloadManager
            .getInstance()
            .startDownload(request)
    }

    //获取云端形状列表
    private fun getWebMaskShape(
        pageIndex: Int, result: (ArrayList<MaskShapeBean>?) -> Unit
    ) {
        wallpaperApi {
            result(getShapeMaskResList(pageIndex, 200).data)
        }
    }

    private fun getLocalMaskShape() {
        // Each asset path becomes a bean with only its third field set, and the adapter list is
        // reset after every addition. Errors are ignored, which leaves only the clear option and
        // web shapes.
        AssetResourceUtil().loadShapeResource().subscribeWith(object : Observer<List<String>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: List<String>) {
                if (t.isNotEmpty()) {
                    t.forEach {
                        val mMaskShapeBean = MaskShapeBean(null, null, it, null, null)
                        maskList.add(mMaskShapeBean)
                        maskShapeAdapter.setList(maskList)
                    }
                }
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }
        })
    }


    /**
     * These element flags are also cleared by dismiss.
     */
    private fun showOriginal(isShow: Boolean) {
        element?.elementData?.paintMaskShowOriginal = isShow
    }

    private fun showPaintMask(isShow: Boolean) {
        element?.elementData?.paintMaskShowMask = isShow
    }

    private fun notSupport() {
        ToastUtils.showShort("视频元素暂不支持该操作")
    }

    //快捷扣图参数
    private var postSegment: String? = null


    /**
     * Configures the brush views from the current slider values and routes touch strokes to native
     * code. It then starts two jobs: initPaint after a one-second delay, and pointing the touch
     * view at the preview and at groupView's position and size.
     */
    private fun initPaintTouchView() {
        val paintSize = binding.sbPainSize.progress
        val viewScale = (avuPreview.width * 1.0f / GLCanvasWidth)
        paintTouchView.setPaintSize(
            paintSize / 100f, viewScale
        )
        paintTouchView.setPaintListener(object : PaintTouchView.OnPaintListener {
            override fun paint(x: Float, y: Float, curAction: Int, viewX: Float, viewY: Float) {
                LogUtils.w("paint:($x,$y),curAction:$curAction")

                // Actions 0 and 1 draw the magnifier at the touch point in view coordinates, and
                // any other action hides it. The stroke itself goes to native code in canvas
                // coordinates in every case.
                if (curAction == 0 || curAction == 1) {
                    newMagnifierView.setShowPosition(viewX, viewY)
                    newMagnifierView.drawMagnifier(
                        viewX,
                        viewY,
                        avuPreview,
                        previewTouchView.scaleX * viewScale,
                        0f
                    )
                } else {
                    newMagnifierView.drawNone()
                }



                GLSDKInterface.paintStroke(jniUid, effectJniId, curAction, x, y)
                refresh(50)
            }

            // Called per finished stroke. totalStep is cut back to currentStep before both grow,
            // so a stroke after undo drops the redo history: from step 3 of 5, a new stroke gives
            // 4 of 4 and disables redo.
            override fun count() {
                totalStep = currentStep
                totalStep++
                currentStep++
            }


            override fun showLoading() {
                listener?.showLoading(true)
            }

            override fun dismissLoading() {
                listener?.showLoading(false)
            }
        })
        val paintRadius = binding.sbPainRadius.max - binding.sbPainRadius.progress.toFloat()
        paintTouchView.setPaintRadius(paintRadius)
        paintCircleView.paintSize = (
            binding.sbPainSize.progress / 100f * previewTouchView.scaleX * viewScale
        )
        paintCircleView.paintRadio = binding.sbPainRadius.progress * 1f
        newMagnifierView.paintSize = binding.sbPainSize.progress / 100f

        // The delay comes before the stored mask is loaded and the brush is sent. Dismissing
        // before it ends leaves openedMaskPath null.
        val deferredInitPaint = lifecycleScope.async {
            delay(1000L)
            initPaint()
        }
        // 设置绘制区域
        val deferredMakePaintMask = lifecycleScope.async {
            (layer as EffectsLayerImpl).run {
                paintTouchView.setAvuPreviewView(avuPreview)
                paintTouchView.setLeftTop(
                    groupView.left.toFloat(),
                    groupView.top.toFloat(),
                    groupView.width,
                    groupView.height
                )

            }
        }
        // 等待两个任务执行完
        lifecycleScope.launchWhenCreated {
            // Only awaits both jobs; nothing runs after them.
            deferredInitPaint.await()
            deferredMakePaintMask.await()
        }

        maskSwitch.isChecked = false
    }

    private fun initPaint() {
        // Empties the mask and template caches. It then loads the element's stored mask as the
        // brush background if its file exists, and clears the background otherwise. With no stored
        // path, getPaintMaskPath first creates a blank file. The path seen here is kept as
        // openedMaskPath for cancel and resetPaint.
        FileUtils.deleteAllInDir(com.brareto.wallpaper.utils.FileManager.maskFileCacheDir)
        FileUtils.deleteAllInDir(com.brareto.wallpaper.utils.FileManager.maskFileTemplateCacheDir)
        paintStyleParam.reset()
        paintStyleParam.bgImg = if (FileUtils.isFileExists(getPaintMaskPath())) getPaintMaskPath() else ""
        openedMaskPath = getPaintMaskPath()
        paintStyleParam.cacheDir = com.brareto.wallpaper.utils.FileManager.maskFileCacheDir + File.separator
        setPaintStyle()
    }

    //绘制点样式
    private val paintStyleParam: PaintStyleParam = PaintStyleParam()

    //绘制点修改
    internal fun setPaintStyle() {
        // Slider values become the native brush: size progress 40 and radius progress 30 give
        // radius 40 and hardness 0.3. The whole param object is serialized with toString and sent
        // together with brushType.
        val end = binding.sbPainSize.progress
        paintStyleParam.radius = end * 1f
        paintStyleParam.hardness = binding.sbPainRadius.progress / 100f
        paintStyleParam.erasing = erasing

        val paramResourcePath = paintStyleParam.toString()
        LogUtils.w("setPaintStyle->paintStyleParam:$paramResourcePath")
        GLSDKInterface.setPaintBrush(
            jniUid, effectJniId, paintStyleParam.brushType, paramResourcePath
        )

        refresh(50)
    }


    private fun back() {
        // The button is disabled at zero, so the counter stays in range only through that gating;
        // redo is gated the same way at totalStep.
        currentStep--
        setPaintFunc(PAINT_FUNC_TYPE_UNDO)
    }

    private fun redo() {
        currentStep++
        setPaintFunc(PAINT_FUNC_TYPE_REDO)
    }

    private fun setBackAndRedoStatus() {
        // Back needs at least one step taken; redo needs steps above the current one.
        viewModel.canBack.set(currentStep > 0)
        binding.back.isEnabled = currentStep > 0
        viewModel.canRedo.set(currentStep < totalStep)
        binding.redo.isEnabled = currentStep < totalStep
    }

    /**操作自定义绘制点*/
    private fun setPaintFunc(paintFuncType: String) {
        GLSDKInterface.paintCallFunc(jniUid, effectJniId, paintFuncType, "")
        refresh(50)
    }

    /**
     * Native code takes the command and the path joined by a comma in a single argument string.
     */
    private fun setPaintMaskSave(protocol: String, paintCmd: String, path: String?) {
        //参数格式： ${paintCmd},${path}
        GLSDKInterface.paintCallFunc(jniUid, effectJniId, protocol, "$paintCmd,$path")
    }

    //绘制刷新
    private fun refresh(delayTime: Long) {
        // While the timeline plays, no render is requested. Otherwise one is posted on
        // paintTouchView's queue after delayTime ms, so several calls in a row each post their own
        // request.
        val time = avuProject?.timeController
        if (avuProject != null && time != null && time.isPlaying) {
            //播放的时候不刷新onDrawFrame
        } else {
            paintTouchView.postDelayed({ avuProject?.coreRender?.requestRender() }, delayTime)
        }
    }


    /***********************智能抠图*********************/

    internal fun updatePhoto(cropImg: String) {
        lifecycleScope.launchWhenCreated {
            // The painting is cleared first, so getPaintMaskPath below returns the fresh blank
            // file from resetPaint. Common segmentation leaves all three flags false; sky sets
            // isSky, HD sky sets isHDSky, and both set isSkySegment.
            resetPaint()
            var isSky = false
            var isHDSky = false
            var isSkySegment = false
            if (postSegment != null) {
                when (postSegment) {
                    ActionSegment.SegmentSky.name -> {
                        isSky = true
                        isSkySegment = true
                    }
                    ActionSegment.SegmentHDSky.name -> {
                        isHDSky = true
                        isSkySegment = true
                    }
                }
            }
            // The crop result is written as a mask at the viewport size and scale, and that mask
            // becomes the brush background.
            val maskPath = BitmapUtils.convertOnlineCropToMask(
                cropImg,
                getPaintMaskPath(),
                realScale,
                realWidth,
                realHeight,
                isSky,
                isHDSky,
                isSkySegment
            )
            paintStyleParam.bgImg = maskPath
            // The brush is resent with the new background only after a 500 ms wait, and then the
            // loading indicator is hidden.
            delay(500)
            setPaintStyle()
            listener?.showLoading(false)
        }
    }

    /**
     * Order matters: counters drop to 0, the old background file is deleted (unless it is the mask
     * the element had on opening, which a cancel goes back to), the native canvas is cleared, and
     * then a fresh blank mask becomes both the brush background and the element's stored mask path.
     */
    internal fun resetPaint() {
        currentStep = 0
        totalStep = 0
        if (paintStyleParam.bgImg != openedMaskPath) FileUtils.delete(paintStyleParam.bgImg)
        setPaintFunc(PAINT_FUNC_TYPE_CLEAR)
        val saveNewFilePath = getSaveNewFilePath()
        paintStyleParam.bgImg = saveNewFilePath
        element?.elementData?.paintMaskPath = saveNewFilePath
    }

    /**
     * exitGroupByJniId is always called here. With clickPost set, native code saves the painted
     * mask to the element's mask path. Otherwise the element and the brush background are pointed
     * back at the mask the element had on opening.
     */
    override fun dismiss() {
        mEngineViewModel.exitGroupByJniId(group.jniUid)
        editParentView.visibility = View.GONE
        showPaintMask(false)
        showOriginal(false)
        if (clickPost) {
            setPaintMaskSave(
                PAINT_FUNC_TYPE_SAVE_IMG,
                PAINT_FUNC_TYPE_SAVE_IMG,
                element?.elementData?.paintMaskPath
            )
        } else {
            // openedMaskPath is null only when initPaint never ran; in that case the stored path
            // is left as it is.
            openedMaskPath?.let { setPaintMaskPath(it) }
            element?.elementData?.paintMaskPath?.let {
                paintStyleParam.bgImg = it
            }
            setPaintStyle()
        }
        super.dismiss()
    }


    /**
     * Host hooks. showLoading is toggled around cache cleanup, stroke loading and matting results.
     */
    interface OnConfigListener {
        fun onClickPost(post: Boolean)
        fun onScaleCanvas(enable: Boolean)
        fun checkVip(): Boolean
        fun showLoading(show: Boolean)
    }

    /**
     * Built on first use, and only when the dialog has a context; otherwise smartMatting does
     * nothing. Matting results are passed to updatePhoto, and the second callback does nothing.
     */
    private val mattingController: MattingController? by lazy {
        context?.let { ctx ->
            MattingController(
                ctx,
                this,
                { cropImg -> updatePhoto(cropImg) },
                {}
            )
        }
    }
}
