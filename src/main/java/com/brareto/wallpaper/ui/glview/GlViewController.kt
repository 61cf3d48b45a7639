/*
 * Connects the touch overlays of a wallpaper preview to the selected layer and effect of an
 * AVUProject. Drags, pinches and twists on the bound view move, scale and rotate the selected
 * layer, snapping to the center and to right angles. Mask, swing, rotate and color-pick callbacks
 * from the group view are written back into the current effect's parameters. setLayer selects the
 * layer that gestures act on, and setEffect then sets curEffect, which the mask and parameter
 * methods edit. Drawn masks are copied and saved as PNG files on a background coroutine, and their
 * paths are written into the effect's texture parameters.
 */
package com.brareto.wallpaper.ui.glview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import com.brareto.effectui.glview.AUTO_TO_CENTER_DISTANCE
import com.brareto.effectui.glview.AUTO_TO_RIGHT_ROTATE
import com.brareto.effectui.glview.ColorPickView
import com.brareto.effectui.glview.GroupView
import com.brareto.effectui.glview.MagnifierView
import com.brareto.effectui.glview.MaskMode
import com.brareto.effectui.glview.MaskView
import com.brareto.effectui.glview.PreviewTouchView
import com.brareto.effectui.glview.RotateEffectView
import com.brareto.effectui.glview.SwingEffectView
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect
import com.brareto.engine.avu.element.EleType
import com.brareto.engine.avu.element.adjust.AVUAdjustLayerElement
import com.brareto.engine.avu.element.apng.AVUAPNGElement
import com.brareto.engine.avu.element.awebp.AVUAWebPElement
import com.brareto.engine.avu.element.gif.AVUGifElement
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.element.txtimg.AVUTxtImgElement
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.avu.engine.ParamType
import com.brareto.engine.utils.BitmapUtils
import com.brareto.utils_standard.util.ImageUtils
import com.brareto.utils_standard.util.LogUtils
import com.brareto.wallpaper.inter.IEffectsLayer
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.IPicEffectLayer
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.inter.IWallpaperMaterialEffect
import com.brareto.wallpaper.inter.LayerType
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.inter.impl.WallpaperMaskAnimEffectImpl
import com.brareto.wallpaper.ui.activity.SelectPicActivity
import com.brareto.wallpaper.ui.dialog.SelectAnimEffectConfigDialog
import com.brareto.wallpaper.utils.FileManager
import com.brareto.wallpaper.weight.PaintCircleView
import com.brareto.wallpaper.widget.ClickType
import com.brareto.wallpaper.widget.WallpaperBoundView
import com.brareto.wallpaper.widget.native_paint.PaintTouchView
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Every listener registered in init reads the layer and curEffect fields when it fires rather than
 * capturing them, so swapping them through setLayer or setEffect redirects all later gestures
 * without registering the listeners again.
 */
class GlViewController constructor(
    internal val avuProject: AVUProject,
    private val parent: PreviewTouchView,
    internal val groupView: GroupView,
    internal val wallpaperBoundView: WallpaperBoundView,
    internal val magnifierView: MagnifierView,
    private val paintCircleView: PaintCircleView,
    private val paintTouchView: PaintTouchView,
    internal val onAction: OnAction
) {

    /**
     * When true, the preview touch view accepts touches even with no effect or color pick active,
     * because its canTouch ORs this flag with isEditGroup.
     */
    var scaleCanvas = false
    /**
     * Extra factor on the magnifier zoom in stepEnd; changePaintSize sets it below 1 when the
     * on-screen brush would exceed maxSize and back to 1 otherwise.
     */
    private var scaleOffset = 1f
    /**
     * Upper bound for the on-screen brush size, computed in changePaintSize as parent.scaleX *
     * size * groupView.scaleX.
     */
    private val maxSize = 0.5f

    /**
     * While true, taps on the bound view stop asking onAction.checkLayer to pick a layer at the
     * tapped point.
     */
    var isEdit = false

    /**
     * Decides which overlay takes touches: while this is true the preview and group views accept
     * them and the bound view refuses them, and the reverse while it is false.
     */
    fun isEditGroup(): Boolean {
        return curEffect != null || groupView.isPickColor()
    }

    private var layer: ILayer? = null
    private var curEffect: IWallpaperEffect? = null
    /**
     * Background load of the preview bitmap for an Effects layer; setLayer cancels it before
     * storing the new layer.
     */
    private var previewJob: Job? = null

    /**
     * Host callbacks: onTouchStart and onTouchEnd bracket a transform gesture, checkLayer asks the
     * host to select a layer at a point, refreshParam reports changed transform or effect values,
     * maskChange follows a saved mask, and onStart and onFinish are forwarded from the group view.
     */
    interface OnAction {
        fun onTouchStart(layer: ILayer)
        fun onTouchEnd(layer: ILayer)
        fun checkLayer(x: Float, y: Float)
        fun refreshParam()
        fun onClick(clickType: ClickType)
        fun maskChange()

        fun onStart()
        fun onFinish()
    }

    init {
        // Two-finger down and move events turn off the paint view's down and up point markers so
        // no stroke point is shown during a two-finger gesture.
        parent.setListener(object : PreviewTouchView.OnTouchListener {
            override fun canTouch(): Boolean {
                return isEditGroup() || scaleCanvas
            }

            override fun doubleDown(event: MotionEvent) {
                paintTouchView.isDrawDownPoint = false
                paintTouchView.isDrawUpPoint = false
            }

            override fun doubleMove(event: MotionEvent) {
                paintTouchView.isDrawDownPoint = false
                paintTouchView.isDrawUpPoint = false
            }

            override fun touchUp(event: MotionEvent) {

            }
        })
        // curPosition and curRotation accumulate the raw, unsnapped gesture deltas from start(),
        // so a snapped value written to the layer never feeds back into the next move or rotate
        // step.
        wallpaperBoundView.setListener(object : WallpaperBoundView.OnEventListener {

            private var curPosition = PointF(0f, 0f)
            private var curRotation = 0f


            // The bound frame is hidden only for material effect layers whose isSupportScale is
            // false; every other layer kind keeps it.
            override fun hideBound(): Boolean {
                val layer = layer
                if (layer != null && layer is IWallpaperMaterialEffect) {
                    return !layer.isSupportScale
                }
                return false
            }

            override fun canTouch(): Boolean {
                return !isEditGroup()
            }

            override fun checkPoints(x: Float, y: Float) {
                if (!isEdit) {
                    onAction.checkLayer(x, y)
                }
            }

            override fun clickPoint(clickType: ClickType) {
                onAction.onClick(clickType)
            }

            // Seeds the accumulators from the layer's current offset and rotation; move and rotate
            // add to these values, so each gesture relies on start() having run first.
            override fun start() {
                layer?.let {
                    onAction.onTouchStart(it)
                    curPosition.set(it.offsetX, it.offsetY)
                    curRotation = it.rotateZ
                }
            }

            // The nested branches snap each axis to 0 on its own when its accumulated value is
            // within AUTO_TO_CENTER_DISTANCE. For example, with a distance of 10, an accumulated
            // (4, 50) sets the offset to (0, 50), while curPosition keeps 4, so further dragging
            // leaves the snap zone smoothly.
            override fun move(offsetX: Float, offsetY: Float) {
                layer?.also {
                    curPosition.offset(offsetX, offsetY)

                    if (abs(curPosition.x) < AUTO_TO_CENTER_DISTANCE && abs(curPosition.y) < AUTO_TO_CENTER_DISTANCE) {
                        it.setOffset(0f, 0f)
                    } else {
                        if (abs(curPosition.x) < AUTO_TO_CENTER_DISTANCE) {
                            it.setOffset(0f, curPosition.y)
                        } else {
                            if (abs(curPosition.y) < AUTO_TO_CENTER_DISTANCE) {
                                it.setOffset(curPosition.x, 0f)
                            } else {
                                it.setOffset(curPosition.x, curPosition.y)
                            }
                        }
                    }
                    onAction.refreshParam()
                }
            }

            // Scale is multiplied per event, so a factor of 1.1 on a layer at 2.0 gives 2.2 on
            // both axes; this assumes each event carries an incremental ratio rather than a
            // running total.
            override fun scale(scale: Float) {
                layer?.also {
                    LogUtils.w("scale:${scale}")
                    it.setScale(it.scaleX * scale, it.scaleY * scale)
                    onAction.refreshParam()
                }
            }

            // The angle is subtracted, so rotateZ turns opposite to the sign of the gesture angle,
            // and a negative total is wrapped once by adding 360. With AUTO_TO_RIGHT_ROTATE at 5,
            // 92 degrees has remainder 2 and snaps to 90, while 357 has 90 - 87 = 3 and snaps to
            // (3 + 1) * 90 = 360. refreshParam is called only when no snap applies.
            override fun rotate(angle: Float) {
                layer?.also {
                    curRotation -= angle
                    if (curRotation < 0) {
                        curRotation += 360
                    }

                    if (abs(curRotation % 90) < AUTO_TO_RIGHT_ROTATE) {
                        it.setRotate(null, null, (curRotation.toInt() / 90 * 90).toFloat())
                    } else if (90 - abs(curRotation % 90) < AUTO_TO_RIGHT_ROTATE) {
                        it.setRotate(null, null, ((curRotation.toInt() / 90 + 1) * 90).toFloat())
                    } else {
                        it.setRotate(null, null, curRotation)
                        onAction.refreshParam()
                    }
                }
            }

            // Repeats the right-angle snap on the layer's stored rotation when the gesture ends,
            // then nudges the layer so its center lands on the view center when close.
            override fun end() {
                layer?.also { layer ->
                    var rotateZ = layer.rotateZ
                    if (abs(rotateZ % 90) < AUTO_TO_RIGHT_ROTATE) {
                        rotateZ = (rotateZ.toInt() / 90 * 90).toFloat()
                        layer.setRotate(null, null, rotateZ)
                        onAction.refreshParam()
                    }
                    // This check reads the possibly updated rotateZ; once the first branch has
                    // made it a multiple of 90, the remainder is 0 and 90 - 0 cannot fall under
                    // the threshold, so at most one snap runs.
                    if (90 - abs(rotateZ % 90) < AUTO_TO_RIGHT_ROTATE) {
                        layer.setRotate(null, null, ((rotateZ.toInt() / 90 + 1) * 90).toFloat())
                        onAction.refreshParam()
                    }

                    // Snap the element center to the view center when close enough
                    layer.getElementBound(GlobalScope) {
                        // The bound center is in group view coordinates, so groupView.left and top
                        // are added before comparing with the bound view's center. For example, a
                        // center x of 530 with a width of 1080 is 10 short of 540, and with a
                        // distance above 10 the layer is offset by +10.
                        val rectF = it.toRectFNoFixSize()
                        val x = ((rectF.right + rectF.left) * 0.5f +groupView.left)
                        val y = ((rectF.top + rectF.bottom) * 0.5f+groupView.top)
                        val offsetX = if (abs(x-wallpaperBoundView.width * 0.5f) < AUTO_TO_CENTER_DISTANCE) {
                            wallpaperBoundView.width * 0.5f -x
                        } else 0f
                        val offsetY = if (abs(y - wallpaperBoundView.height * 0.5f) < AUTO_TO_CENTER_DISTANCE) {
                            wallpaperBoundView.height * 0.5f-y
                        } else 0f
                        if (offsetX != 0f || offsetY != 0f) {
                            LogUtils.e("offset" + offsetX.toString() + offsetY.toString())
                            layer.offset(offsetX, offsetY)
                            onAction.refreshParam()
                        }
                    }

                    onAction.onTouchEnd(layer)
                }
            }
        })

        // The group view takes touches only while isEditGroup is true, and its start and finish
        // events pass straight to the host.
        groupView.init(object : GroupView.OnAction {

            override fun onStart() {
                onAction.onStart()
            }

            override fun onFinish() {
                onAction.onFinish()
            }

            override fun canTouch(): Boolean {
                return isEditGroup()
            }
        })
        groupView.setMaskTouchSlopEnable(true, 1f)
        // stepEnd zooms the magnifier by layer scale * preview scale * scaleOffset and rotates it
        // by -rotateZ, matching the negated rotation in setGroupInfo. moveEnd clears the magnifier
        // and hands both finished bitmaps to maskChange.
        groupView.addMaskListener(object : MaskView.OnMaskListener {
            override fun stepEnd(
                previewBitmap: Bitmap?,
                maskBitmap: Bitmap?,
                x: Float,
                y: Float,
                rawX: Float,
                rawY: Float
            ) {
                layer?.also {
                    magnifierView.setShowPosition(rawX, rawY)
                    magnifierView.drawMagnifier(
                        x,
                        y,
                        previewBitmap,
                        it.scaleX * parent.scaleX*scaleOffset,
                        -it.rotateZ
                    )
                }
            }

            override fun moveEnd(bitmap: Bitmap?, extentBitmap: Bitmap?) {
                magnifierView.drawNone()
                maskChange(bitmap, extentBitmap)
            }
        })
        // Dragging the swing handles affects only a WallpaperMaskAnimEffectImpl with effectId
        // 1504. Each endpoint is written as "x,y" into g_Point0 or g_Point1, the same format that
        // setSwingInfo splits back apart.
        groupView.addSwingListener(object : SwingEffectView.OnEventListener {
            override fun startPointChange(x: Float, y: Float) {
                if (curEffect is WallpaperMaskAnimEffectImpl) {
                    curEffect?.also {
                        if (it.effectId == 1504) {
                            it.getEffectParams {
                                it.firstOrNull { it.name == "g_Point0" }?.apply {
                                    value = "${x},${y}"
                                }
                                onAction.refreshParam()
                            }
                        }
                    }

                }
            }

            override fun endPointChange(x: Float, y: Float) {
                if (curEffect is WallpaperMaskAnimEffectImpl) {
                    curEffect?.also {
                        if (it.effectId == 1504) {
                            it.getEffectParams {
                                it.firstOrNull { it.name == "g_Point1" }?.apply {
                                    value = "${x},${y}"
                                }
                                onAction.refreshParam()
                            }
                        }
                    }

                }
            }
        })
        groupView.addRotateListener(object : RotateEffectView.OnEventListener {

            // Moving the rotate center writes "centerX,centerY" into g_SpinCenter, but only for
            // mask animation effects with effectId 1503 or 1505; other effects ignore the drag.
            override fun centerChange(centerX: Float, centerY: Float) {
                if (curEffect is WallpaperMaskAnimEffectImpl) {
                    curEffect?.also {
                        if (it.effectId == 1503
                            || it.effectId == 1505
                        ) {
                            it.getEffectParams {
                                it.firstOrNull { it.name == "g_SpinCenter" }?.apply {
                                    value = "${centerX},${centerY}"
                                }
                                onAction.refreshParam()
                            }
                        }
                    }
                }
            }
        })

        groupView.addColorPickListener(object :
            ColorPickView.ColorPickListener {
            // The picked color, which may be null, is applied only to IPicEffectLayer layers, and
            // a render is requested explicitly because playback is stopped while picking.
            override fun pickColor(color: Int?) {
                layer?.also {
                    if (it is IPicEffectLayer) {
                        it.updateColorFilter(color)
                        avuProject.coreRender.requestRender()
                    }
                }
            }
        })
    }

    /**
     * Switches the selected layer. The bound frame is disabled for children of an adjust layer. A
     * bitmap for the magnifier and mask canvas is loaded according to the layer kind, the mask
     * aspect ratio is set, and the frame corners follow the layer's bounds now and on every later
     * bound change.
     */
    fun setLayer(layer: ILayer?) {
        wallpaperBoundView.canEdit = !isAdjustLayer(layer)
        // The frame stays unchecked while switching and is checked again only when a non-null
        // layer is set, so passing null leaves no frame shown.
        wallpaperBoundView.check = false
        this.layer?.also {
            it.addElementBoundChangeListener {

            }
        }
        previewJob?.cancel()
        this.layer = layer
        layer?.also {
            if (layer is IEffectsLayer) {
                if (layer.type == LayerType.Effects) {
                    // Effects layers load off the main thread: a still image path is decoded to a
                    // downscaled bitmap, a video path or empty string falls through to rendering
                    // the layer's group element, and a null path loads nothing.
                    previewJob = GlobalScope.launch(Dispatchers.IO) {
                        val previewImg = layer.previewImg
                        if (previewImg != null) {
                            if (!SelectPicActivity.isVideo(previewImg) && !layer.previewImg.isNullOrEmpty()) {
                                BitmapUtils.createSmallBitmap(layer.previewImg).also {
                                    withContext(Dispatchers.Main) {
                                        magnifierView.setBitmap(it)
                                        groupView.setBitmap(it)
                                    }
                                }
                                return@launch
                            }
                            avuProject.coreRender.getNodeImg(layer.groupElement).also {
                                withContext(Dispatchers.Main) {
                                    magnifierView.setBitmap(it)
                                    groupView.setBitmap(it)
                                }
                            }
                        }
                    }
                } else if (layer.type == LayerType.LightEffects) {
                    // Light effect layers give the magnifier a capture of the current frame; the
                    // group view's bitmap is left unchanged.
                    avuProject.lifecycleOwner.lifecycleScope.launch {
                        avuProject.coreRender.getCurFrameCapture().also {
                            magnifierView.setBitmap(it)
                        }
                    }
                }

                // The mask ratio is passed as "width:height" text, for example "1080:1920" for an
                // element of that size.
                groupView.setMaskRatio("${layer.elementWidth}:${layer.elementHeight}")
            } else if (layer is IWallpaperMaterialEffect) {
                if (layer.type == LayerType.Foreground) {
                    avuProject.lifecycleOwner.lifecycleScope.launch {
                        avuProject.coreRender.getCurFrameCapture().also {
                            magnifierView.setBitmap(it)
                        }
                    }
                    // Foreground layers use the container view size for the mask ratio, falling
                    // back to 100 on any side whose view is unavailable, which gives "100:100"
                    // when neither is known.
                    groupView.setMaskRatio(
                        "${avuProject.avuContainerView?.view?.width ?: 100}:${
                            avuProject.avuContainerView?.view?.height ?: 100
                        }"
                    )
                } else {
                    LogUtils.w("其他LayerType类型，如有必要，在这里添加逻辑")
                }
            }
            // The group view's offset inside its parent is passed so that corner points in group
            // coordinates line up on the bound view.
            wallpaperBoundView.setLeftTop(groupView.left.toFloat(), groupView.top.toFloat())
            wallpaperBoundView.check = true
            layer.getElementBound(GlobalScope) {
                wallpaperBoundView.setBounds(
                    it.leftTopPoint,
                    it.rightTopPoint,
                    it.leftBottomPoint,
                    it.rightBottomPoint
                )
            }
            layer.addElementBoundChangeListener {
                wallpaperBoundView.setBounds(
                    it.leftTopPoint,
                    it.rightTopPoint,
                    it.leftBottomPoint,
                    it.rightBottomPoint
                )
            }
        }
    }

    /**
     * Mirrors the layer's transform onto the group view so painted masks and handles line up with
     * the layer on screen; the rotation is negated, as in the magnifier call.
     */
    private fun setGroupInfo() {
        layer?.also {
            groupView.rotation = -it.rotateZ
            groupView.scaleX = it.scaleX
            groupView.scaleY = it.scaleY
            groupView.translationX = it.offsetX
            groupView.translationY = it.offsetY
        }
    }

    /**
     * Every tool is turned off first, then the mask tool and paint circle are turned on, so the
     * swing, rotate and color-pick overlays end up hidden. This runs even for a null effect;
     * curEffect is assigned last.
     */
    fun setEffect(effect: IWallpaperEffect?) {
        groupView.checkMask(false)
        paintCircleView.check = false
        groupView.checkSwing(false)
        groupView.checkRotate(false)
        groupView.checkColorPick(false)

        groupView.checkMask(true)
        paintCircleView.check = true
        setGroupInfo()
        curEffect = effect
    }

    /**
     * Playback stops so the captured frame stays still, the layer content without the effect is
     * captured, and only the color-pick overlay is left active.
     */
    fun openColorPick(effect: DynamicParameterEffect) {
        avuProject.timeController.stop()
        screenshotOriginal(effect)

        groupView.checkMask(false)
        paintCircleView.check = false
        groupView.checkSwing(false)
        groupView.checkRotate(false)
        groupView.checkColorPick(true)
        setGroupInfo()
    }
    
    /**
     * Resumes playback and turns every tool off, including the mask tool; setEffect has to run
     * again to bring the mask tool back.
     */
    fun closeColorPick(){
        avuProject.timeController.play(true)

        groupView.checkMask(false)
        paintCircleView.check = false
        groupView.checkSwing(false)
        groupView.checkRotate(false)
        groupView.checkColorPick(false)
    }

    // Captures the content element without the effect applied
    private fun screenshotOriginal(effect: DynamicParameterEffect) {
        // Hides the effect, requests a render and waits 50 ms before capturing, so the captured
        // node shows the content without the effect. Visibility is restored afterwards. Nothing is
        // hidden or captured unless the layer is an EffectsLayerImpl with a non-null
        // getContentAvuElement().
        avuProject.lifecycleOwner.lifecycleScope.launch {
            if (layer !is EffectsLayerImpl){
                return@launch
            }
            // layer is a mutable property, so it is cast again here instead of relying on the
            // smart cast from the check above.
            val element = (layer as EffectsLayerImpl).getContentAvuElement()?:return@launch

            effect.visible = false
            avuProject.coreRender.requestRender()
            delay(50)
            avuProject.coreRender.getNodeImg(element).also {
                groupView.setBitmap(it)
            }
            effect.visible = true
        }
    }

    fun setExtentMask(bitmap: Bitmap?) {
        groupView.setExtentMask(bitmap)
    }

    /**
     * Changing the mask mode hides the rotate, swing and color-pick overlays first. For a mask
     * animation effect, MODE_NULL replays its saved parameters into the rotate overlay (ids 1503
     * and 1505) or the swing overlay (1504) and shows it; any other mode with no bitmap saves the
     * group view's current mask right away.
     */
    fun setMaskMode(maskMode: MaskMode, bitmap: Bitmap?) {
        LogUtils.e(maskMode.name + (bitmap == null))
        groupView.setMaskMode(maskMode, bitmap)
        groupView.checkRotate(false)
        groupView.checkSwing(false)
        groupView.checkColorPick(false)
        wallpaperBoundView.invalidate()
        if (curEffect is WallpaperMaskAnimEffectImpl) {
            if (MaskMode.MODE_NULL == maskMode) {
                curEffect?.also {
                    when (it.effectId) {
                        1503 -> {
                            it.getEffectParams {
                                for (param in it) {
                                    setRotateInfo(param.name, param.value)
                                }
                            }
                            groupView.checkRotate(true)
                        }

                        1505 -> {
                            it.getEffectParams {
                                for (param in it) {
                                    setRotateInfo(param.name, param.value)
                                }
                            }
                            groupView.checkRotate(true)
                        }

                        1504 -> {
                            it.getEffectParams {
                                for (param in it) {
                                    setSwingInfo(param.name, param.value)
                                }
                            }
                            groupView.checkSwing(true)
                        }
                    }

                }
            } else {
                // With a non-null bitmap nothing is saved here; the group view has already
                // received that bitmap through setMaskMode.
                if (bitmap == null) {
                    maskChange(groupView.getMaskBitmap(), null)
                }
            }
        }
    }

    /**
     * A render is requested only while paused, since playback renders new frames on its own.
     */
    fun paramChange(param: AVUEffectParam) {
        curEffect?.also {
            it.updateParamValue(param)
            if (!avuProject.timeController.isPlaying) {
                avuProject.coreRender.requestRender()
            }

        }
    }

    /**
     * Mirrors an edited value onto the rotate or swing overlay and shows it, but only while the
     * mask tool is not active. The value itself is not stored in the effect by this method.
     */
    fun paramChange(name: String?, value: String) {
        if (curEffect is WallpaperMaskAnimEffectImpl) {
            if (!avuProject.timeController.isPlaying) {
                avuProject.coreRender.requestRender()
            }
            if (curEffect != null && !groupView.maskChecked()) {
                when (curEffect!!.effectId) {
                    1503 -> {
                        groupView.checkRotate(true)
                        setRotateInfo(name, value)
                    }
                    1505 -> {
                        groupView.checkRotate(true)
                        setRotateInfo(name, value)
                    }
                    1504 -> {
                        groupView.checkSwing(true)
                        setSwingInfo(name, value)
                    }
                }
            }
        }
    }

    /**
     * Numeric values are parsed with toFloat, which throws on non-numeric text. g_SpinCenter
     * expects "x,y": "0.5,0.3" gives 0.5 and 0.3, a non-numeric part gives null, and text without
     * a comma throws on index 1. ELLIPTICAL is true only when the value parses to 1.
     */
    private fun setRotateInfo(name: String?, value: String) {
        when (name) {
            "g_Axis" -> {
                groupView.setRotateAngle(value.toFloat())
            }
            "g_Size" -> {
                groupView.setRotateSize(value.toFloat())
            }
            "g_Ratio" -> {
                groupView.setRotateRate(value.toFloat())
            }
            "g_SpinCenter" -> {
                groupView.setRotateCenter(
                    value.split(",")[0].toFloatOrNull(),
                    value.split(",")[1].toFloatOrNull()
                )
            }
            "ELLIPTICAL" -> {
                groupView.setRotateOval(value.toFloat() == 1f)
            }
        }
    }

    /**
     * True when the layer's group element sits directly under an adjust layer element; a null
     * layer or missing element data gives false.
     */
    private fun isAdjustLayer(layer: ILayer?): Boolean {
        return layer?.groupElement?.elementData?.elementParent is AVUAdjustLayerElement
    }

    /**
     * True if any element under the layer's parent group is an AWebP, APNG or GIF element; false
     * for a null layer or a parent that is not a group. The loop visits every child even after a
     * match.
     */
    fun isMaterial(layer: ILayer?): Boolean {
        val elementParent = layer?.groupElement?.elementData?.elementParent
        var isMaterial = false
        if (elementParent is AVUGroupElement) {
            elementParent.getElements().forEach {
                if (it is AVUAWebPElement || it is AVUAPNGElement || it is AVUGifElement) {
                    isMaterial = true
                }
            }
        }
        return isMaterial
    }

    /**
     * Same scan as isMaterial, but matching text-image elements.
     */
    fun isTextLayer(layer: ILayer?): Boolean {
        val elementParent = layer?.groupElement?.elementData?.elementParent
        var isTextLayer = false
        if (elementParent is AVUGroupElement) {
            elementParent.getElements().forEach {
                if (it is AVUTxtImgElement) {
                    isTextLayer = true
                }
            }
        }
        return isTextLayer
    }

    /**
     * Only EffectsLayerImpl layers can count as shapes: either their content element's type id
     * equals EleType.SHAPE or its data is flagged isAsShapeEle.
     */
    fun isShapeLayer(layer: ILayer?): Boolean {
        var isShapeLayer = false
        if (layer is EffectsLayerImpl) {
            val avuElement = layer.contentElement?.avuElement
            avuElement?.elementData?.also {
                if (it.elementType == EleType.SHAPE.id) {
                    isShapeLayer = true
                }
                if (it.isAsShapeEle) {
                    isShapeLayer = true
                }
            }
        }

        return isShapeLayer
    }

    /**
     * g_Size and g_CenterPos are single floats, while g_Point0 and g_Point1 are "x,y" pairs split
     * like g_SpinCenter, with the same null and no-comma behavior.
     */
    private fun setSwingInfo(name: String?, value: String) {
        when (name) {
            "g_Size" -> {
                groupView.setSwingSize(value.toFloat())
            }
            "g_CenterPos" -> {
                groupView.setSwingCenter(value.toFloat())
            }
            "g_Point0" -> {
                groupView.setSwingStart(
                    value.split(",")[0].toFloatOrNull(),
                    value.split(",")[1].toFloatOrNull()
                )
            }

            "g_Point1" -> {
                groupView.setSwingEnd(
                    value.split(",")[0].toFloatOrNull(),
                    value.split(",")[1].toFloatOrNull()
                )
            }
        }
    }

    /**
     * Re-renders only when an effect is selected and playback is paused; no other state is changed
     * here.
     */
    fun reset() {
        if (curEffect != null) {
            if (!avuProject.timeController.isPlaying) {
                avuProject.coreRender.requestRender()
            }
        }
    }

    /**
     * Restores a saved drawing step. Mask files are decoded, with a null path giving a null
     * bitmap. A step with no mask file gets the group view's current mask saved to a new PNG, and
     * that path is stored in the step so later replays of it reuse the file.
     */
    fun makeStep(step: SelectAnimEffectConfigDialog.DrawStep) {
        val maskBitmap = BitmapFactory.decodeFile(step.maskFiles)
        groupView.resetMask(maskBitmap)

        val newExtentBitmap =
            if (step.extentMask != null) BitmapFactory.decodeFile(step.extentMask) else null
        setExtentMask(newExtentBitmap)
        if (step.maskFiles == null) {
            val path =
                FileManager.externalMaskModuleDir.absolutePath + "/" + UUID.randomUUID() + ".png"
            ImageUtils.save(groupView.getMaskBitmap(), path, Bitmap.CompressFormat.PNG)
            step.maskFiles = path
        }
        curEffect?.also { effect ->

            effect.getAllEffectParams {
                // For the PARTICLE_NEW effect type, the duration parameter is set to "-1" whenever
                // a mask is applied; maskChange does the same.
                if (effect.effectId == EffectType.PARTICLE_NEW.id) {
                    it.firstOrNull { it.name == "duration" }?.apply {
                        value = "-1"
                    }
                }
            }

            if (effect is WallpaperMaskAnimEffectImpl || (effect is IWallpaperMaterialEffect && effect.isSupportMask)) {
                effect.getEffectParams { params ->
                    for (effectParam in params) {
                        // Texture dropdown params list their options in a JSON "item" field as
                        // comma-separated "label:code" pairs. The code matching the step's mask
                        // mode is written as "path,code". For example, item "a:2001,b:2003" under
                        // MODE_BLACK sets "path,2001". Malformed JSON is caught and leaves the
                        // value unchanged.
                        if (effectParam.type == ParamType.DropdownSelectTextureType) {
                            val tick = effectParam.ticks
                            if (tick != null) {
                                try {
                                    val item =
                                        JSONObject(tick.replace("\n", "")).optString("item")
                                    val split = item.split(",")
                                    for (it in split) {
                                        val lastOrNull = it.split(":").lastOrNull()
                                        if (lastOrNull != null) {
                                            when (lastOrNull) {
                                                "2003" -> {
                                                    if (step.maskMode == MaskMode.MODE_WHITE) {
                                                        effectParam.value =
                                                            step.maskFiles + "," + lastOrNull
                                                    }
                                                }
                                                "2002" -> {
                                                    if (step.maskMode == MaskMode.MODE_DIRECTION) {
                                                        effectParam.value =
                                                            step.maskFiles + "," + lastOrNull
                                                    }
                                                }
                                                "2001" -> {
                                                    if (step.maskMode == MaskMode.MODE_BLACK) {
                                                        effectParam.value =
                                                            step.maskFiles + "," + lastOrNull
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }

            // Assigned for every effect type, including those whose texture parameters were
            // skipped above.
            effect.maskPicFile = step.maskFiles
        }
    }

    fun getCurMaskMode(): MaskMode {
        return groupView.getCurMaskMode()
    }

    fun openMask(open: Boolean) {
        groupView.openMask(open)
    }

    /**
     * The paint circle gets the on-screen size, and the magnifier zoom is capped through
     * scaleOffset. For example, size 0.2 with preview scale 2 and group scale 1.5 gives 0.6, above
     * maxSize 0.5, so scaleOffset becomes 0.5 / 0.6, about 0.83; a result at or below 0.5 resets
     * it to 1.
     */
    fun changePaintSize(size: Float) {
        groupView.changePaintSize(size)
        paintCircleView.paintSize = parent.scaleX * size * groupView.scaleX
        magnifierView.paintSize = size

        val realSize = parent.scaleX * size * groupView.scaleX
        scaleOffset = if(realSize > maxSize){
            maxSize / (size * parent.scaleX * groupView.scaleX )
        }else{
            1f
        }
    }

    fun changePaintStrength(strength: Int) {
        groupView.changePaintStrength(strength)
    }

    fun changeMaskAlpha(maskAlpha: Int) {
        groupView.changeMaskAlpha(maskAlpha)
        magnifierView.maskAlpha = maskAlpha
    }

    fun changePaintRadius(paintRadius: Float) {
        groupView.changePaintRadius(paintRadius)
    }

    fun changePaintAlpha(paintAlpha: Int) {
        groupView.changePaintAlpha(paintAlpha)
    }

    fun showPaint(show: Boolean) {
        paintCircleView.showPaint = show
    }

    // Saves the drawn masks to files and hands them to the current effect
    private fun maskChange(mask: Bitmap?, extentMask: Bitmap?) {
        // Runs on an IO thread, so onAction.maskChange is also called from that thread. Each
        // bitmap is copied before saving, so later strokes on the source bitmap do not affect the
        // written file.
        GlobalScope.launch(Dispatchers.IO) {
            curEffect?.also { effect ->
                var needRequestRender = true
                mask?.also { bitmapOri ->
                    if (!bitmapOri.isRecycled) {
                        Bitmap.createBitmap(bitmapOri, 0, 0, bitmapOri.width, bitmapOri.height)
                            .copy(Bitmap.Config.ARGB_8888, true).also { mask ->
                                val maskFile =
                                    FileManager.externalMaskModuleDir.absolutePath + "/" + UUID.randomUUID() + ".png"
                                ImageUtils.save(mask, maskFile, Bitmap.CompressFormat.PNG, true)

                                effect.getAllEffectParams {
                                    if (effect.effectId == EffectType.PARTICLE_NEW.id) {
                                        it.firstOrNull { it.name == "duration" }?.apply {
                                            Bitmap.createBitmap(
                                                bitmapOri.width,
                                                bitmapOri.height,
                                                Bitmap.Config.ARGB_8888
                                            )
                                            value = "-1"
                                        }
                                    }
                                }

                                // Same texture-parameter update as in makeStep, but the group
                                // view's current mask mode is read at save time instead of a
                                // stored step mode.
                                effect.getEffectParams { params ->
                                    for (effectParam in params) {
                                        if (effectParam.type == ParamType.DropdownSelectTextureType) {
                                            val tick = effectParam.ticks
                                            if (tick != null) {
                                                try {
                                                    val item =
                                                        JSONObject(tick.replace("\n", ""))
                                                            .optString(
                                                                "item"
                                                            )
                                                    val split = item.split(",")
                                                    for (it in split) {
                                                        val lastOrNull =
                                                            it.split(":").lastOrNull()
                                                        if (lastOrNull != null) {
                                                            when (lastOrNull) {
                                                                "2003" -> {
                                                                    if (getCurMaskMode() == MaskMode.MODE_WHITE) {
                                                                        effectParam.value =
                                                                            maskFile + "," + lastOrNull
                                                                    }
                                                                }
                                                                "2002" -> {
                                                                    if (getCurMaskMode() == MaskMode.MODE_DIRECTION) {
                                                                        effectParam.value =
                                                                            maskFile + "," + lastOrNull
                                                                    }
                                                                }
                                                                "2001" -> {
                                                                    if (getCurMaskMode() == MaskMode.MODE_BLACK) {
                                                                        effectParam.value =
                                                                            maskFile + "," + lastOrNull
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                            }
                                        }
                                    }
                                }

                                effect.maskPicFile = maskFile

                            }
                    } else {
                        // A recycled bitmap in either slot turns off the final onAction.maskChange
                        // call, even when the other bitmap was saved.
                        needRequestRender = false
                    }
                }

                extentMask?.also {
                    if (!it.isRecycled) {
                        Bitmap.createBitmap(it, 0, 0, it.width, it.height)
                            .copy(Bitmap.Config.ARGB_8888, true).also { mask ->
                                val maskFile =
                                    FileManager.externalMaskModuleDir.absolutePath + "/" + UUID.randomUUID() + ".png"
                                ImageUtils.save(mask, maskFile, Bitmap.CompressFormat.PNG)
                                mask.recycle()
                                if (effect is WallpaperMaskAnimEffectImpl) {
                                    // The extent mask file is saved in any mode, but it is
                                    // assigned to the effect only for mask animation effects in
                                    // MODE_DIRECTION.
                                    if (groupView.getCurMaskMode() == MaskMode.MODE_DIRECTION) {
                                        effect.extentMask = maskFile
                                    }
                                }

                            }
                    } else {
                        needRequestRender = false
                    }
                }
                if (needRequestRender) {
                    onAction.maskChange()
                }
            }
        }
    }
}
