/*
 * Wraps one engine group element as an editable wallpaper layer and keeps the layer's mask,
 * content element, effect wrappers and sub layers in step with the engine tree. Construction
 * either adopts an existing group and sorts its children into mask, content and effects, or
 * creates an empty group and loads a source file into it on an IO coroutine tracked by
 * mainElementCreateJob. Transform calls go through currentElement: when editKeyFrameType names the
 * property, they edit keyframes at the timeline's current time; otherwise they change the static
 * value and shift every keyframe by the same delta or ratio. Effects are attached to the content
 * element or to the group, and most are also listed in animEffects so the effect list matches the
 * engine. Elements leave their group at once but are removed from the project through
 * coreRender.post, so the removal runs in the render queue.
 */
package com.brareto.wallpaper.inter.impl

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.brareto.engine.avu.effect.AVUEffect
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.effect.waitEffectCreated
import com.brareto.engine.avu.effect.blink.BlinkEffect
import com.brareto.engine.avu.effect.depth_img.DepthEffect
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect
import com.brareto.engine.avu.effect.imgcut.ImgCutoutEffect
import com.brareto.engine.avu.effect.lut.LutEffect
import com.brareto.engine.avu.effect.super_distortion.PointSwingEffect
import com.brareto.engine.avu.effect.super_distortion.def.DistortionEffect
import com.brareto.engine.avu.effect.swing.SwingEffect
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.element.AVUElementOffset
import com.brareto.engine.avu.element.AVUElementRotation
import com.brareto.engine.avu.element.AVUElementScale
import com.brareto.engine.avu.element.EleType
import com.brareto.engine.avu.element.FillType
import com.brareto.engine.avu.element.MaskMode
import com.brareto.engine.avu.element.MirrorType
import com.brareto.engine.avu.element.OffsetKeyFrame
import com.brareto.engine.avu.element.RotationKeyFrame
import com.brareto.engine.avu.element.ScaleKeyFrame
import com.brareto.engine.avu.element.getAvuEffs
import com.brareto.engine.avu.element.apng.AVUAPNGElement
import com.brareto.engine.avu.element.awebp.AVUAWebPElement
import com.brareto.engine.avu.element.gif.AVUGifElement
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.element.group.GroupEleData
import com.brareto.engine.avu.element.group.GroupNodeType
import com.brareto.engine.avu.element.pic.AVUPicElement
import com.brareto.engine.avu.element.shape.AVUShapeElement
import com.brareto.engine.avu.element.shape.ShapeType
import com.brareto.engine.avu.element.txtimg.AVUTxtImgElement
import com.brareto.engine.avu.element.video.AVUVideoElement
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.avu.engine.ParamType
import com.brareto.engine.avu.keyframe.AVULinearInterpolator
import com.brareto.engine.avu.keyframe.AVUProcessorData
import com.brareto.engine.avu.keyframe.BaseKeyFrame
import com.brareto.engine.avu.keyframe.FloatKeyFrame
import com.brareto.engine.avu.keyframe.findByTime
import com.brareto.engine.avu.keyframe.getValueByTime
import com.brareto.engine.avu.keyframe.toString2
import com.brareto.engine.avu.widget.AVUEleBound
import com.brareto.engine.utils.VideoUtils
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.LogUtils
import com.brareto.wallpaper.inter.EleShapeKeyFrame
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.IPicEffectLayer
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.inter.LayerType
import com.brareto.wallpaper.inter.SourceType
import com.brareto.wallpaper.utils.FfmpegTool
import com.brareto.wallpaper.vm.ViewModelManager
import com.brareto.wallpaper.vm.WallpaperEngineViewModel
import com.brareto.wallpaper.vm.step.tools.ElementDataTool
import com.brareto.wallpaper.vm.step.type.ElementDataStep
import com.valtara.time3d.render.GLSDKInterface
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//  EffectsLayerImpl: layer built on a group element (realGroupElement) that holds
//  the maskElement (with maskBlurEffect), the contentElement (with shapeBlurEffect)
//  and the elements of animEffects; subLayers are placed in the first child group.
class EffectsLayerImpl(private val engineViewModel: WallpaperEngineViewModel,
                       override var elementWidth: Int,
                       override var elementHeight: Int, parentElement: AVUGroupElement?, internal val avuProject: AVUProject,
                       var sourceType: SourceType,
                       override var previewImg: String?,
                       defaultGroupElement: AVUGroupElement? = null, private val targetIndex: Int = -1,
                       private val textContent: String? = null, val parentUid: String? = "") : IPicEffectLayer {
    /**
     * Group that holds this layer's group element. Only the constructor and updateParentElement
     * set it, and addSubLayer calls updateParentElement. delete, copy (when no parent is passed)
     * and getIndexInParentElement read it.
     */
    var parentElement: AVUGroupElement? = parentElement
        private set
    var contentElementId: Int? = null
    override var groupType: Int = 0
    /**
     * When true, currentElement resolves to the content element instead of the group, so every
     * offset, scale, rotation and alpha call acts on the inner element.
     */
    override var isBoundChildLayer = false
    override var isGroup: Boolean = false
    /**
     * A copy-on-write list: the removal loops in removeSwingEffect and the other remove methods
     * iterate a snapshot, so removing entries inside forEach does not throw
     * ConcurrentModificationException.
     */
    override val animEffects: CopyOnWriteArrayList<IWallpaperEffect> = CopyOnWriteArrayList()
    override var isCheck: MutableLiveData<Boolean> = MutableLiveData(false)
    override var isClipBtm: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Compared with the companion keys (offset, scale, rotation, alpha). When it equals a key,
     * that property's setter edits keyframes at the current time. Any other value, including the
     * empty default, edits the static value.
     */
    var editKeyFrameType: String = ""
    /**
     * The cast always holds, because both init branches build realGroupElement from an
     * AVUGroupElement.
     */
    private val rootGroupEle: AVUGroupElement
        get() {
            return realGroupElement.avuElement as AVUGroupElement
        }
    override val groupElement: AVUElement<*, *>
        get() {
            return rootGroupEle
        }

    /**
     * The target of every transform getter and setter and of flip. Falls back to the group when a
     * bound child layer has no content element yet, for example while setSourceFile is still
     * loading.
     */
    val currentElement: AVUElement<*, *>
        get() {
            return if (isBoundChildLayer) {
                contentElement?.avuElement ?: groupElement
            } else groupElement
        }
    /**
     * Has no backing field; the clip flag lives in the group element's data, so clones and copies
     * of that data carry it along.
     */
    override var isClipLayer: Boolean set(value) {
        groupElement.elementData.isLayerClip = value
    } get() = groupElement.elementData.isLayerClip
    override var canCheck: Boolean = true

    /**
     * Assigned exactly once in init, on either branch, before anything reads rootGroupEle or
     * groupElement.
     */
    private val realGroupElement: ElementImpl
    /**
     * The child flagged isShapeMask. addShapeMask replaces it and delShapeMask nulls it; every
     * setMaskEle* and getMaskEle* call is a no-op or returns a default while it is null.
     */
    var maskElement: ElementImpl? = null
    /**
     * Type-302 dynamic effect on the mask element; its "strength" parameter holds three times the
     * blur value exposed by setMaskEleBlur and getMaskEleBlur.
     */
    private var maskBlurEffect: DynamicParameterEffect? = null
    /**
     * The element that shows the layer's source. setSourceFile replaces it on an IO coroutine and
     * can leave it null when the source type is unsupported or a video's metadata fails to load.
     */
    var contentElement: ElementImpl? = null
    private var shapeBlurEffect: DynamicParameterEffect? = null
    /**
     * Captured from existing effects by scanEffect or created by addImgCut. removeImgCut detaches
     * the effect but keeps this reference so it can be added back later.
     */
    private var imgCutEffect: ImgCutoutEffect? = null
    /**
     * Used only to enter and leave this layer's group by its jniUid.
     */
    private val mGLInterface = GLSDKInterface()
    /**
     * Set either when scanEffect meets an internal-border effect or by createColorStrokeFilter;
     * setColorStrokeParam and getColorStrokeParam work only once it exists.
     */
    private var strokeColorEffect: DynamicParameterEffect? = null
    var depthImgPath: String? = null
    /**
     * Set by setSourceFile. getElementBound and getMaskElementBound join it so they do not read
     * bounds of a content element still being created.
     */
    private var mainElementCreateJob: Job? = null
    var parentLayer: ILayer? = null
    /**
     * Created lazily by addFilter on the current content element, and cleared by removeFilter or
     * when setSourceFile swaps the content.
     */
    private var lutEffectImpl: LutEffectImpl? = null
    /**
     * Snapshots taken by setTempElementData and written back by recoveryOriElementData; while they
     * are null, recovery leaves the group's transform unchanged.
     */
    private var oriScale: AVUElementScale? = null
    private var oriRotation: AVUElementRotation? = null
    private var oriOffset: AVUElementOffset? = null

    init {
        // Adopting an existing group (copy, restore) classifies its children. Otherwise a new
        // empty group is created and filled from previewImg.
        if (defaultGroupElement != null) {
            realGroupElement = ElementImpl(defaultGroupElement, avuProject)
            // Children are checked in order and the first matching branch wins per child. If
            // several children qualify as content, contentElement ends up as the last one.
            defaultGroupElement.getElements().forEach {
                // The group takes its sourcePath from the first child that has one, and only while
                // its own path is still empty.
                if (groupElement.elementData.sourcePath.isEmpty()) {
                    groupElement.elementData.sourcePath = it.elementData.sourcePath
                }
                when {
                    it.elementData.isShapeMask -> {
                        maskElement = ElementImpl(it, avuProject)
                        // Only a DynamicParameterEffect of type 302 is kept as the mask blur; if
                        // the mask carries several, the last one seen wins.
                        maskElement?.avuElement?.elementData?.effects?.forEach { eff ->
                            when (eff) {
                                is DynamicParameterEffect -> {
                                    if (eff.effectType == 302) {
                                        maskBlurEffect = eff
                                    }
                                }
                            }
                        }
                    }
                    // A shape child turns the whole layer into SourceType.SHAPE, which later
                    // setSourceFile calls rely on to rebuild a shape element.
                    it.elementData.isAsShapeEle || it.elementData.elementType == EleType.SHAPE.id -> {
                        this.sourceType = SourceType.SHAPE
                        contentElement = ElementImpl(it, avuProject)
                        contentElement?.avuElement?.elementData?.effects?.forEach { eff ->
                            when (eff) {
                                is DynamicParameterEffect -> {
                                    if (eff.effectType == 302) {
                                        shapeBlurEffect = eff
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        if (it.elementData.elementType == EleType.PIC.id || it.elementData.elementType == EleType.GIF.id
                                || it.elementData.elementType == EleType.APNG.id || it.elementData.elementType == EleType.AWEBP.id
                                || it.elementData.elementType == EleType.GROUP.id) {
                            // Picture-like content also refreshes elementWidth and elementHeight
                            // from the decoded bitmap, but only after the constructor has
                            // returned, so callers reading the size immediately still see the
                            // constructor arguments.
                            contentElement = ElementImpl(it, avuProject)
                            avuProject.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                                val bitmap1 = withContext(Dispatchers.IO) {
                                    loadElementBitmap(it)
                                }
                                // No bitmap leaves the size passed to the constructor.
                                bitmap1 ?: return@launch
                                elementWidth = bitmap1.width
                                elementHeight = bitmap1.height
                            }
                        }
                        if (it.elementData.elementType == EleType.VIDEO.id ||
                                it.elementData.elementType == EleType.TEXT_IMG.id) {
                            contentElement = ElementImpl(it, avuProject)
                        }
                        if (it.elementData.elementType == EleType.TEXT_IMG.id) {
                            contentElement = ElementImpl(it, avuProject)
                        }
                    }
                }
            }
            // The group is scanned before the content. Any LUT effect found is moved onto the
            // content element through addFilter; other dynamic effects become animEffects entries.
            scanEffect(realGroupElement)
            scanEffect(contentElement)

            // Children named with either label are rebuilt as mirror or water wrappers in adopt
            // mode. The cast requires a child with the first label to be an AVUPicElement and one
            // with the second label to be an AVUVideoElement, or it throws ClassCastException.
            rootGroupEle.getElements().forEach {
                if (it.elementData.name == "镜像") {
                    animEffects.add(WallpaperAnimEffectImplMirror(0, 0, 0, "镜像", null, avuProject,
                            rootGroupEle, null, null, null, previewImg, it as AVUPicElement, true))
                }
                if (it.elementData.name == "水波纹") {
                    animEffects.add(WallpaperAnimEffectImplWater(0, 0,
                            "", "effectName", null, avuProject,
                            rootGroupEle, null, null, null, previewImg, it as AVUVideoElement, true))
                }
            }
        } else {
            val groupE = AVUGroupElement(GroupNodeType.TYPE_AE.ordinal)
            groupE.elementData.name = "图片组"
            // With targetIndex -1 the group is appended. Otherwise it is inserted at the same
            // index in both the project list and the parent group.
            if (targetIndex == -1) {
                avuProject.addElement(groupE)
                parentElement?.addElement(groupE)
            } else {
                avuProject.addElement(targetIndex, groupE)
                parentElement?.addElement(targetIndex, groupE)
            }
            realGroupElement = ElementImpl(groupE, avuProject)
            // Without a previewImg the layer starts with no content element until setSourceFile is
            // called.
            previewImg?.let {
                setSourceFile(it)
            }
        }
    }

    /**
     * Builds a new group from cloned group data and one clone per direct child, then wraps it in a
     * new layer that scans those clones. A nested group gets only its data cloned; its sub layers
     * are re-created below by copying each EffectsLayerImpl sub layer into the new layer's first
     * child group.
     */
    override suspend fun copy(parentEle: AVUGroupElement?): EffectsLayerImpl {
        LogUtils.w("copy-old:${groupElement.jniUid}")
        val groupNew1 = groupElement.elementData.clone(true) as GroupEleData
        val groupNew = AVUGroupElement(groupNew1)
        avuProject.addElement(groupNew)
        (groupElement as AVUGroupElement).getElements().forEach {
            if (it is AVUGroupElement) {
                val elementData = it.elementData
                val groupNew2 = elementData.clone(true) as GroupEleData
                val groupNew3 = AVUGroupElement(groupNew2)
                avuProject.addElement(groupNew3)
                groupNew.addElement(groupNew3)
            } else {
                val elementNew = it.clone(true)!!
                avuProject.addElement(elementNew)
                groupNew.addElement(elementNew)
            }
        }
        groupNew.elementData.name = groupElement.elementData.name
        // An explicit parent wins. Otherwise the copy goes into the same parent as this layer, and
        // with neither it is left unattached.
        val parent = parentEle ?: parentElement
        parent?.let {
            LogUtils.w("复制到:${it.jniUid}")
            it.addElement(groupNew)
        }
        // Passing groupNew as defaultGroupElement sends the copy through the adopt branch of init.
        // The copy also has no targetIndex or textContent, so those defaults apply.
        val second = EffectsLayerImpl(engineViewModel, elementWidth, elementHeight, parent, avuProject, sourceType, previewImg, groupNew)
        // Recursion: each sub layer's copy is placed under the new layer's content group, and
        // addSubLayer links its parentLayer and parentElement.
        subLayers.forEach {
            if (it is EffectsLayerImpl) {
                val g = it.copy(second.getContentGroupElement())
                second.addSubLayer(g)
            }
        }
        return second
    }

    /**
     * Cases: an existing mask with the same file name is left as is and returned. A different,
     * unrecognised file replaces a shape mask with a picture mask, or changes an existing picture
     * mask's sourcePath in place. A built-in shape file always replaces the old mask. With no
     * current mask, a new one of the matching kind is created.
     */
    override suspend fun addShapeMask(shape: String): ElementImpl? {
        val groupEle = realGroupElement.avuElement as AVUGroupElement
        val shapeType = ShapeType.getByFileName(shape)
        if (maskElement != null && groupEle.getElements().contains(maskElement?.avuElement)) {
            val oldE = maskElement?.avuElement
            // Only file names are compared, so "/a/star.png" and "/b/star.png" count as the same
            // mask and nothing changes.
            val oldFilePath = FileUtils.getFileName(oldE?.elementData?.sourcePath)
            val newFilePath = FileUtils.getFileName(shape)
            if (oldE != null && newFilePath != oldFilePath) {
                if (shapeType == null) {
                    if (oldE is AVUShapeElement) {
                        //移除旧元素，添加新元素
                        maskElement = setPicMask(groupEle, shape)
                        // The new mask is created and attached first; the old one leaves the group
                        // at once and leaves the project later, in the render queue.
                        groupEle.removeElement(oldE)
                        avuProject.coreRender.post {
                            avuProject.removeElement(oldE)
                        }
                    } else {
                        oldE.elementData.sourcePath = shape
                    }
                } else {
                    //移除旧元素，添加新元素
                    maskElement = setShapeMask(groupEle, shapeType)
                    groupEle.removeElement(oldE)
                    avuProject.coreRender.post {
                        avuProject.removeElement(oldE)
                    }
                }
            }
        } else {
            if (shapeType == null) {
                maskElement = setPicMask(groupEle, shape)
            } else {
                maskElement = setShapeMask(groupEle, shapeType)
            }
        }
        return maskElement
    }

    /**
     * The mask is added to the project before the group and uses additive mask mode. Its blur
     * filter is created and awaited before returning, so maskBlurEffect already points at the new
     * mask's filter.
     */
    private suspend fun setShapeMask(groupEle: AVUGroupElement, shapeType: ShapeType): ElementImpl {
        val shapeMaskElement = AVUShapeElement(shapeType)
        shapeMaskElement.elementData.isShapeMask = true
        shapeMaskElement.elementData.maskMode = MaskMode.MASK_ADD
        avuProject.addElement(shapeMaskElement)
        groupEle.addElement(shapeMaskElement)
        createMaskBlurFilter(shapeMaskElement)
        return ElementImpl(shapeMaskElement, avuProject)
    }

    /**
     * Same sequence as setShapeMask, but for an arbitrary image file used as the mask source.
     */
    private suspend fun setPicMask(groupEle: AVUGroupElement, shape: String): ElementImpl {
        val picElement = AVUPicElement()
        picElement.elementData.isShapeMask = true
        picElement.picFilePath = shape
        picElement.elementData.maskMode = MaskMode.MASK_ADD
        avuProject.addElement(picElement)
        groupEle.addElement(picElement)
        createMaskBlurFilter(picElement)
        return ElementImpl(picElement, avuProject)
    }

    /**
     * waitEffectCreated suspends until the engine has created the effect, which is when its params
     * become available. Strength is then reset to "0", so a new mask starts unblurred.
     */
    private suspend fun createMaskBlurFilter(avuEle: AVUElement<*, *>): DynamicParameterEffect {
        val eff = DynamicParameterEffect(302)
        maskBlurEffect = eff
        avuEle.addEffect(eff)
        eff.waitEffectCreated()
        eff.params?.forEach {
            when (it.name) {
                "strength" -> it.value = "0"
            }
        }
        return eff
    }

    fun getMaskPath(): String? {
        return maskElement?.avuElement?.elementData?.sourcePath
    }

    /**
     * Removes every child flagged isShapeMask, not only the one held in maskElement. Each is
     * detached now and removed from the project in the render queue.
     */
    override fun delShapeMask() {
        val groupEle = realGroupElement.avuElement as AVUGroupElement
        groupEle.getElements().forEach {
            if (it.elementData.isShapeMask) {
                groupEle.removeElement(it)
                avuProject.coreRender.post {
                    avuProject.removeElement(it)
                }
            }
        }
        maskElement = null
    }

    /**
     * Writes only the content element's data and requests no render; it does nothing without a
     * content element.
     */
    override fun setFillColor(color: Int) {
        contentElement?.let {
            it.avuElement.elementData.solidColor = color
        }
    }

    /**
     * A sub layer reports its position in the parent layer's subLayers; a top-level layer reports
     * its position in the view model's layers. Not found gives 0.
     */
    fun getIndexInParentLayer(): Int {
        val index = when (parentLayer) {
            is EffectsLayerImpl -> {
                (parentLayer as EffectsLayerImpl).subLayers.indexOf(this)
            }
            else -> {
                engineViewModel.layers.indexOf(this)
            }
        }
        return if (index < 0) 0 else index
    }

    /**
     * Position of this layer's group among the parent group's children; no parent or not found
     * gives 0.
     */
    fun getIndexInParentElement(): Int {
        val parent = parentElement ?: return 0
        val index = parent.elementIndexOf(groupElement)
        return if (index < 0) 0 else index
    }

    /**
     * Only square shapes use it. The third parameter is radius times 150, so a radius of 0.5
     * stores 75 and the first two parameters are fixed at 300. Other content is left unchanged.
     */
    fun setShapeEleRadius(radius: Float = 0f) {
        contentElement?.let {
            val shapeType = ShapeType.getByFileName(it.avuElement.elementData.sourcePath)
            if (shapeType == ShapeType.SQUARE) {
                (it.avuElement as AVUShapeElement).elementData.paramArgs = floatArrayOf(300f, 300f, radius * 150f)
            }
        }

    }

    /**
     * Inverse of setShapeEleRadius: a stored 75 reads back as 0.5. Anything other than a square
     * with exactly three parameters reads as 0.
     */
    fun getShapeEleRadius(): Float {
        contentElement?.let {
            val shapeType = ShapeType.getByFileName(it.avuElement.elementData.sourcePath)
            if (shapeType == ShapeType.SQUARE) {
                val ele = (it.avuElement as AVUShapeElement)
                if (ele.elementData.paramArgs.size == 3)
                    return ele.elementData.paramArgs[2] / 150f
            }
        }
        return 0f
    }

    fun setShapeEleBlur(blur: Float = 0f) {
        // A missing blur effect is created asynchronously. When created, its strength is set to the requested blur.
        if (shapeBlurEffect == null) {
            contentElement?.avuElement?.let {
                avuProject.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    createShapeBlurFilter(it).params?.forEach { p ->
                        when (p.name) {
                            "strength" -> p.value = (3f * blur).toString()
                        }
                    }
                }
            }
        }
        // When the effect already exists, the value is applied at once: a blur of 1 stores "3.0".
        // On the first call this runs before the coroutine above has created the effect, so only
        // the coroutine applies that value.
        shapeBlurEffect?.params?.forEach {
            when (it.name) {
                "strength" -> it.value = (3f * blur).toString()
            }
        }
    }

    /**
     * Inverse of the setter: "3.0" reads as 1. A non-numeric stored value makes toFloat throw
     * NumberFormatException, and with no effect the result is 0.
     */
    fun getShapeEleBlur(): Float {
        shapeBlurEffect?.params?.forEach {
            when (it.name) {
                "strength" -> return (it.value.toFloat() / 3f)
            }
        }
        return 0f
    }

    /**
     * shapeBlurEffect is assigned before the wait, so getters see the effect even while its params
     * are still being created. Strength starts at "0".
     */
    private suspend fun createShapeBlurFilter(avuEle: AVUElement<*, *>): DynamicParameterEffect {
        val eff = DynamicParameterEffect(302)
        shapeBlurEffect = eff
        avuEle.addEffect(eff)
        eff.waitEffectCreated()
        eff.params?.forEach {
            when (it.name) {
                "strength" -> it.value = "0"
            }
        }
        return eff
    }

    /**
     * For each effect: a LUT is removed from the element and re-created through addFilter with its
     * texture and strength, and is dropped if either is null. Other dynamic effects go to
     * addToAnimEffects. Any ImgCutoutEffect is kept as imgCutEffect, and if several exist the last
     * one wins.
     */
    private fun scanEffect(layer: ElementImpl?) {
        layer?.avuElement?.elementData?.effects?.forEach { eff ->
            val avuEle = layer.avuElement
            when (eff) {
                is DynamicParameterEffect -> {
                    if (eff is LutEffect) {
                        layer.avuElement.removeEffect(eff)
                        eff.getLookupTexture()?.let { _ ->
                            eff.getLutStrength()?.let {
                                addFilter(eff.getLookupTexture()!!, it.toFloat())
                            }
                        }
                    } else {
                        addToAnimEffects(avuEle, eff)
                    }
                }
            }
            when (eff) {
                is ImgCutoutEffect -> {
                    imgCutEffect = eff
                }
            }
        }
    }

    /**
     * Picks the display name used by the effect list. The name is also how removeSwingEffect and
     * removeBaseDistortionEffect later find the entry, so each kind's name must stay stable.
     */
    private fun addToAnimEffects(element: AVUElement<*, *>, avuEffect: DynamicParameterEffect): WallpaperMaskAnimEffectImpl? {
        var animName = avuEffect.effectLabel
        when (avuEffect.effectType) {
            // Internal-border effects are kept only as the stroke effect and never appear in
            // animEffects, so the caller gets null.
            EffectType.F_InternalBorder.id -> {
                strokeColorEffect = avuEffect
                return null
            }
            EffectType.LUT.id -> animName = EffectType.LUT.label
            // The swing id covers two classes: a SwingEffect gets the swing label, and a
            // DistortionEffect gets its own mEffectType label, which keeps the distortion and
            // deformity entries apart.
            EffectType.SWING.id -> {
                if (avuEffect is SwingEffect) {
                    animName = EffectType.SWING.label
                } else if (avuEffect is DistortionEffect) {
                    animName = avuEffect.mEffectType.label
                }
            }
            EffectType.POINT_SWING.id -> {
                animName = EffectType.POINT_SWING.label
            }
            EffectType.REMOVE_COLOR.id -> {
                animName = EffectType.REMOVE_COLOR.label
            }
            EffectType.REMOVE_COLOR_PRO.id -> {
                animName = EffectType.REMOVE_COLOR_PRO.label
            }

            EffectType.BLINK.id -> {
                animName = EffectType.BLINK.label
            }
            EffectType.DEPTH_IMG.id -> {
                animName = EffectType.DEPTH_IMG.label
            }
        }
        val wallpaperMaskAnimEffectImpl = WallpaperMaskAnimEffectImpl(avuEffect.effectType, animName, null, avuProject, element,
                null, null, previewImg, avuEffect, true)
        // The wrapper starts with the engine effect's current visibility, so hidden effects stay
        // hidden in the list.
        wallpaperMaskAnimEffectImpl.isVisible = wallpaperMaskAnimEffectImpl.effect.visible
        animEffects.add(wallpaperMaskAnimEffectImpl)
        return wallpaperMaskAnimEffectImpl
    }

    /**
     * The old content leaves the group immediately and is destroyed in the render queue. The new
     * element is built on an IO coroutine, so contentElement stays as it was until that coroutine
     * assigns it.
     */
    override fun setSourceFile(filePath: String) {
        if (contentElement != null) {
            val old = contentElement
            val groupEle = realGroupElement.avuElement as AVUGroupElement
            old?.avuElement?.let {
                if (groupEle.contains(it)) {
                    groupEle.removeElement(it)
                }
            }
            avuProject.coreRender.post {
                old?.onDestroy()
            }
        }
        mainElementCreateJob = avuProject.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Written first so the group has a source path even while loading. The TEXT branch
            // then replaces it with the generated text image path.
            groupElement.elementData.sourcePath = filePath
            val elementImpl = when (sourceType) {
                SourceType.WEBP_A_WEBP ->
                    ElementImpl(AVUAWebPElement(), avuProject).also {
                        LogUtils.w("EffectsLayerImpl:Add.AVUAPNGElement")
                        it.onCreate()
                        it.setSourceFile(filePath)
                    }
                SourceType.PNG_A_PNG ->
                    ElementImpl(AVUAPNGElement(), avuProject).also {
                        LogUtils.w("EffectsLayerImpl:Add.AVUAPNGElement")
                        it.onCreate()
                        it.setSourceFile(filePath)
                    }
                SourceType.GIF ->
                    ElementImpl(AVUGifElement(), avuProject).also {
                        LogUtils.w("EffectsLayerImpl:Add.AVUGifElement")
                        it.onCreate()
                        it.setSourceFile(filePath)
                    }
                SourceType.OTHER_MATERIAL ->
                    ElementImpl(AVUPicElement(), avuProject).also {
                        it.onCreate()
                        it.setSourceFile(filePath)
                    }
                SourceType.PIC ->
                    ElementImpl(AVUPicElement(), avuProject).also {
                        it.onCreate()
                        it.setSourceFile(filePath)
                    }
                SourceType.GROUP ->
                    ElementImpl(AVUGroupElement(), avuProject).also {
                        it.onCreate()
                        it.setSourceFile(filePath)
                    }
                SourceType.VIDEO -> {
                    // A video becomes content only if its metadata loads. The duration comes from
                    // seconds, so 12.5 s gives 12500 ms; a failed read leaves the layer with no
                    // content.
                    val mediaMetaData = VideoUtils.getVideoInfo(filePath)
                    if (mediaMetaData.isSuccess) {
                        val videoElement = AVUVideoElement()
                        videoElement.thumbnail = FfmpegTool.getVideoFrameWithFfmpegInCurThread(filePath)
                        videoElement.sourcePath = filePath
                        videoElement.rotation = mediaMetaData.rotation
                        videoElement.videoWidth = mediaMetaData.width
                        videoElement.videoHeight = mediaMetaData.height
                        videoElement.volume = 1F
                        videoElement.isLoop = true
                        videoElement.durationMs = (mediaMetaData.durationS * 1000).toLong()
                        ElementImpl(videoElement, avuProject).also {
                            it.onCreate()
                        }
                    } else null
                }
                // The text comes from the constructor's textContent; without it the text element
                // keeps whatever content it has by default.
                SourceType.TEXT ->
                    ElementImpl(AVUTxtImgElement(), avuProject).also {
                        it.onCreate()
                        textContent?.let { text ->
                            (it.avuElement as AVUTxtImgElement).content = text
                        }
                        groupElement.elementData.sourcePath = (it.avuElement as AVUTxtImgElement).getLocalTxtImgPath()
                    }
                // A file not recognised as a built-in shape becomes a picture element flagged as a
                // shape. In both cases the fill color is the same default, previewImg is set to
                // the file, and the blur filter is created and awaited before the element is
                // returned.
                SourceType.SHAPE -> {
                    val shapeType = ShapeType.getByFileName(filePath)
                    if (shapeType == null) {
                        ElementImpl(AVUPicElement(), avuProject).also {
                            it.avuElement.elementData.solidColor = Color.parseColor("#32C5FF")
                            it.avuElement.elementData.colorType = FillType.FILL_FULL
                            it.avuElement.elementData.isAsShapeEle = true
                            it.onCreate()
                            it.setSourceFile(filePath)
                            previewImg = filePath
                            createShapeBlurFilter(it.avuElement)
                        }
                    } else {
                        ElementImpl(AVUShapeElement(shapeType), avuProject).also {
                            it.avuElement.elementData.solidColor = Color.parseColor("#32C5FF")
                            it.avuElement.elementData.colorType = FillType.FILL_FULL
                            it.avuElement.elementData.isAsShapeEle = true
                            it.onCreate()
                            it.setSourceFile(filePath)
                            previewImg = filePath
                            createShapeBlurFilter(it.avuElement)
                        }
                    }

                }
                else -> null
            }
            elementImpl?.let {
                (realGroupElement.avuElement as AVUGroupElement).addElement(it.avuElement)
            }
            // Assigned even when null, so an unsupported source type or a failed video load leaves
            // the layer without content.
            contentElement = elementImpl
            // The LUT wrapper was made on the old content; the next addFilter makes one on the new.
            lutEffectImpl = null
        }
    }

    /**
     * 创建工具动画特效
     */
    override fun createAnimEffect(effectId: Int, effectName: String?,
                                  guideId: String?, isNew: Boolean, isSupportMask: Boolean,
                                  sourceDir: String?,
                                  previewImg: String?,
                                  defaultParamValue: List<LinkedHashMap<String, String>>?,
                                  paramSortValue: List<LinkedHashMap<String, String>>?,
                                  createSuccess: (IWallpaperEffect) -> Unit,
                                  createFailed: (Int) -> Unit) {
        // A group layer targets its first child; any other layer targets its content element. With
        // neither, the failure callback gets 0.
        val targetE = if (isGroup) {
            (groupElement as AVUGroupElement).getElements().getOrNull(0)
        } else {
            contentElement?.avuElement
        }
        targetE ?: return createFailed(0)
        // New wrapper elements are inserted one past the element of the last listed effect: if
        // that element sits at index 2 in the group, the new one goes to 3. With no effects the
        // index is null.
        val lastAnimEffect = animEffects.lastOrNull()
        val lastAnimIndex = lastAnimEffect?.element?.let {
            rootGroupEle.elementIndexOf(it) + 1
        }
        val effect = createAnimEffectById(targetE, effectId, effectName,
                guideId, isNew, isSupportMask, lastAnimIndex, sourceDir, defaultParamValue, paramSortValue, previewImg)
        // Created, listed and reported synchronously on the caller's thread.
        animEffects.add(effect)
        createSuccess(effect)

    }

    /**
     * 创建素材编辑特效
     */
    override fun createMediaEditEffect(effectId: Int, effectName: String?,
                                       isNew: Boolean, previewImg: String?, defaultParamValue: List<LinkedHashMap<String, String>>?,
                                       paramSortValue: List<LinkedHashMap<String, String>>?,
                                       createSuccess: (IWallpaperEffect) -> Unit,
                                       createFailed: (Int) -> Unit) {
        // Target selection is the same as in createAnimEffect; without a target, createFailed(0)
        // is called.
        val targetE = if (isGroup) {
            (groupElement as AVUGroupElement).getElements().getOrNull(0)
        } else {
            contentElement?.avuElement
        }
        targetE ?: return createFailed(0)
        val lastAnimEffect = animEffects.lastOrNull()
        val lastAnimIndex = lastAnimEffect?.element?.let {
            rootGroupEle.elementIndexOf(it) + 1
        }
        var effect: IWallpaperEffect? = null
        // An effect already listed under the same id is reused instead of being created again; if
        // several match, the last one is used.
        animEffects.forEach {
            if (it.effectId == effectId) {
                effect = it
            }
        }
        if (effect == null) {
            // New media-edit effects always support masks and are created with an empty guide id
            // and source directory.
            effect = createAnimEffectById(targetE, effectId, effectName, "",
                    isNew, true, lastAnimIndex, "", defaultParamValue, paramSortValue, previewImg)
            animEffects.add(effect!!)
        }
        createSuccess(effect!!)

    }

    /**
     * 立刻更新父节点的引用
     */
    fun updateParentElement(newParentElement: AVUGroupElement) {
        this.parentElement = newParentElement
    }

    /**
     * Id 402 builds a water wrapper fed by noise.mp4 in the "asset" folder under the source
     * directory; a null directory becomes the text "null/asset" through string concatenation. Id
     * 421 builds a mirror wrapper. Any other id builds a mask effect on the target element when
     * isNew, otherwise a generic wrapper inserted into the root group at the given index.
     */
    private fun createAnimEffectById(element: AVUElement<*, *>, effectId: Int,
                                     effectName: String?, guideId: String?, isNew: Boolean, isSupportMask: Boolean,
                                     lastAnimEffectIndex: Int?, effectSourceDir: String?,
                                     defaultParamValue: List<LinkedHashMap<String, String>>?,
                                     paramSortValue: List<LinkedHashMap<String, String>>?,
                                     previewImg: String?): IWallpaperEffect {
        return when (effectId) {
            402 -> {
                var waterSourceDir = effectSourceDir
                waterSourceDir += "/asset"
                WallpaperAnimEffectImplWater(elementWidth, elementHeight,  File(waterSourceDir, "noise.mp4").absolutePath,
                        effectName, guideId, avuProject, rootGroupEle, lastAnimEffectIndex, defaultParamValue, paramSortValue,
                        previewImg, isSupportMask = isSupportMask)

            }
            421 -> {
                WallpaperAnimEffectImplMirror(elementWidth, elementHeight, effectId, effectName, guideId, avuProject,
                        rootGroupEle, lastAnimEffectIndex, defaultParamValue, paramSortValue, previewImg, isSupportMask = isSupportMask)
            }
            else -> {
                if (isNew) {
                    WallpaperMaskAnimEffectImpl(effectId, effectName, guideId, avuProject, element,
                            defaultParamValue, paramSortValue, previewImg, isSupportMask = isSupportMask)
                } else {
                    LogUtils.w("effectName:${effectName}")
                    WallpaperAnimEffectImpl(effectId, effectName, guideId, avuProject, rootGroupEle, lastAnimEffectIndex, defaultParamValue,
                            paramSortValue, previewImg, isSupportMask = isSupportMask)
                }
            }
        }
    }

    /**
     * The wrapper is destroyed only if it was still listed, so calling this twice with the same
     * effect destroys it once.
     */
    override fun removeAnimEffect(effect: IWallpaperEffect?) {
        effect ?: return
        if (animEffects.remove(effect)) {
            effect.onDestroy()
        }
    }

    override fun removeMediaEditEffect(effect: IWallpaperEffect?) {
        removeAnimEffect(effect)
    }

    override val type: LayerType get() {
        return LayerType.Effects
    }

    /**
     * Layer和Element的名称都是Layer的名称，Layer是将名称记录到Element的ElementData中
     */
    var layerName: String = ""
        get() = groupElement.elementData.name
        set(value) {
            // The field is written but never read, because the getter always returns the group
            // element's name.
            field = value
            groupElement.elementData.name = value
        }

    /**
     * The group leaves its parent at once and the project in the render queue, while the content
     * element is destroyed immediately on the calling thread.
     */
    override fun delete() {
        LogUtils.w("delete->${groupElement.jniUid}:parentElementJniUid:${parentElement?.jniUid}")
        parentElement?.removeElement(groupElement)
        avuProject.coreRender.post {
            avuProject.removeElement(groupElement)
        }
        contentElement?.onDestroy()
    }

    fun enterGroup() {
        LogUtils.w("进组:${groupElement.jniUid}")
        mGLInterface.enterGroup(groupElement.jniUid)
    }

    fun exitGroup() {
        LogUtils.w("出组:${groupElement.jniUid}")
        mGLInterface.exitGroup(groupElement.jniUid)
    }

    /**
     * Keys are the companion strings; unknown keys, and distortion keys with no matching effect,
     * give null. The lists come from groupElement, even when transforms are being edited on the
     * content element.
     */
    fun getKeyFrameParamByName(name: String): List<BaseKeyFrame<*>>? {
        return when (name) {
            Companion.offset -> groupElement.elementData.offsetKeyFrames
            scale -> groupElement.elementData.scaleKeyFrames
            rotation -> groupElement.elementData.rotationKeyFrames
            Companion.alpha -> groupElement.elementData.alphaKeyFrames
            distortion -> getBaseDistortionEffect(EffectType.DISTORTION)?.keyFrames
            deformity -> getBaseDistortionEffect(EffectType.DEFORMITY)?.keyFrames
            else -> null
        }
    }

    /**
     * When disabling, each static value is assigned to itself so its property setter runs again
     * with the static value.
     */
    fun setKeyFrameEnable(enable: Boolean) {
        groupElement.elementData.isKeyFrameEnableTemp = enable
        if (!enable) {
            groupElement.elementData.run {
                eleOffset = eleOffset
                eleScale = eleScale
                eleRotation = eleRotation
                alpha = alpha
            }
        }
    }

    /**
     * Called with a companion key and a time in ms, and only when a new keyframe is added, not
     * when an existing one is changed.
     */
    private var keyFrameListener: ((String, Long) -> Unit)? = null

    /**
     * 回调
     * String 关键帧类型
     * Long   关键帧时间戳
     */
    fun setKeyFrameListener(listener: (String, Long) -> Unit) {
        this.keyFrameListener = listener
    }

    /**
     * Converts a screen drag in pixels to GL units, negating y because screen y grows downward.
     * With surfaceScale 2 and glUnitPixel 10, a drag of (100, 40) adds (5, -2).
     */
    override fun offset(x: Float, y: Float) {
        val ele = getEleOffset()
        val scaleW = avuProject.coreRender.glSurface?.surfaceScale ?: 1f
        val faW = avuProject.coreRender.glUnitPixel
        ele.offsetX += (x / scaleW / faW)
        ele.offsetY += (-y / scaleW / faW)
        setOffsetKeyFrame(ele)
    }

    /**
     * Same conversion as offset, but the result replaces the current offset instead of adding to
     * it.
     */
    override fun setOffset(x: Float, y: Float) {
        val ele = getEleOffset()
        val scaleW = avuProject.coreRender.glSurface?.surfaceScale ?: 1f
        val faW = avuProject.coreRender.glUnitPixel
        ele.offsetX = (x / scaleW / faW)
        ele.offsetY = (-y / scaleW / faW)
        setOffsetKeyFrame(ele)
    }

    /**
     * Returns a copy so callers can change it freely. In offset keyframe mode it is the curve
     * value at the current time, with the static offset as the fallback.
     */
    fun getEleOffset(): AVUElementOffset {
        return if (editKeyFrameType != offset) {
            currentElement.elementData.eleOffset.copy()
        } else {
            val now = avuProject.timeController.curTimeMs
            currentElement.elementData.offsetKeyFrames.getValueByTime(now, currentElement.elementData.eleOffset.copy()).copy()
        }
    }

    /**
     * Keyframe mode stops playback so the current time stays fixed while editing. A keyframe at
     * that time gets new x and y, with z kept. With no keyframes at all the static offset is set
     * and no keyframe is made. Otherwise a linear keyframe is added at the current time from
     * getValueByTime with ele as fallback, and the listener is told.
     */
    private fun setOffsetKeyFrame(ele: AVUElementOffset) {
        if (editKeyFrameType == offset) {
            avuProject.timeController.stop()
            val now = avuProject.timeController.curTimeMs
            val findKeyFrame = currentElement.elementData.offsetKeyFrames.findByTime(now)
            var frame: OffsetKeyFrame? = null
            if (findKeyFrame != null) {
                findKeyFrame.value.offsetX = ele.offsetX
                findKeyFrame.value.offsetY = ele.offsetY
                frame = findKeyFrame as OffsetKeyFrame
                LogUtils.w("KeyFrame->修改成功，当前关键帧列表:${currentElement.elementData.offsetKeyFrames.toString2()}")
            } else {
                if (currentElement.elementData.offsetKeyFrames.isEmpty()) currentElement.elementData.eleOffset = ele
                else {
                    val value = currentElement.elementData.offsetKeyFrames.getValueByTime(now, ele)
                    frame = OffsetKeyFrame(value.copy(), now, AVUProcessorData(ParamType.EleXYZType, AVULinearInterpolator))
                    currentElement.elementData.addOffsetKeyFrame(frame)
                    keyFrameListener?.invoke(offset, now)
                    LogUtils.w("KeyFrame->添加成功，当前关键帧列表:${currentElement.elementData.offsetKeyFrames.toString2()} , ${value === frame.value}")
                }
            }

        } else {
            // Outside keyframe mode the drag delta is added to every keyframe too, so an animated
            // path moves with the element: static x going 1 to 3 turns keyframes 0 and 5 into 2
            // and 7.
            val x = ele.offsetX - currentElement.elementData.eleOffset.offsetX
            val y = ele.offsetY - currentElement.elementData.eleOffset.offsetY
            currentElement.elementData.eleOffset = ele
            if (currentElement.elementData.offsetKeyFrames.isNotEmpty()) {
                currentElement.elementData.offsetKeyFrames.forEach {
                    val offs = it.value
                    offs.offsetX += x
                    offs.offsetY += y
                    it.value = offs
                }
            }
        }
        avuProject.coreRender.requestRender()
    }

    /**
     * Inverse of the offset conversion: 5 GL units with surfaceScale 2 and glUnitPixel 10 read as
     * 100 pixels. offsetY also flips the sign back.
     */
    override val offsetX: Float get() {
        val ele = getEleOffset()
        val scaleW = avuProject.coreRender.glSurface?.surfaceScale ?: 1f
        val faW = avuProject.coreRender.glUnitPixel
        return (ele.offsetX * scaleW * faW)
    }

    override val offsetY: Float get() {
        val ele = getEleOffset()
        val scaleW = avuProject.coreRender.glSurface?.surfaceScale ?: 1f
        val faW = avuProject.coreRender.glUnitPixel
        return (-ele.offsetY * scaleW * faW)
    }

    /**
     * Resets only the static offset; keyframes stay and no render is requested.
     */
    override fun resetOffset() {
        currentElement.elementData.eleOffset = AVUElementOffset()
    }

    /**
     * Null axes keep their current value, so setScale(2f, null, null) changes only x.
     */
    override fun setScale(scaleX: Float?, scaleY: Float?, scaleZ: Float?) {
        val eScl = getEleScale()
        scaleX?.let { eScl.scaleX = it }
        scaleY?.let { eScl.scaleY = it }
        scaleZ?.let { eScl.scaleZ = it }
        setScaleKeyFrame(eScl)
    }

    /**
     * A copy, taken from the keyframe curve at the current time only in scale keyframe mode.
     */
    fun getEleScale(): AVUElementScale {
        return if (editKeyFrameType != scale) {
            currentElement.elementData.eleScale.copy()
        } else {
            val now = avuProject.timeController.curTimeMs
            currentElement.elementData.scaleKeyFrames.getValueByTime(now, currentElement.elementData.eleScale.copy()).copy()
        }

    }

    override val scaleX: Float get() {
        return getEleScale().scaleX
    }

    override val scaleY: Float get() {
        return getEleScale().scaleY
    }

    override val scaleZ: Float get() {
        return getEleScale().scaleZ
    }

    /**
     * A keyframe at the current time is multiplied by the ratio of new to old, which leaves its x
     * and y equal to ele's; z is not touched. The other paths mirror setOffsetKeyFrame.
     */
    private fun setScaleKeyFrame(ele: AVUElementScale) {
        if (editKeyFrameType == scale) {
            avuProject.timeController.stop()
            val now = avuProject.timeController.curTimeMs
            val findKeyFrame = currentElement.elementData.scaleKeyFrames.findByTime(now)
            var frame: ScaleKeyFrame? = null
            if (findKeyFrame != null) {
                frame = findKeyFrame as ScaleKeyFrame
                val scaleOld = findKeyFrame.value
                val x = ele.scaleX / scaleOld.scaleX
                val y = ele.scaleY / scaleOld.scaleY
                scaleOld.scaleX *= x
                scaleOld.scaleY *= y
                findKeyFrame.value = scaleOld

            } else {
                if (currentElement.elementData.scaleKeyFrames.isEmpty()) currentElement.elementData.eleScale = ele
                else {
                    val value = currentElement.elementData.scaleKeyFrames.getValueByTime(now, ele)
                    frame = ScaleKeyFrame(value.copy(), now, AVUProcessorData(ParamType.EleXYZType, AVULinearInterpolator))
                    currentElement.elementData.addScaleKeyFrame(frame)
                    keyFrameListener?.invoke(scale, now)
                    LogUtils.w("KeyFrame->添加成功，当前关键帧列表:${currentElement.elementData.scaleKeyFrames.toString2()}")
                }
            }

        } else {
            // Static scale changes spread to keyframes as ratios: static x going 1 to 2 turns a
            // keyframe of 0.5 into 1.0. A static scale of 0 gives an infinite or NaN ratio, and
            // that value goes into every keyframe.
            val x = ele.scaleX / currentElement.elementData.eleScale.scaleX
            val y = ele.scaleY / currentElement.elementData.eleScale.scaleY
            currentElement.elementData.eleScale = ele
            if (currentElement.elementData.scaleKeyFrames.isNotEmpty()) {
                currentElement.elementData.scaleKeyFrames.forEach {
                    val value = it.value
                    value.scaleX *= x
                    value.scaleY *= y
                    it.value = value
                }
            }
        }
        avuProject.coreRender.requestRender()

    }

    /**
     * Null angles are kept, but only angleZ reaches existing keyframes.
     */
    override fun setRotate(angleX: Float?, angleY: Float?, angleZ: Float?) {
        val eleRotation = getEleRotation()
        angleX?.let { eleRotation.angleX = it }
        angleY?.let { eleRotation.angleY = it }
        angleZ?.let { eleRotation.angleZ = it }
        setRotationKeyFrame(eleRotation)
    }

    fun getEleRotation(): AVUElementRotation {
        return if (editKeyFrameType != rotation) {
            currentElement.elementData.eleRotation.copy()
        } else {
            val now = avuProject.timeController.curTimeMs
            currentElement.elementData.rotationKeyFrames.getValueByTime(now, currentElement.elementData.eleRotation.copy()).copy()
        }

    }

    /**
     * A keyframe at the current time takes only the new angleZ, and changes to x or y are dropped
     * there. Outside keyframe mode only the z delta is added to keyframes: static z going 10 to 40
     * adds 30 to each.
     */
    private fun setRotationKeyFrame(ele: AVUElementRotation) {
        if (editKeyFrameType == rotation) {
            avuProject.timeController.stop()
            val now = avuProject.timeController.curTimeMs
            val findKeyFrame = currentElement.elementData.rotationKeyFrames.findByTime(now)
            var frame: RotationKeyFrame? = null
            if (findKeyFrame != null) {
                frame = findKeyFrame as RotationKeyFrame
                val scaleOld = findKeyFrame.value
                scaleOld.angleZ = ele.angleZ

            } else {
                if (currentElement.elementData.rotationKeyFrames.isEmpty()) currentElement.elementData.eleRotation = ele
                else {
                    val value = currentElement.elementData.rotationKeyFrames.getValueByTime(now, ele)
                    frame = RotationKeyFrame(value.copy(), now, AVUProcessorData(ParamType.EleXYZType, AVULinearInterpolator))
                    currentElement.elementData.addRotationKeyFrame(frame)
                    keyFrameListener?.invoke(rotation, now)
                    LogUtils.w("KeyFrame->添加成功，当前关键帧列表:${currentElement.elementData.rotationKeyFrames.toString2()}")
                }
            }

        } else {
            val z = ele.angleZ - currentElement.elementData.eleRotation.angleZ
            currentElement.elementData.eleRotation = ele
            if (currentElement.elementData.rotationKeyFrames.isNotEmpty()) {
                currentElement.elementData.rotationKeyFrames.forEach {
                    val value = it.value
                    value.angleZ += z
                    it.value = value
                }
            }
        }
        avuProject.coreRender.requestRender()
    }

    override val rotateZ: Float get() {
        return getEleRotation().angleZ
    }

    /**
     * Maps a view point to the surface and then to GL canvas units, using MCFX_GL_CW as the canvas
     * width and putting the origin at its centre with y up. A point in the middle of the viewport
     * gives 0. Only the static rotation changes, no render is requested, and without a surface
     * nothing happens.
     */
    override fun setRotateCenter(centerX: Float?, centerY: Float?, centerZ: Float?) {
        val rotate = currentElement.elementData.eleRotation
        val surface = avuProject.coreRender.glSurface ?: return
        val p = surface.transformToSurfacePoint(PointF(centerX ?: 0f, centerY ?: 0f))
        centerX?.let {
            val perPixel = surface.viewport.width / GLSDKInterface.MCFX_GL_CW
            rotate.centerX = p.x / perPixel - GLSDKInterface.MCFX_GL_CW / 2f
        }
        centerY?.let {
            val perPixel = surface.viewport.height / GLSDKInterface.MCFX_GL_CW
            rotate.centerY = -(p.y / perPixel - GLSDKInterface.MCFX_GL_CW / 2f)
        }
        centerZ?.let { rotate.centerZ = it }
        currentElement.elementData.eleRotation = rotate
    }

    override var alpha: Float
        get() = getAlphaValue()
        set(value) = setAlphaKeyFrame(value)

    /**
     * Follows the same pattern as the offset setter. Outside keyframe mode the delta is added to
     * every keyframe: static alpha going 1.0 to 0.5 subtracts 0.5 from each, and nothing here
     * clamps the results.
     */
    private fun setAlphaKeyFrame(eleAlpha: Float) {
        if (editKeyFrameType == Companion.alpha) {
            avuProject.timeController.stop()
            val now = avuProject.timeController.curTimeMs
            val findKeyFrame = currentElement.elementData.alphaKeyFrames.findByTime(now)
            var frame: FloatKeyFrame? = null
            if (findKeyFrame != null) {
                findKeyFrame.value = eleAlpha
            } else {
                if (currentElement.elementData.alphaKeyFrames.isEmpty()) currentElement.elementData.alpha = eleAlpha
                else {
                    val value = currentElement.elementData.alphaKeyFrames.getValueByTime(now, eleAlpha)
                    frame = FloatKeyFrame(value.toFloat(), now, AVUProcessorData(ParamType.ELeAlphaType, AVULinearInterpolator))
                    currentElement.elementData.addAlphaKeyFrame(frame)
                    keyFrameListener?.invoke(Companion.alpha, now)
                    LogUtils.w("KeyFrame->添加成功，当前关键帧列表:${currentElement.elementData.alphaKeyFrames.toString2()}")
                }
            }
        } else {
            val a = eleAlpha - currentElement.elementData.alpha
            currentElement.elementData.alpha = eleAlpha
            if (currentElement.elementData.alphaKeyFrames.isNotEmpty()) {
                currentElement.elementData.alphaKeyFrames.forEach {
                    it.value += a
                }
            }
        }
        avuProject.coreRender.requestRender()
    }

    /**
     * Unlike the offset, scale and rotation getters, alpha always reads the keyframe curve at the
     * current time, whatever editKeyFrameType holds.
     */
    private fun getAlphaValue(): Float {
        val now = avuProject.timeController.curTimeMs
        return currentElement.elementData.alphaKeyFrames.getValueByTime(now, currentElement.elementData.alpha).toFloat()
    }

    /**
     * Captures the current time and the current element's data; the callback requests a render
     * after each edit.
     */
    override fun createEleShapeKeyFrame(): EleShapeKeyFrame {
        return EleShapeKeyFrame(avuProject.timeController.curTimeMs, currentElement.elementData) {
            avuProject.coreRender.requestRender()
        }
    }

    override fun getElementBound(scope: CoroutineScope, boundCallback: (AVUEleBound) -> Unit) {
        scope.launch(Dispatchers.Main) {
            // Waits for a pending setSourceFile so the bound belongs to the new content element.
            if (mainElementCreateJob?.isActive == true) mainElementCreateJob?.join()
            if (!scope.isActive) {
                LogUtils.e("return")
                return@launch
            }
            // An empty rectangle means the engine has not measured the element yet. The bound is
            // passed on only once it is non-empty.
            val bound = currentElement.elementData.boundPoint.toRectFNoFixSize()
            if (!bound.isEmpty) {
                scope.launch(Dispatchers.Main) {
                    boundCallback(currentElement.elementData.boundPoint)
                }
            } else {
                avuProject.coreRender.requestRender()
                // bound not computed yet: retry after the next render pass
                avuProject.coreRender.post {
                    getElementBound(scope, boundCallback)
                }
            }
        }
    }

    private var listener: ((AVUEleBound) -> Unit)? = null

    /**
     * Holds one listener at a time: the previous one is unregistered before the new one is added.
     * It listens on the group, not on currentElement.
     */
    override fun addElementBoundChangeListener(listener: (AVUEleBound) -> Unit) {
        if (this.listener != null) groupElement.removeEleBoundChangedListener(this.listener!!)
        this.listener = listener
        groupElement.addEleBoundChangeListener(listener)
    }


    private var maskBoundListener: ((AVUEleBound) -> Unit)? = null

    /**
     * Same wait-and-retry loop as getElementBound, applied to the mask. Without a mask the
     * callback is never called.
     */
    fun getMaskElementBound(scope: CoroutineScope, boundCallback: (AVUEleBound) -> Unit) {
        scope.launch(Dispatchers.Main) {
            if (mainElementCreateJob?.isActive == true) mainElementCreateJob?.join()
            if (!scope.isActive) {
                LogUtils.e("return")
                return@launch
            }
            val element = maskElement
            if (element != null) {
                val bound = element.avuElement.elementData.boundPoint.toRectFNoFixSize()
                if (!bound.isEmpty) {
                    scope.launch(Dispatchers.Main) {
                        boundCallback(element.avuElement.elementData.boundPoint)
                    }
                } else {
                    avuProject.coreRender.requestRender()
                    avuProject.coreRender.post {
                        getMaskElementBound(scope, boundCallback)
                    }
                }
            }
        }
    }

    /**
     * Without a mask the listener is neither registered nor stored, so it must be added again
     * after a mask is created.
     */
    fun addMaskElementBoundChangeListener(listener: (AVUEleBound) -> Unit) {
        maskElement?.let {
            maskBoundListener?.let { listen ->
                it.avuElement.removeEleBoundChangedListener(listen)
            }
            maskBoundListener = listener
            it.avuElement.addEleBoundChangeListener(listener)
        }
    }

    /**
     * Uses the same relative pixel-to-GL conversion as offset but ignores keyframes and requests
     * no render.
     */
    fun setMaskEleOffset(x: Float, y: Float) {
        maskElement?.let {
            val eleOffset = it.avuElement.elementData.eleOffset
            val scaleW = avuProject.coreRender.glSurface?.surfaceScale ?: 1f
            val faW = avuProject.coreRender.glUnitPixel
            eleOffset.offsetX += (x / scaleW / faW)
            eleOffset.offsetY += (-y / scaleW / faW)
        }
    }

    /**
     * The mask getters return copies; they give 0 for offset and rotation, and 1 for scale, when
     * there is no mask.
     */
    fun getMaskEleOffsetX(): Float {
        maskElement?.let {
            return it.avuElement.elementData.eleOffset.copy().offsetX
        }
        return 0f
    }

    fun getMaskEleOffsetY(): Float {
        maskElement?.let {
            return it.avuElement.elementData.eleOffset.copy().offsetY
        }
        return 0f
    }

    /**
     * Same square-only radius encoding as setShapeEleRadius, applied to the mask.
     */
    fun setMaskEleRadius(radius: Float = 0f) {
        maskElement?.let {
            val shapeType = ShapeType.getByFileName(it.avuElement.elementData.sourcePath)
            if (shapeType == ShapeType.SQUARE) {
                (it.avuElement as AVUShapeElement).elementData.paramArgs = floatArrayOf(300f, 300f, radius * 150f)
            }
        }
    }

    fun getMaskEleRadius(): Float {
        maskElement?.let {
            val shapeType = ShapeType.getByFileName(it.avuElement.elementData.sourcePath)
            if (shapeType == ShapeType.SQUARE) {
                val ele = (it.avuElement as AVUShapeElement)
                if (ele.elementData.paramArgs.size == 3)
                    return ele.elementData.paramArgs[2] / 150f
            }
        }
        return 0f
    }

    /**
     * Uses the same factor of 3 as the shape blur, but never creates the effect: with no mask blur
     * it does nothing.
     */
    fun setMaskEleBlur(blur: Float = 0f) {
        maskBlurEffect?.params?.forEach {
            when (it.name) {
                "strength" -> it.value = (3f * blur).toString()
            }
        }
    }

    fun getMaskEleBlur(): Float {
        maskBlurEffect?.params?.forEach {
            when (it.name) {
                "strength" -> return (it.value.toFloat() / 3f)
            }
        }
        return 0f
    }

    /**
     * Null axes are kept; only static values change, so mask keyframes are untouched.
     */
    fun setMaskEleScale(scaleX: Float? = null, scaleY: Float? = null, scaleZ: Float? = null) {
        maskElement?.let {
            val eScl = it.avuElement.elementData.eleScale
            scaleX?.let { eScl.scaleX = it }
            scaleY?.let { eScl.scaleY = it }
            scaleZ?.let { eScl.scaleZ = it }
        }
    }

    fun getMaskEleScaleX(): Float {
        maskElement?.let {
            return it.avuElement.elementData.eleScale.copy().scaleX
        }
        return 1f
    }

    fun getMaskEleScaleY(): Float {
        maskElement?.let {
            return it.avuElement.elementData.eleScale.copy().scaleY
        }
        return 1f
    }

    fun getMaskEleScaleZ(): Float {
        maskElement?.let {
            return it.avuElement.elementData.eleScale.copy().scaleZ
        }
        return 1f
    }

    fun setMaskEleRotate(angleX: Float? = null, angleY: Float? = null, angleZ: Float? = null) {
        maskElement?.let {
            val eRotation = it.avuElement.elementData.eleRotation
            angleX?.let { eRotation.angleX = it }
            angleY?.let { eRotation.angleY = it }
            angleZ?.let { eRotation.angleZ = it }
        }
    }

    fun getMaskEleRotateZ(): Float {
        maskElement?.let {
            return it.avuElement.elementData.eleRotation.copy().angleZ
        }
        return 0f
    }

    /**
     * With no content element the call is ignored, and the path and strength are not stored.
     */
    override fun addFilter(path: String, filterStrength: Float) {
        contentElement?.avuElement?.let {
            // The LUT wrapper is created once per content element; later calls change only path
            // and strength. Without content, the call is ignored.
            if (lutEffectImpl == null) {
                this.lutEffectImpl = LutEffectImpl(avuProject, it)
            }
            lutEffectImpl?.setPath(path)
            lutEffectImpl?.setStrength(filterStrength)
        }
    }

    /**
     * Without an existing LUT wrapper nothing happens; addFilter must come first.
     */
    override fun changeFilterStrength(filterStrength: Float) {
        lutEffectImpl?.setStrength(filterStrength)
    }

    override fun removeFilter() {
        lutEffectImpl?.remove()
        lutEffectImpl = null
    }

    override fun changeFilterVisible(visible: Boolean) {
        lutEffectImpl?.setVisible(visible)
    }

    /**
     * Does nothing without a cutout effect. A non-null segment is written into every one of the
     * effect's params, not into one named param.
     */
    override fun updateImgCut(cutImgPath: String, segment: String?) {
        imgCutEffect?.cutoutImgPath = cutImgPath
        segment?.let {
            imgCutEffect?.params?.forEach {
                it.value = segment
            }
        }
    }

    /**
     * Returns the group's first child, which the copy and sub layer logic treat as the content
     * slot.
     */
    fun getContentAvuElement(): AVUElement<*, *>? {
        return if (groupElement is AVUGroupElement) (groupElement as AVUGroupElement).getElements().getOrNull(0) else null
    }

    /**
     * Sub layers are attached under this element, so it is null when the first child is not a
     * group.
     */
    fun getContentGroupElement(): AVUGroupElement? {
        val groupEle = if (groupElement is AVUGroupElement) (groupElement as AVUGroupElement) else return null
        val groupEleChild = groupEle.getElements().getOrNull(0) ?: return null
        return if (groupEleChild is AVUGroupElement) groupEleChild else null
    }

    fun getRealGroupElementInGroup(): AVUGroupElement? {
        val groupEle = if (groupElement is AVUGroupElement) (groupElement as AVUGroupElement) else return null
        val avuGroupElement = groupEle.getElements().getOrNull(0)
        return if (avuGroupElement is AVUGroupElement) avuGroupElement else null
    }


    /**
     * Only one cutout effect per layer: the first call creates it with the content's source path,
     * and later calls add the same instance back, for example after removeImgCut. The callback
     * runs synchronously.
     */
    override fun addImgCut(success: (ImgCutoutEffect) -> Unit) {
        val imgCutEffect1 = imgCutEffect
        if (imgCutEffect1 == null) {
            val imgCutEffect2 = ImgCutoutEffect()
            imgCutEffect2.elementPicSource = contentElement?.avuElement?.elementData?.sourcePath
            imgCutEffect = imgCutEffect2
            contentElement?.avuElement?.addEffect(imgCutEffect2)
            success(imgCutEffect2)
        } else {
            contentElement?.avuElement?.addEffect(imgCutEffect1)
            success(imgCutEffect1)
        }

    }

    fun getImgCut(): ImgCutoutEffect? {
        return imgCutEffect
    }

    override fun removeImgCut() {
        val imgCutEffect1 = imgCutEffect
        if (imgCutEffect1 != null) {
            contentElement?.avuElement?.removeEffect(imgCutEffect1)
        }
    }

    /**
     * With no content element it returns null. An existing stroke effect is returned as is;
     * otherwise a type-211 effect is added, awaited, and starts with "b0size" at "0".
     */
    override suspend fun createColorStrokeFilter(): DynamicParameterEffect? {
        val ele = contentElement ?: return null
        val avuEle = ele.avuElement ?: return null
        if (strokeColorEffect != null) return strokeColorEffect!!
        val effect = DynamicParameterEffect(211)
        strokeColorEffect = effect
        avuEle.addEffect(effect)
        effect.waitEffectCreated()
        effect.params?.forEach {
            when (it.name) {
                "b0size" -> it.value = "0"
            }
        }
        return effect
    }

    /**
     * Values are stored as given strings; each one applies only when its argument is non-null and
     * the stroke effect exists.
     */
    override fun setColorStrokeParam(size: String?, color: String?) {
        color?.let {
            strokeColorEffect?.params?.find { it.name == "b0color" }?.value = color
        }
        size?.let {
            strokeColorEffect?.params?.find { it.name == "b0size" }?.value = size
        }
    }

    /**
     * Both reads and the callback run as coroutines in the lifecycle scope, so the callback runs
     * after this method returns and is cancelled with the lifecycle.
     */
    override fun getColorStrokeParam(callback: (String?, String?) -> Unit) {
        avuProject.lifecycleOwner.lifecycleScope.apply {
            val color = async {
                strokeColorEffect?.params?.find { it.name == "b0color" }?.value
            }
            val size = async {
                strokeColorEffect?.params?.find { it.name == "b0size" }?.value
            }
            launch {
                callback(color.await(), size.await())
            }
        }
    }

    /**
     * The body runs inside requireSDKCore. An existing color-removal effect is returned instead of
     * adding a second one. A new effect is listed in animEffects only after the engine has created
     * it, and success is delivered through MainScope. Without content, success is never called.
     */
    override fun createColorFilter(effectId: Int, success: (DynamicParameterEffect) -> Unit) {
        avuProject.coreRender.requireSDKCore { _ ->
            val ele = contentElement ?: return@requireSDKCore
            val avuEle = ele.avuElement ?: return@requireSDKCore
            val effect1 = getColorFilter()
            if (effect1 != null) {
                MainScope().launch {
                    success(effect1)
                }
                return@requireSDKCore
            }

            val effect = DynamicParameterEffect(effectId).apply {
                avuEle.addEffect(this)
                this.waitEffectCreated()
            }
            addToAnimEffects(avuEle, effect)
            MainScope().launch {
                success(effect)
            }
        }
    }

    /**
     * Returns the first REMOVE_COLOR or REMOVE_COLOR_PRO effect on the content element, in the
     * element's effect order.
     */
    override fun getColorFilter(): DynamicParameterEffect? {
        contentElement?.avuElement?.let {
            val effect = it.getAvuEffs().find {
                (it is DynamicParameterEffect) && (it.effectType == EffectType.REMOVE_COLOR.id ||
                        it.effectType == EffectType.REMOVE_COLOR_PRO.id)
            } ?: return null
            return effect as DynamicParameterEffect
        }
        return null
    }


    val subLayers: CopyOnWriteArrayList<ILayer> = CopyOnWriteArrayList()
    /**
     * An index of -1 or past the end appends. An EffectsLayerImpl child gets its parentElement
     * reference set to this layer's first child group, if there is one, and its parentLayer set to
     * this layer. Engine elements are not moved here. Other ILayer kinds are only listed.
     */
    fun addSubLayer(layer: ILayer, index: Int = -1) {
        if (index == -1 || index >= subLayers.size) {
            subLayers.add(layer)
        } else subLayers.add(index, layer)
        if (layer is EffectsLayerImpl) {
            getContentGroupElement()?.let {
                layer.updateParentElement(it)
            }
            layer.parentLayer = this
        }
    }

    /**
     * Nothing happens when color is null, even if other values are given, or when there is no
     * color-removal effect. The update itself runs in a lifecycle coroutine.
     */
    override fun updateColorFilter(color: Int?, threshold: Float?, feather: Float?, defringe: Int?, invert: Int?) {
        color?.apply {

            val dynamic = getColorFilter() ?: return

            avuProject.lifecycleOwner.lifecycleScope.apply {
                launch {
                    updateColorFilterParams(color, threshold, feather, defringe, invert, dynamic)
                }
            }
        }
    }

    /**
     * Both color-removal variants are removed together with their animEffects entries.
     */
    override fun removeColorFilter() {
        contentElement?.avuElement?.let {
            removeEffectById(it, EffectType.REMOVE_COLOR.id)
            removeEffectById(it, EffectType.REMOVE_COLOR_PRO.id)
        }
    }

    /**
     * Blink and depth effects go on the content element; without one, null is returned and nothing
     * is added.
     */
    fun addBlinkEffect(blink: BlinkEffect): WallpaperMaskAnimEffectImpl? {
        val contentE = contentElement?.avuElement ?: return null
        contentE.addEffect(blink)
        return addToAnimEffects(contentE, blink)
    }

    fun removeDepthEffect() {
        contentElement?.avuElement?.let {
            removeEffectById(it, EffectType.DEPTH_IMG.id)
        }
    }

    fun addDepthEffect(param: DepthEffect): WallpaperMaskAnimEffectImpl? {
        val contentE = contentElement ?: return null
        contentE.avuElement.addEffect(param)
        return addToAnimEffects(contentE.avuElement, param)
    }

    /**
     * Returns the first DepthEffect on the content element, or null when there is none or no
     * content element.
     */
    fun getDepth(): DepthEffect? {
        val contentE = contentElement ?: return null
        contentE.avuElement.elementData.effects.forEach {
            if (it is DepthEffect) {
                return it
            }
        }
        return null
    }

    /**
     * Swing, point swing and distortion effects go on the whole group, so they move the mask and
     * the content together.
     */
    fun addSwingEffect(swing: SwingEffect) {
        groupElement.addEffect(swing)
        addToAnimEffects(groupElement, swing)
    }

    fun getSwing(): SwingEffect? {
        groupElement.elementData.effects.forEach {
            if (it is SwingEffect) {
                return it
            }
        }
        return null
    }

    /**
     * Removes every SwingEffect from the group and every listed entry named with the swing label,
     * which is the name addToAnimEffects gives such effects.
     */
    override fun removeSwingEffect() {
        groupElement.elementData.effects.forEach {
            if (it is SwingEffect) {
                groupElement.removeEffect(it)

                animEffects.forEach {
                    if (it.effectName == EffectType.SWING.label) {
                        animEffects.remove(it)
                    }
                }
            }
        }
    }

    /**
     * Made visible before it is added, as with the distortion effect below; listed entries are
     * later found by id.
     */
    fun addPointSwingEffect(pointSwingEffect: PointSwingEffect) {
        pointSwingEffect.visible = true
        groupElement.addEffect(pointSwingEffect)
        addToAnimEffects(groupElement, pointSwingEffect)
    }

    fun getPointSwingEffect(): PointSwingEffect? {
        groupElement.elementData.effects.forEach {
            if (it is PointSwingEffect) {
                return it
            }
        }
        return null
    }

    /**
     * Entries are matched by the point-swing id, not by name.
     */
    fun removePointSwingEffect() {
        groupElement.elementData.effects.forEach {
            if (it is PointSwingEffect) {
                groupElement.removeEffect(it)
                animEffects.forEach eff@{
                    if (it.effectId == EffectType.POINT_SWING.id) {
                        animEffects.remove(it)
                    }
                }
            }
        }
    }

    fun addBaseDistortionEffect(distortion: DistortionEffect) {
        // Shown before it is added (as the point swing above): the add asks for the frame that creates the effect, and
        // that frame skips a hidden one; shown after it, the effect could miss that frame and, nothing else asking for one, never be created
        distortion.visible = true
        groupElement.addEffect(distortion)
        addToAnimEffects(groupElement, distortion)
    }

    /**
     * Matches on mEffectType, so distortion and deformity effects can exist side by side on the
     * group.
     */
    fun getBaseDistortionEffect(effectType: EffectType = EffectType.DISTORTION): DistortionEffect? {
        groupElement.elementData.effects.forEach {
            if (it is DistortionEffect) {
                if (it.mEffectType == effectType) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * List entries are removed by that type's label, which matches the name addToAnimEffects
     * assigned.
     */
    fun removeBaseDistortionEffect(effectType: EffectType = EffectType.DISTORTION) {
        groupElement.elementData.effects.forEach {
            if (it is DistortionEffect) {
                if (it.mEffectType == effectType) {
                    groupElement.removeEffect(it)
                    animEffects.forEach eff@{
                        if (it.effectName == effectType.label) {
                            animEffects.remove(it)
                        }
                    }

                }
            }
        }
    }


    /**
     * The callback runs on an IO thread, so callers must switch threads before touching views.
     */
    fun getNodeImage(call: (Bitmap?) -> Unit) {
        avuProject.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            call.invoke(avuProject.coreRender.getNodeImg(groupElement))
        }
    }

    suspend fun getNodeImage(): Bitmap? {
        return withContext(Dispatchers.IO) {
            val bitmap = avuProject.coreRender.getNodeImg(groupElement)
            bitmap
        }
    }


    private fun getEffectById(element: AVUElement<*, *>?, effectId: Int): AVUEffect<*>? {
        element ?: return null
        element.elementData?.effects?.forEach {
            if (it.effectType == effectId) {
                return it
            }
        }
        return null
    }

    /**
     * Every effect with the id is removed, and for each one the first listed entry with that id is
     * removed too.
     */
    private fun removeEffectById(element: AVUElement<*, *>?, effectId: Int) {
        element ?: return
        element.elementData?.effects?.forEach {
            if (it.effectType == effectId) {
                element.removeEffect(it)
                val find = animEffects.find { it.effectId == effectId }
                if (find != null) animEffects.remove(find)
            }
        }
    }

    /**
     * Flips the current element and records an undo step from the data saved before the change.
     * Mirror types other than horizontal and vertical change nothing but still record a step.
     */
    override fun flip(mirrorType: MirrorType) {
        val element = currentElement
        // 记录旧值
        val oldEleData = ElementDataTool.saveElementData(element)
        val eleData = element.elementData
        //加了缩放关键帧后，借用缩放原理
        if (eleData.scaleKeyFrames.isEmpty()) {
            when (mirrorType.type) {
                MirrorType.MIRROR_H.type -> {
                    // A scale of 1.2 becomes -1.2; assigning eleScale to itself then runs the
                    // property setter with the flipped value.
                    eleData.eleScale.scaleX *= -1
                }
                MirrorType.MIRROR_V.type -> {
                    eleData.eleScale.scaleY *= -1
                }
            }
            eleData.eleScale = eleData.eleScale
        } else {
            when (mirrorType.type) {
                MirrorType.MIRROR_H.type -> {
                    // With scale keyframes, every keyframe is negated on that axis and the static
                    // scale stays as it is.
                    eleData.scaleKeyFrames.forEach {
                        it.value.scaleX *= -1
                    }
                }
                MirrorType.MIRROR_V.type -> {
                    eleData.scaleKeyFrames.forEach {
                        it.value.scaleY *= -1
                    }
                }
            }
        }
        // When no step view model exists, the flip is applied but cannot be undone.
        ViewModelManager.stepViewModel?.remark(ElementDataStep(element, oldEleData))
    }


    /**
     * 单独记录图片原始数据，临时将图片放在正中心，编辑后再将数据还原。
     */
    fun setTempElementData(elementData: AVUElementData? = null) {
        // Acts only when called without an argument; a non-null elementData does nothing. It works
        // on groupElement, not on currentElement.
        if (elementData == null) {
            oriOffset = groupElement.elementData.eleOffset.copy()
            oriScale = groupElement.elementData.eleScale.copy()
            oriRotation = groupElement.elementData.eleRotation.copy()
            val eData = groupElement.elementData
            eData.eleOffset = AVUElementOffset(0f, 0f, 0f)
            eData.eleScale = AVUElementScale(1f, 1f, 1f)
            eData.eleRotation = AVUElementRotation(0f, 0f, 0f)
        }
    }

    /**
     * 还原 setTempElementData 记录的原始数据。
     */
    fun recoveryOriElementData() {
        // The snapshots are not cleared, so calling this again restores the same values again.
        oriOffset?.let {
            groupElement.elementData.eleOffset = it
        }
        oriScale?.let {
            groupElement.elementData.eleScale = it
        }
        oriRotation?.let {
            groupElement.elementData.eleRotation = it
        }
    }

    companion object {
        const val scale: String = "缩放"
        const val distortion: String = "变形"
        const val deformity: String = "畸变"
        /**
         * Written as Companion.alpha where used, because inside the class the instance property
         * alpha takes precedence over this companion constant.
         */
        const val alpha: String = "透明度"
        const val rotation: String = "旋转"
        /**
         * These strings are the values of editKeyFrameType, the keys of getKeyFrameParamByName and
         * the first argument passed to the keyframe listener.
         */
        const val offset: String = "移动"
    }
}
