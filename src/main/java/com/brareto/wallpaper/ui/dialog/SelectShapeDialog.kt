/*
 * A bottom dialog that lists mask shapes (bundled asset shapes first, then a page fetched from the
 * network) and forwards the chosen shape's file path to an OnShapeListener. Remote shapes are
 * cached on disk before being applied, and local ones are applied straight from their preview
 * path. The same dialog connects a ShapeMaskBoundView to the view model's current layer, turning
 * drag, pinch, rotate, blur, width, height and radius gestures into changes on that layer. From
 * the list's edit action, a colour dialog is opened, which turns on bound editing while it is
 * shown.
 */
package com.brareto.wallpaper.ui.dialog

import android.graphics.Color
import android.graphics.PointF
import com.brareto.effectui.glview.AUTO_TO_CENTER_DISTANCE
import com.brareto.effectui.glview.AUTO_TO_RIGHT_ROTATE
import com.brareto.engine.avu.element.shape.ShapeType
import com.brareto.engine.avu.widget.AVUPreviewContainerView
import com.brareto.network.optional.transmit.DownloadManager
import com.brareto.network.optional.transmit.DownloadRequest
import com.brareto.network.optional.transmit.TransmitCallback
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.adapter.MaskShapeAdapter
import com.brareto.wallpaper.bean.MaskShapeBean
import com.brareto.wallpaper.databinding.WallpaperDlgSelectShapeBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.net.wallpaperApi
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.utils.AssetResourceUtil
import com.brareto.wallpaper.utils.FileManager
import com.brareto.wallpaper.vm.WallpaperEngineViewModel
import com.brareto.wallpaper.vm.WallpaperMainViewModel
import com.brareto.wallpaper.widget.ShapeMaskBoundView
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.GlobalScope
import kotlin.math.abs

//添加形状
class SelectShapeDialog constructor(
    var mainViewModel: WallpaperMainViewModel,
    private val avuPreview: AVUPreviewContainerView,
    private val mEngineViewModel: WallpaperEngineViewModel,
    private val shapeMaskBoundView: ShapeMaskBoundView
) : BaseHeightDialog<WallpaperDlgSelectShapeBinding>() {

    /**
     * Receives shape creation, edit-mode and colour events. It may stay null, in which case those
     * events are dropped through the safe calls.
     */
    private var listener: OnShapeListener? = null
    /**
     * Backing list shared by the local asset loader and the network callback, and each appends to
     * it. The adapter is handed this same list again after every change.
     */
    private val shapeList = arrayListOf<MaskShapeBean>()

    /**
     * Adapter for the shape grid, configured and attached in initMaskShapeList.
     */
    private val maskShapeAdapter = MaskShapeAdapter()

    /**
     * Wiring runs here, after the base class has done its own binding, so binding.cancel,
     * binding.post and binding.rvMaskType can be used.
     */
    override fun bindView() {
        super.bindView()
        initData()
    }

    fun setListener(listener: OnShapeListener?) {
        this.listener = listener
    }

    private fun initData() {
        binding.cancel.onClick {
            dismiss()
        }
        // Applying a shape happens on item click, so the confirm button only closes the dialog,
        // like cancel.
        binding.post.onClick {
            dismiss()
        }

        initMaskShapeList()

        initShapeMaskBoundView()
    }

    /**
     * Aligns the bound overlay with the preview's top-left corner, then maps its gesture callbacks
     * onto whatever layer is current when each callback runs.
     */
    private fun initShapeMaskBoundView() {

        shapeMaskBoundView.setLeftTop(avuPreview.left.toFloat(), avuPreview.top.toFloat())
        shapeMaskBoundView.setListener(object : ShapeMaskBoundView.OnEventListener {

            // The raw, unsnapped offset and rotation of the layer, captured in start() and then
            // accumulated by move() and rotate().
            var curPosition = PointF(0f,0f)
            var curRotation:Float = 0f

            override fun start() {
                val curLayer = mainViewModel.curLayer.value
                if (curLayer != null) {
                    curPosition.x = curLayer.offsetX
                    curPosition.y = curLayer.offsetY
                    curRotation = curLayer.rotateZ
                }
            }

            override fun canTouch(): Boolean {
                return true
            }

            // Snapping only changes what is sent to the layer, while curPosition keeps the raw
            // sum. A drag can therefore pull the layer out of the snap zone again instead of
            // sticking at zero. For example, a raw x inside AUTO_TO_CENTER_DISTANCE with a raw y
            // outside it sets the offset to (0, y).
            override fun move(offX: Float, offY: Float) {
                val curLayer = mainViewModel.curLayer.value
                if (curLayer != null) {
                    curPosition.offset(offX,offY)
                    // snap to the center when close enough on either axis
                    if (abs(curPosition.x) < AUTO_TO_CENTER_DISTANCE && abs(curPosition.y) < AUTO_TO_CENTER_DISTANCE) {
                        curLayer.setOffset(0f, 0f)
                    } else if (abs(curPosition.x) < AUTO_TO_CENTER_DISTANCE){
                        curLayer.setOffset(0f,curPosition.y)
                    } else if (abs(curPosition.y) < AUTO_TO_CENTER_DISTANCE){
                        curLayer.setOffset(curPosition.x,0f)
                    } else {
                        curLayer.setOffset(curPosition.x, curPosition.y)
                    }
                }

            }

            // The factor is relative, so it multiplies the layer's current scaleX and scaleY
            // rather than replacing them.
            override fun scale(scale: Float) {
                val curLayer = mainViewModel.curLayer.value
                if (curLayer != null) {
                    curLayer.setScale(curLayer.scaleX * scale, curLayer.scaleY * scale)
                }

            }

            // The rotation is subtracted from the running angle, and one 360 is added if the
            // result goes negative. For example, 10 minus 15 gives -5 and then 355. Then 355 % 90
            // is 85 and 90 - 85 is 5, so if AUTO_TO_RIGHT_ROTATE is above 5 the layer snaps to (3
            // + 1) * 90 = 360. Otherwise it stays at 355.
            override fun rotate(rotation: Float) {
                val curLayer = mainViewModel.curLayer.value
                if (curLayer != null) {
                    curRotation -= rotation
                    if (curRotation < 0) curRotation += 360
                    // snap to multiples of 90 degrees
                    when {
                        abs(curRotation % 90) < AUTO_TO_RIGHT_ROTATE -> {
                            curLayer.setRotate(angleZ = ((curRotation.toInt() / 90) * 90).toFloat())
                        }
                        90 - abs(curRotation % 90) < AUTO_TO_RIGHT_ROTATE -> {
                            curLayer.setRotate(angleZ = (((curRotation.toInt() / 90) + 1) * 90).toFloat())
                        }
                        else -> {
                            curLayer.setRotate(angleZ = curRotation)
                        }
                    }
                }

            }

            override fun end() {
            }

            override fun hideBound(): Boolean {
                return false
            }

            // The blur, width, height and radius callbacks cast the current layer to
            // EffectsLayerImpl, so they expect the current layer to be of that type.
            override fun blur(value: Float) {
                val curLayer = mainViewModel.curLayer.value
                if (curLayer != null) {
                    (curLayer as EffectsLayerImpl).setShapeEleBlur(value)
                }
            }

            // Width is applied as a factor of the current scaleX, with null passed for the y
            // scale.
            override fun width(value: Float) {
                val curLayer = mainViewModel.curLayer.value
                if (curLayer != null) {
                    (curLayer as EffectsLayerImpl).setScale(value * curLayer.scaleX, null)
                }

            }

            override fun height(value: Float) {
                val curLayer = mainViewModel.curLayer.value
                if (curLayer != null) {
                    (curLayer as EffectsLayerImpl).setScale(null, value * curLayer.scaleY)
                }
            }

            override fun radius(value: Float) {
                val curLayer = mainViewModel.curLayer.value
                if (curLayer != null) {
                    (curLayer as EffectsLayerImpl).setShapeEleRadius(value)
                }
            }

            // Reports the layer's actual rotateZ, which can differ from curRotation after
            // snapping. It returns 0 when there is no current layer.
            override fun curRealAngle(): Float {
                return (mainViewModel.curLayer.value as EffectsLayerImpl?)?.rotateZ ?: 0f
            }

        })
    }

    /**
     * Turns the overlay on only when the current layer has an AVU element. Radius editing is
     * offered only when that element's source file maps to ShapeType.SQUARE. The overlay is seeded
     * with the element's current radius and blur.
     */
    private fun setShapeBound() {
        val curLayer = mainViewModel.curLayer.value
        if (curLayer != null) {
            val avuElement = (curLayer as EffectsLayerImpl).contentElement?.avuElement
            if (avuElement != null) {
                shapeMaskBoundView.check = true
                shapeMaskBoundView.enableChangRadius = (
                    ShapeType.getByFileName(avuElement.elementData.sourcePath) == ShapeType.SQUARE
                )
                shapeMaskBoundView.radiusValue = curLayer.getShapeEleRadius()
                shapeMaskBoundView.blurValue = curLayer.getShapeEleBlur()
                // First fetches the present bound asynchronously on GlobalScope to place the
                // overlay's corners. The listener below then keeps the corners in step with later
                // bound changes.
                curLayer.getElementBound(GlobalScope) { bound ->
                    shapeMaskBoundView.setBounds(
                        bound.leftTopPoint,
                        bound.rightTopPoint,
                        bound.leftBottomPoint,
                        bound.rightBottomPoint
                    )
                }
                curLayer.addElementBoundChangeListener { bound ->
                    shapeMaskBoundView.setBounds(
                        bound.leftTopPoint,
                        bound.rightTopPoint,
                        bound.leftBottomPoint,
                        bound.rightBottomPoint
                    )
                }
            }
            if (avuElement == null) {
                shapeMaskBoundView.check = false
            }
        }
        // Covers the case where there is no current layer at all, which the block above does not
        // reach.
        if (mainViewModel.curLayer.value == null) {
            shapeMaskBoundView.check = false
        }
    }

    /**
     * Page number passed to getWebMaskShape when the list is first loaded.
     */
    var curWebShapeListIndex = 1
    private fun initMaskShapeList() {

        // setItemCount receives 5f and enableEdit is set to true before the list is filled.
        maskShapeAdapter.setItemCount(5f)
        maskShapeAdapter.enableEdit = true

        getLocalMaskShape()
        //获取网络数据
        getWebMaskShape(curWebShapeListIndex) {
            it?.let {
                shapeList.addAll(it)
                maskShapeAdapter.setList(shapeList)
            }
        }

        maskShapeAdapter.setList(shapeList)
        maskShapeAdapter.setListener(object : MaskShapeAdapter.AdapterListener {
            // Items with an http or https content_url are downloaded, then applied. A content_url
            // that is empty, or that uses any other scheme, shows a toast and stops. Only when
            // content_url is null does the item fall through to pre_img_url, which is the path
            // given to bundled asset shapes.
            override fun onClick(item: MaskShapeBean) {
                val maskPath = item.content_url
                if (maskPath != null) {
                    if (maskPath.isEmpty()) {
                        ToastUtils.showShort("资源地址为空，请联系客服解决:${item.id}")
                        return
                    }
                    if (!maskPath.startsWith("http://") && !maskPath.startsWith("https://")) {
                        ToastUtils.showShort("资源地址错误，请联系客服解决\n $item")
                        return
                    }
                    downloadShape(maskPath)
                }
                if (item.content_url.isNullOrEmpty()) {
                    item.pre_img_url?.let {
                        applyShapeMask(it)
                    }
                }
            }

            override fun editShape(item: MaskShapeBean) {
                showShapeColorDlg()

            }
        })
        // The current element's sourcePath, or an empty string, is given to selectMaskName before
        // the adapter is attached.
        var curShapePath = ""
        mainViewModel.curLayer.value?.let { layer ->
            val eles = (layer as EffectsLayerImpl).contentElement?.avuElement
            if (eles != null) {
                curShapePath = eles.elementData?.sourcePath ?: ""
            }

        }
        maskShapeAdapter.selectMaskName = curShapePath
        binding.rvMaskType.adapter = maskShapeAdapter
    }

    /**
     * Reads the element's solidColor and falls back to a fixed colour when the layer has no
     * element or colour. It does nothing when there is no current layer or the fragment has no
     * activity.
     */
    private fun showShapeColorDlg() {
        val curLayer = mainViewModel.curLayer.value
        if (curLayer != null) {
            val curShapeColor =
                (curLayer as EffectsLayerImpl).contentElement?.avuElement?.elementData?.solidColor ?: Color.parseColor("#32C5FF")
            activity?.let {
                val dialog = SelectShapeColorDialog(curShapeColor)
                dialog.setChangeListener(object : SelectShapeColorDialog.OnChangeColorListener {
                    override fun onChangeColor(color: Int) {
                        listener?.onChangeColor(color)
                    }
                })
                dialog.show(it.supportFragmentManager, object : BaseHeightDialog.OnShowListener {
                    // The bound overlay is set up only once the colour dialog's view starts, and
                    // edit mode is reported on and off around the colour dialog's lifetime.
                    override fun onStartView() {
                        setShapeBound()
                        listener?.onShowShapeEdit(true)
                    }

                    override fun onDismiss() {
                        listener?.onShowShapeEdit(false)
                    }

                })
            }
        }

    }

    /**
     * Records the applied path as the selected name, tells the listener to create the shape, then
     * redraws every item so the selection highlight moves.
     */
    private fun applyShapeMask(path: String) {
        maskShapeAdapter.selectMaskName = path
        listener?.onCreateShape(path)
        maskShapeAdapter.notifyDataSetChanged()
    }

    /**
     * The cache file keeps the URL's base name and extension, so a URL ending in star.png maps to
     * the cache directory plus star.png. When that file already exists, it is applied at once with
     * no download and no loading dialog.
     */
    private fun downloadShape(url: String) {
        val fileName = FileUtils.getFileNameNoExtension(url)
        val fileEx = FileUtils.getFileExtension(url)
        val filePath = FileManager.getOnlineShapeMaskResCachePath() + fileName + "." + fileEx
        if (FileUtils.isFileExists(filePath)) {
            applyShapeMask(filePath)
            return
        }
        setLoadingDialog(true, "")

        val request = DownloadRequest.downloadToFile(url, filePath)
        LogUtils.w("下载素材->url:${url},filePath:$filePath")
        request.setCallback(object : TransmitCallback {
            override fun onProgress(transmittedBytes: Long, totalBytes: Long) {
                // Truncates the transferred percentage to one decimal. For example, 300 of 1000
                // bytes gives 30.0. When totalBytes is 0, the float division gives NaN or Infinity,
                // which toInt turns into 0 or Int.MAX_VALUE.
                val pro = (transmittedBytes * 1f / totalBytes * 1000).toInt() / 10f
                setLoadingDialog(true, "下载中:$pro%")
            }

            // Applies the cached file path, not the URL, so later clicks find the file through the
            // isFileExists check.
            override fun onSuccess(downloadRequest: DownloadRequest?) {
                setLoadingDialog(false, "")
                applyShapeMask(filePath)
            }

            override fun onError(exception: Exception?) {
                setLoadingDialog(false, "")
                ToastUtils.showShort("资源下载出错:${exception?.message}")
            }
        })
        DownloadManager.getInstance().startDownload(request)
    }

    /**
     * Requests one page of up to 200 entries with the given page index and passes the response's
     * data, which may be null, to result.
     */
    private fun getWebMaskShape(pageIndex : Int,result: (ArrayList<MaskShapeBean>?) -> Unit) {
        wallpaperApi {
            val shapeMaskListVo = getShapeMaskResList(pageIndex, 200)
            result(shapeMaskListVo.data)
        }
    }

    /**
     * Each asset path becomes a MaskShapeBean that carries only pre_img_url. That is why a click
     * on one of these beans goes down the null content_url branch. The adapter is refreshed after
     * every appended item.
     */
    private fun getLocalMaskShape() {
        AssetResourceUtil().loadShapeResource()
            .subscribeWith(object : Observer<List<String>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

                override fun onNext(t: List<String>) {
                    if (t.isNotEmpty()) {
                        t.forEach {
                            shapeList.add(MaskShapeBean(pre_img_url = it))
                            maskShapeAdapter.setList(shapeList)
                        }
                    }
                }
            })
    }

    override fun getLayoutId(): Int =
            R.layout.wallpaper_dlg_select_shape

    /**
     * onCreateShape receives either a cached download path or a local preview path.
     * onShowShapeEdit reports true and false around the colour dialog. onChangeColor forwards each
     * colour picked there.
     */
    interface OnShapeListener {
        fun onCreateShape(path: String)
        fun onShowShapeEdit(isEdit: Boolean)
        fun onChangeColor(color: Int)
    }
}
