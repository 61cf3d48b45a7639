/*
 * Holds the editable state of one element: display time window, order, bounds, transform values
 * with their keyframe lists, alpha, fill and gradient, border, shadow, mirror, paint-mask settings
 * and a list of effects. Most properties are delegated to notifyValue. onNotifyDataChange passes a
 * named change on to the attached parent element. The keyframe methods keep each list ordered by
 * timeMs. The effect methods bind each effect to this data through effect.elementData. copyTo
 * fills another instance from this one, giving it its own keyframe objects, effect copies and mask
 * file.
 */
package com.brareto.engine.avu.element

import android.graphics.Color
import android.os.Build
import com.brareto.engine.avu.effect.AVUEffect
import com.brareto.engine.avu.keyframe.FloatKeyFrame
import com.brareto.engine.avu.widget.AVUEleBound
import com.brareto.engine.base.element.IElementData
import com.brareto.engine.base.element.notifyValue
import com.brareto.engine.extens.AutoBindProperty
import com.brareto.utils_standard.util.FileUtils
import java.io.File
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 单个元素数据
 */
abstract class AVUElementData : IElementData {
    /**
     * The two lambdas send the parent to the onAttachParent and onDetachParent hooks; when each
     * one runs is decided by AutoBindProperty.
     */
    override var elementParent: AVUElement<*, *>? by AutoBindProperty(
        { data: AVUElementData, parent: AVUElement<*, *> ->
            data.onAttachParent(parent)
        },
        { data: AVUElementData, parent: AVUElement<*, *> ->
            data.onDetachParent(parent)
        }
    )
        /**
         * Only code in this module can reassign the parent; copyTo sets it to null so a copy
         * starts out detached.
         */
        internal set

    var curAlpha: Float? = null

    /**
     * These plain fields bypass notifyValue, so setting them reports nothing; copyTo carries the
     * three curSet values over as copies, or as null.
     */
    var curSetOffset: AVUElementOffset? = null

    var curSetRotate: AVUElementRotation? = null

    var curSetScale: AVUElementScale? = null

    /**
     * Forwards the change name and value to the parent element; while no parent is attached the
     * change is dropped.
     */
    override fun <T> onNotifyDataChange(name: String, value: T) {
        elementParent?.onEleDataChange(name, value)
    }

    /**
     * Compared against EleType ids in isSupportBorder, so the ADJUST and PAINT ids change what
     * that method returns.
     */
    abstract var elementType: Int

    abstract var name: String

    /**
     * Each instance gets a fresh random id; copyTo either keeps this value on the copy or draws a
     * new one.
     */
    var uuid: String = UUID.randomUUID().toString()

    /**原始的资源路径*/
    var sourcePath: String by notifyValue("", true)

    /**开始展示的时间*/
    var inShowTime: Long by notifyValue(0L)

    /**结束展示的时间*/
    var outShowTime: Long by notifyValue(Long.MAX_VALUE)

    /**排序 id*/
    var orderId: Int by notifyValue(0)

    /**资源范围*/
    var boundPoint: AVUEleBound by notifyValue(AVUEleBound(), true)

    /**资源真实范围*/
    var boundPointReal: AVUEleBound by notifyValue(AVUEleBound(), true)

    var eleOffset: AVUElementOffset by notifyValue(AVUElementOffset(), true)

    /**
     * Ordered by timeMs through addOffsetKeyFrame and changeOffsetKeyFrameTimeMs; adding to the
     * list in place does not run the property's setter.
     */
    var offsetKeyFrames: CopyOnWriteArrayList<OffsetKeyFrame> by notifyValue(
        CopyOnWriteArrayList(),
        true
    )

    var eleScale: AVUElementScale by notifyValue(AVUElementScale(), true)

    var scaleKeyFrames: CopyOnWriteArrayList<ScaleKeyFrame> by notifyValue(
        CopyOnWriteArrayList(),
        true
    )

    var eleRotation: AVUElementRotation by notifyValue(AVUElementRotation(), true)

    var rotationKeyFrames: CopyOnWriteArrayList<RotationKeyFrame> by notifyValue(
        CopyOnWriteArrayList(),
        true
    )

    /**
     * Uses the same RotationKeyFrame type as rotationKeyFrames but is kept as a separate list with
     * its own add and change methods.
     */
    var rotationCenterKeyFrames: CopyOnWriteArrayList<RotationKeyFrame> by notifyValue(
        CopyOnWriteArrayList(),
        true
    )

    var maskMode: MaskMode by notifyValue(MaskMode.MASK_NULL)

    var isVisible: Boolean by notifyValue(true, true)

    var alpha: Float by notifyValue(1f)

    /**
     * Ordered by timeMs through sorted insertion in addAlphaKeyFrame, not by re-sorting the whole
     * list.
     */
    var alphaKeyFrames: CopyOnWriteArrayList<FloatKeyFrame> by notifyValue(
        CopyOnWriteArrayList(),
        true
    )

    /**填充类型，决定是否使用渐变相关属性*/
    var colorType: FillType by notifyValue(FillType.FILL_NULL, true)

    var solidColor: Int by notifyValue(0, true)
    /**
     * isUseGradualColor treats a null or empty array as having no gradient, even when colorType is
     * a gradient type.
     */
    var gradientColors: IntArray? by notifyValue(true) //渐变配色的颜色
    var gradientColorPosition: FloatArray? by notifyValue(true) //渐变配色颜色的位置
    var gradientDegree: Float by notifyValue(0f, true) //两点渐变的角度
    var gradientColorDegreeKeyFrames: CopyOnWriteArrayList<FloatKeyFrame> by notifyValue(
        CopyOnWriteArrayList(),
        true
    )

    /**
     * 描边
     */
    var borderSwitch: Boolean by notifyValue(false, true)

    /**
     * 描边颜色
     */
    var borderColor: Int by notifyValue(Color.WHITE, true)

    /**
     * 描边宽度
     */
    var borderWidth: Float by notifyValue(0f, true)

    /**
     * 描边透明度
     */
    var borderAlpha: Float by notifyValue(1f, true)

    /**
     * 阴影
     */
    var shadowSwitch: Boolean by notifyValue(false, true)

    /**
     * 阴影大小
     */
    var shadowSize: Float by notifyValue(0f, true)

    /**
     * 阴影颜色
     */
    var shadowColor: Int by notifyValue(Color.WHITE, true)

    /**镜像*/
    var mirrorType: Int by notifyValue(MirrorType.MIRROR_DEFAULT.type, true)

    /**绘制蒙层路径*/
    var paintMaskPath: String? by notifyValue()

    /**绘制蒙层是否可见*/
    var isPaintMaskVisible: Boolean by notifyValue(defaultValue = true)

    /**绘制蒙层是否作为图层裁切*/
    var isLayerClip: Boolean by notifyValue(defaultValue = false)

    /**绘制蒙层是否显示mask*/
    var paintMaskShowMask: Boolean by notifyValue(defaultValue = false)

    /**绘制蒙层是否显示绘制原图*/
    var paintMaskShowOriginal: Boolean by notifyValue(defaultValue = false)

    var paintMaskByAdd: Boolean by notifyValue(defaultValue = true)

    /**是否作为形状绘制mask*/
    var isShapeMask: Boolean = false

    /**绘制 mask 名称*/
    var paintMaskName: String? = null

    /**是否作为形状元素*/
    var isAsShapeEle: Boolean = false

    /**
     * The setter is private, so outside code changes the list only through the effect methods;
     * assigning the list to itself runs the delegate's setter again.
     */
    final override var effects: CopyOnWriteArrayList<AVUEffect<*>> by notifyValue(CopyOnWriteArrayList(), true)
        private set

    var isPreviewSelectable = true //预览时是否可选中

    /**关键帧动画关闭临时参数*/
    var isKeyFrameEnableTemp = true

    /**节点自增*/
    var enableIncreaseKeyFrame: Boolean by notifyValue(defaultValue = false)

    /**
     * The duplicate check uses contains, so an effect that equals one already in the list is
     * ignored. add changes the list in place and skips the delegated setter; the self-assignment
     * below runs it.
     */
    internal fun addEffectAndNotify(effect: AVUEffect<*>) {
        if (!effects.contains(effect)) {
            effect.elementData = this
            effects.add(effect)
            // 通知数据改变
            effects = effects
        }
    }

    /**
     * Does nothing unless the effect was in the list. Otherwise it tells the parent's renderer, if
     * any, and then unbinds the effect. The list is not reassigned, so the setter does not run.
     */
    internal fun removeEffect(effect: AVUEffect<*>) {
        if (effects.remove(effect)) {
            this.elementParent?.elementRender?.onEffectRemoved(effect)
            effect.elementData = null
        }
    }

    /**
     * Any index from 0 to size is accepted, and size moves the effect to the end. For example,
     * with [A,B,C], moving A to 2 removes A to give [B,C], then inserts it at min(2,2)=2, giving
     * [B,C,A].
     */
    internal fun moveEffectIndexTo(effect: AVUEffect<*>, index: Int) {
        if (!effects.contains(effect) || index < 0 || index > effects.size) {
            return
        }
        val i = effects.indexOf(effect)
        if (i == -1 || i == index) {
            return
        }
        // Reorders a copy, so the live list keeps its old order until it is replaced at the end.
        val newList = CopyOnWriteArrayList(effects)
        newList.removeAt(i)
        newList.add(minOf(index, newList.size), effect)
        // 先解除所有特效与当前数据及渲染器的关联，再按新顺序重新绑定
        newList.forEach {
            // removeEffect works on the old list, because effects has not been reassigned yet.
            // Each effect is taken out of it, the renderer is told, and the effect's elementData
            // is cleared.
            removeEffect(it)
        }
        newList.forEach {
            // Binds every effect back to this data after the unbinding pass, and before the new
            // order is published.
            it.elementData = this
        }
        // Goes through the delegated setter with the reordered list; the old list is left empty by
        // the loop above.
        effects = newList
    }

    /**添加坐标点关键帧*/
    fun addOffsetKeyFrame(keyFrame: OffsetKeyFrame) {
        // Appends without a duplicate check, so adding the same frame twice keeps both entries.
        // The sort is stable, so a frame whose time equals an existing one ends up after it.
        offsetKeyFrames.add(keyFrame)
        // CopyOnWriteArrayList iterators reject set(), so where in-place sorting cannot be used,
        // the list is sorted as a plain copy and written back with clear and addAll.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            offsetKeyFrames.apply {
                if (size > 1) {
                    sortWith(compareBy<OffsetKeyFrame> { it.timeMs })
                }
            }
        } else {
            val list = offsetKeyFrames.toMutableList()
            if (list.size > 1) {
                list.sortWith(compareBy<OffsetKeyFrame> { it.timeMs })
            }
            offsetKeyFrames.clear()
            offsetKeyFrames.addAll(list)
        }
    }

    /**更新坐标点关键帧时间轴*/
    fun changeOffsetKeyFrameTimeMs(keyFrame: OffsetKeyFrame, newTimeMs: Long) {
        // The time is changed first, and the frame is appended only if it is missing, so this
        // works for frames that are already listed as well as new ones; the re-sort then moves it
        // into place.
        keyFrame.timeMs = newTimeMs
        if (!offsetKeyFrames.contains(keyFrame)) {
            offsetKeyFrames.add(keyFrame)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            offsetKeyFrames.apply {
                if (size > 1) {
                    sortWith(compareBy<OffsetKeyFrame> { it.timeMs })
                }
            }
        } else {
            val list = offsetKeyFrames.toMutableList()
            if (list.size > 1) {
                list.sortWith(compareBy<OffsetKeyFrame> { it.timeMs })
            }
            offsetKeyFrames.clear()
            offsetKeyFrames.addAll(list)
        }
    }

    /**添加比例关键帧*/
    fun addScaleKeyFrame(keyFrame: ScaleKeyFrame) {
        // Same append-then-stable-sort pattern as addOffsetKeyFrame, applied to the scale list.
        scaleKeyFrames.add(keyFrame)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            scaleKeyFrames.apply {
                if (this.size > 1) {
                    sortWith(compareBy<ScaleKeyFrame> { it.timeMs })
                }
            }
        } else {
            val list = scaleKeyFrames.toMutableList()
            if (list.size > 1) {
                list.sortWith(compareBy<ScaleKeyFrame> { it.timeMs })
            }
            scaleKeyFrames.clear()
            scaleKeyFrames.addAll(list)
        }
    }

    /**更新缩放关键帧时间轴*/
    fun changeScaleKeyFrameTimeMs(keyFrame: ScaleKeyFrame, newTimeMs: Long) {
        // Same update, add-if-absent and re-sort steps as changeOffsetKeyFrameTimeMs, for scale
        // frames.
        keyFrame.timeMs = newTimeMs
        if (!scaleKeyFrames.contains(keyFrame)) {
            scaleKeyFrames.add(keyFrame)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            scaleKeyFrames.apply {
                if (size > 1) {
                    sortWith(compareBy<ScaleKeyFrame> { it.timeMs })
                }
            }
        } else {
            val list = scaleKeyFrames.toMutableList()
            if (list.size > 1) {
                list.sortWith(compareBy<ScaleKeyFrame> { it.timeMs })
            }
            scaleKeyFrames.clear()
            scaleKeyFrames.addAll(list)
        }
    }

    /**添加旋转关键帧*/
    fun addRotationKeyFrame(keyFrame: RotationKeyFrame) {
        // Same append-then-stable-sort pattern, applied to the rotation list.
        rotationKeyFrames.add(keyFrame)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            rotationKeyFrames.apply {
                if (size > 1) {
                    sortWith(compareBy<RotationKeyFrame> { it.timeMs })
                }
            }
        } else {
            val list = rotationKeyFrames.toMutableList()
            if (list.size > 1) {
                list.sortWith(compareBy<RotationKeyFrame> { it.timeMs })
            }
            rotationKeyFrames.clear()
            rotationKeyFrames.addAll(list)
        }
    }

    /**更新旋转关键帧时间轴*/
    fun changeRotationKeyFrameTimeMs(keyFrame: RotationKeyFrame, newTimeMs: Long) {
        // Changes the time, adds the frame if it is missing, then re-sorts the rotation list.
        keyFrame.timeMs = newTimeMs
        if (!rotationKeyFrames.contains(keyFrame)) {
            rotationKeyFrames.add(keyFrame)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            rotationKeyFrames.apply {
                if (size > 1) {
                    sortWith(compareBy<RotationKeyFrame> { it.timeMs })
                }
            }
        } else {
            val list = rotationKeyFrames.toMutableList()
            if (list.size > 1) {
                list.sortWith(compareBy<RotationKeyFrame> { it.timeMs })
            }
            rotationKeyFrames.clear()
            rotationKeyFrames.addAll(list)
        }
    }

    /**添加旋转中心点坐标关键帧*/
    fun addRotationCenterKeyFrame(keyFrame: RotationKeyFrame) {
        // Same pattern for the rotation-center list, which is kept apart from rotationKeyFrames.
        rotationCenterKeyFrames.add(keyFrame)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            rotationCenterKeyFrames.apply {
                if (size > 1) {
                    sortWith(compareBy<RotationKeyFrame> { it.timeMs })
                }
            }
        } else {
            val list = rotationCenterKeyFrames.toMutableList()
            if (list.size > 1) {
                list.sortWith(compareBy<RotationKeyFrame> { it.timeMs })
            }
            rotationCenterKeyFrames.clear()
            rotationCenterKeyFrames.addAll(list)
        }
    }

    /**更新旋转中心点坐标时间轴*/
    fun changeRotationCenterKeyFrameTimeMs(keyFrame: RotationKeyFrame, newTimeMs: Long) {
        // Changes the time, adds the frame if it is missing, then re-sorts the rotation-center
        // list.
        keyFrame.timeMs = newTimeMs
        if (!rotationCenterKeyFrames.contains(keyFrame)) {
            rotationCenterKeyFrames.add(keyFrame)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            rotationCenterKeyFrames.apply {
                if (size > 1) {
                    sortWith(compareBy<RotationKeyFrame> { it.timeMs })
                }
            }
        } else {
            val list = rotationCenterKeyFrames.toMutableList()
            if (list.size > 1) {
                list.sortWith(compareBy<RotationKeyFrame> { it.timeMs })
            }
            rotationCenterKeyFrames.clear()
            rotationCenterKeyFrames.addAll(list)
        }
    }

    /**添加透明度关键帧*/
    fun addAlphaKeyFrame(keyFrame: FloatKeyFrame) {
        // Relies on the list already being ordered. The frame goes in just before the first frame
        // whose time is at least its own. For example, with times [0,500,1000], a new 500 goes in
        // at index 1, before the old 500, and a new 2000 falls through to index 3, the end.
        if (alphaKeyFrames.isEmpty()) {
            alphaKeyFrames.add(keyFrame)
        } else {
            var inIndex = alphaKeyFrames.size
            for ((index, floatKeyFrame) in alphaKeyFrames.withIndex()) {
                if (floatKeyFrame.timeMs >= keyFrame.timeMs) {
                    inIndex = index
                    break
                }
            }
            alphaKeyFrames.add(inIndex, keyFrame)
        }
    }

    /**更新透明度关键帧时间轴*/
    fun changeAlphaKeyFrameTimeMs(keyFrame: FloatKeyFrame, newTimeMs: Long) {
        // Removes the frame first so it can be reinserted at the right place for its new time; if
        // it was not in the list, the remove does nothing and the frame is simply inserted.
        alphaKeyFrames.remove(keyFrame)
        keyFrame.timeMs = newTimeMs
        addAlphaKeyFrame(keyFrame)
    }

    fun addGradientColorDegreeKeyFrame(keyFrame: FloatKeyFrame) {
        // Same append-then-stable-sort pattern, applied to the gradient angle list.
        gradientColorDegreeKeyFrames.add(keyFrame)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            gradientColorDegreeKeyFrames.apply {
                if (size > 1) {
                    sortWith(compareBy<FloatKeyFrame> { it.timeMs })
                }
            }
        } else {
            val list = gradientColorDegreeKeyFrames.toMutableList()
            if (list.size > 1) {
                list.sortWith(compareBy<FloatKeyFrame> { it.timeMs })
            }
            gradientColorDegreeKeyFrames.clear()
            gradientColorDegreeKeyFrames.addAll(list)
        }
    }

    fun changeGradientColorDegreeKeyFrameTimeMs(keyFrame: FloatKeyFrame, newTimeMs: Long) {
        // Changes the time, adds the frame if it is missing, then re-sorts the gradient angle
        // list.
        keyFrame.timeMs = newTimeMs
        if (!gradientColorDegreeKeyFrames.contains(keyFrame)) {
            gradientColorDegreeKeyFrames.add(keyFrame)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            gradientColorDegreeKeyFrames.apply {
                if (size > 1) {
                    sortWith(compareBy<FloatKeyFrame> { it.timeMs })
                }
            }
        } else {
            val list = gradientColorDegreeKeyFrames.toMutableList()
            if (list.size > 1) {
                list.sortWith(compareBy<FloatKeyFrame> { it.timeMs })
            }
            gradientColorDegreeKeyFrames.clear()
            gradientColorDegreeKeyFrames.addAll(list)
        }
    }

    /**
     * True only for the two gradient fill types, and only if gradientColors has at least one
     * entry.
     */
    fun isUseGradualColor(): Boolean {
        return when (colorType) {
            FillType.FILL_GRADUAL, FillType.FILL_GRADUAL_RADIAL -> {
                true
            }

            else -> {
                false
            }
        }.apply {
            // A null array makes the comparison null != false, which is true, so both null and
            // empty colors leave through the early return with false.
            if (this && (gradientColors?.isEmpty() != false)) {
                return false
            }
        }
    }

    fun isSupportBorder(): Boolean {
        // Returns false only for the ADJUST and PAINT element types.
        return !(elementType == EleType.ADJUST.id || elementType == EleType.PAINT.id)
    }

    fun isHasSetBorder(): Boolean {
        // The switch alone is not enough: with the switch on and a width of 0, the result is
        // false.
        return this.borderSwitch && this.borderWidth > 0
    }

    fun getLayerClipType(): Int {
        // Maps the isLayerClip flag to the type code of either CLIP_MODE or MASK_NULL.
        return (if (this.isLayerClip) MaskMode.CLIP_MODE else MaskMode.MASK_NULL).type
    }

    /**
     * Field-by-field copy. Value objects and keyframes are copied with copy(), so editing them on
     * one instance leaves the other unchanged. Subclasses can override this method to copy their
     * own fields.
     */
    open fun copyTo(newData: AVUElementData, reCreateUUID: Boolean) {
        if (reCreateUUID) {
            newData.uuid = UUID.randomUUID().toString()
        } else {
            newData.uuid = uuid
        }
        newData.elementParent = null
        newData.sourcePath = sourcePath
        newData.inShowTime = inShowTime
        newData.outShowTime = outShowTime
        newData.orderId = orderId
        newData.boundPoint = boundPoint.copy()
        newData.boundPointReal = boundPointReal.copy()
        newData.eleOffset = eleOffset.copy()
        newData.offsetKeyFrames = CopyOnWriteArrayList()
        offsetKeyFrames.forEach {
            newData.offsetKeyFrames.add(it.copy())
        }
        newData.eleScale = eleScale.copy()
        newData.scaleKeyFrames = CopyOnWriteArrayList()
        scaleKeyFrames.forEach {
            newData.scaleKeyFrames.add(it.copy())
        }
        newData.eleRotation = eleRotation.copy()
        newData.rotationKeyFrames = CopyOnWriteArrayList()
        rotationKeyFrames.forEach {
            newData.rotationKeyFrames.add(it.copy())
        }
        newData.rotationCenterKeyFrames = CopyOnWriteArrayList()
        rotationCenterKeyFrames.forEach {
            newData.rotationCenterKeyFrames.add(it.copy())
        }
        newData.maskMode = maskMode
        newData.isVisible = isVisible
        newData.alpha = alpha
        newData.alphaKeyFrames = CopyOnWriteArrayList()
        alphaKeyFrames.forEach {
            newData.alphaKeyFrames.add(it.copy())
        }
        // Because the setter is private, the copy's list is cleared and filled in place. Each
        // effect copy is given newData, so it is bound to the copy rather than to this instance.
        newData.effects.clear()
        effects.forEach {
            newData.effects.add(it.copy(reCreateUUID, newData))
        }
        newData.colorType = colorType
        newData.solidColor = solidColor
        // The gradient arrays are assigned by reference, so both instances hold the same array
        // objects.
        newData.gradientColors = gradientColors
        newData.gradientColorPosition = gradientColorPosition
        newData.gradientDegree = gradientDegree
        newData.gradientColorDegreeKeyFrames = CopyOnWriteArrayList()
        gradientColorDegreeKeyFrames.forEach {
            newData.gradientColorDegreeKeyFrames.add(it.copy())
        }
        newData.borderSwitch = borderSwitch
        newData.borderColor = borderColor
        newData.borderWidth = borderWidth
        newData.borderAlpha = borderAlpha
        newData.shadowSwitch = shadowSwitch
        newData.shadowSize = shadowSize
        newData.shadowColor = shadowColor
        newData.mirrorType = mirrorType
        // The mask file is copied only if it exists. The copy goes into the same folder, named by
        // the current time in milliseconds plus a random uuid with the original extension, so
        // /x/mask.png becomes /x/<millis>_<uuid>.png. If the file is missing or the copy fails, newData keeps its own
        // paintMaskPath.
        paintMaskPath?.let {
            val fullPath = if (FileUtils.isFileExists(it)) {
                it
            } else {
                null
            }
            fullPath?.let { filePath ->
                val folder = File(filePath).parent
                val ext = FileUtils.getFileExtension(filePath)
                val newMaskPath = "$folder/${System.currentTimeMillis()}_${UUID.randomUUID()}.$ext"
                if (FileUtils.copy(paintMaskPath, newMaskPath)) {
                    newData.paintMaskPath = newMaskPath
                }
            }
        }
        newData.paintMaskName = paintMaskName
        newData.isShapeMask = isShapeMask
        newData.isAsShapeEle = isAsShapeEle
        newData.isPaintMaskVisible = isPaintMaskVisible
        newData.isLayerClip = isLayerClip
        newData.paintMaskShowMask = paintMaskShowMask
        newData.paintMaskShowOriginal = paintMaskShowOriginal
        newData.paintMaskByAdd = paintMaskByAdd
        newData.isLayerClip = isLayerClip
        newData.curSetOffset = curSetOffset?.copy()
        newData.curSetScale = curSetScale?.copy()
        newData.curSetRotate = curSetRotate?.copy()
    }

    /**
     * An empty hook that subclasses can override; it is reached from the elementParent delegate.
     * The Deprecated annotation only produces warnings: its message says the method is not
     * deprecated and asks for care, because objects may be copied with clone.
     */
    @Deprecated("仅作为提醒！ 这个方法并不是过时的。 考虑到使用 clone 拷贝对象，继承或使用次方法的时候请谨慎思考")
    internal open fun onAttachParent(eleParent: AVUElement<*, *>) {}

    /**
     * An empty counterpart hook for detaching, reached from the same delegate and carrying the
     * same warning-only annotation.
     */
    @Deprecated("仅作为提醒！ 这个方法并不是过时的。 考虑到使用 clone 拷贝对象，继承或使用次方法的时候请谨慎思考")
    internal open fun onDetachParent(eleParent: AVUElement<*, *>) {}
}
