/*
 * Converts an in-memory AVU project into an IOSDraftTemplate object graph and copies every file it
 * references into a draft directory. saveToAvuIosTemplate fills the canvas and system blocks,
 * flattens the element tree with getAllElements, and passes each element to toIosMaterial.
 * toIosMaterial fills the shared fields, then calls saveDataByExpandEle for per-type extras and
 * saveElementFrames for keyframes. It then maps each effect to a bean and converts that effect's
 * parameters with toECustParam. File references pass through copyFileToResDirRename, which names
 * each copy by content hash under a res folder and returns a relative path. Most of the work runs
 * on Dispatchers.IO.
 */
package com.brareto.engine.avu.draft.ext

import android.graphics.Color
import com.brareto.engine.avu.bean.PointData
import com.brareto.engine.avu.draft.bean.ECustParam
import com.brareto.engine.avu.draft.bean.EffectBlink
import com.brareto.engine.avu.draft.bean.EffectCustBean
import com.brareto.engine.avu.draft.bean.EffectDistortion
import com.brareto.engine.avu.draft.bean.EffectImgCutout
import com.brareto.engine.avu.draft.bean.EffectKeyFrameBean
import com.brareto.engine.avu.draft.bean.EffectPointSwing
import com.brareto.engine.avu.draft.bean.EffectSwing
import com.brareto.engine.avu.draft.bean.IOSCanvasConfig
import com.brareto.engine.avu.draft.bean.IOSCommonEle
import com.brareto.engine.avu.draft.bean.IOSDraftTemplate
import com.brareto.engine.avu.draft.bean.IOSKeyFrame
import com.brareto.engine.avu.draft.bean.IOSMaterial
import com.brareto.engine.avu.draft.bean.IOSPenPoint
import com.brareto.engine.avu.draft.bean.IOSShapeParams
import com.brareto.engine.avu.draft.bean.IOSSystem
import com.brareto.engine.avu.draft.bean.LutEffect
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.effect.paramTypeMap
import com.brareto.engine.avu.effect.blink.BlinkEffect
import com.brareto.engine.avu.effect.imgcut.ImgCutoutEffect
import com.brareto.engine.avu.effect.super_distortion.PointSwingEffect
import com.brareto.engine.avu.effect.super_distortion.def.DistortionEffect
import com.brareto.engine.avu.effect.swing.SwingEffect
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.avuProject
import com.brareto.engine.avu.element.apng.AVUAPNGElement
import com.brareto.engine.avu.element.audio.AVUAudioElement
import com.brareto.engine.avu.element.awebp.AVUAWebPElement
import com.brareto.engine.avu.element.gif.AVUGifElement
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.element.paint.AVUPaintElement
import com.brareto.engine.avu.element.pen.AVUPenElement
import com.brareto.engine.avu.element.shape.AVUShapeElement
import com.brareto.engine.avu.element.shape.ShapeType
import com.brareto.engine.avu.element.txtimg.AVUTxtImgElement
import com.brareto.engine.avu.element.video.AVUVideoElement
import com.brareto.engine.avu.engine.AVUCanvasConfig
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.avu.engine.ParamType
import com.brareto.engine.avu.qrcode.GL_RATIO
import com.brareto.engine.utils.FileManager
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.LogUtils
import java.io.File
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adds the fields that only some element subclasses have; the when has no else, so an unlisted
 * subclass, or AVUPaintElement with its empty branch, leaves iosEle as toIosMaterial built it.
 * toIosMaterial calls this after it has set materialType and maxDuration, so the video branch's
 * values replace the generic ones; calling it earlier would let them be overwritten.
 */
suspend fun AVUElement<*, *>.saveDataByExpandEle(
    iosEle: IOSMaterial,
    dstDir: String
) {
    when (this) {
        is AVUAWebPElement -> {
            iosEle.loopCount = loopCount
        }

        is AVUAPNGElement -> {
            iosEle.loopCount = loopCount
        }

        is AVUGifElement -> {
            iosEle.loopCount = loopCount
        }

        is AVUVideoElement -> {
            // The thumbnail is copied into the draft's res folder like any other file; if it is
            // missing, thumbPath becomes an empty string.
            iosEle.thumbPath = copyFileToResDirRename(thumbnail, dstDir, "AVUVideoElement-thumbnail")
            // Only looping videos get materialType 301; a non-looping video keeps the code that
            // getIosElementType produced.
            if (elementData.isLoop) {
                iosEle.materialType = 301
            }
            // Show times are kept in milliseconds and written in seconds, e.g. inShowTime 2500
            // becomes trimIn 2.5.
            iosEle.trimIn = (elementData.inShowTime / 1000f)
            iosEle.trimOut = (elementData.outShowTime / 1000f)
            iosEle.maxDuration = elementData.durationMs.toFloat()
        }

        is AVUGroupElement -> {
            iosEle.groupNodeType = elementData.groupNodeType
        }

        is AVUPenElement -> {
            iosEle.isClosed = elementData.closePath
            // Each pen point is converted in list order, so the path's point order is kept in the
            // output.
            val androidPointDatas = elementData.penPoints
            val points = ArrayList<IOSPenPoint>()
            androidPointDatas.forEach {
                points.add(getIosPenPoint(it))
            }
            iosEle.penPoints = points
        }

        is AVUPaintElement -> {

        }

        is AVUShapeElement -> {
            // The shape's numeric settings are stored positionally in paramArgs; setShapeParam
            // decides which index means what for each shape type.
            setShapeParam(elementData.type, iosEle, elementData.paramArgs)
        }

        is AVUTxtImgElement -> {
            iosEle.text = elementData.content
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // that error leaves this conversion uncaught.
            iosEle.textColor = Color.parseColor(elementData.color)
            iosEle.fontSize = elementData.size
            // The font is copied only when the typeface file exists; otherwise fontPath is not
            // assigned here at all.
            if (FileUtils.isFileExists(typeFaceFilePath)) {
                iosEle.fontPath = copyFileToResDirRename(typeFaceFilePath, dstDir, "AVUTxtImgElement-typeFaceFilePath")
            }
            iosEle.isBold = elementData.isBold
            iosEle.isItalic = elementData.isItalic
            iosEle.isUnderline = elementData.isUnderLine
            iosEle.isCenterYLine = elementData.isDeleteLine
        }

        is AVUAudioElement -> {
            iosEle.volume = elementData.volume
        }
    }
}

/**
 * Always replaces shapeParams with a fresh IOSShapeParams, records the shape's fileName, then
 * reads paramMap by position for the chosen type. The array must hold as many entries as that
 * branch reads: up to four for star, flower and ring. A shorter array throws
 * ArrayIndexOutOfBoundsException. Example: SQUARE with [200f, 100f, 8f] gives width 200, height
 * 100, corner 8.
 */
private fun setShapeParam(
    shapeParams: ShapeType,
    eleData: IOSMaterial,
    paramMap: FloatArray,
) {
    eleData.shapeParams = IOSShapeParams()
    eleData.shapeParams.shapePath = shapeParams.fileName
    when (shapeParams) {

        ShapeType.SQUARE -> {
            eleData.shapeParams.shapeType = 1
            eleData.shapeParams.width = paramMap[0]
            eleData.shapeParams.height = paramMap[1]
            eleData.shapeParams.corner = paramMap[2]
        }
        ShapeType.TRIANGLE, ShapeType.TRIANGLE8, ShapeType.TRIANGLE9 -> {
            eleData.shapeParams.shapeType = 2
            // The side count is stored as a float and truncated here, e.g. 5.9f becomes 5.
            eleData.shapeParams.sideNum = paramMap[0].toInt()
            eleData.shapeParams.sideSize = paramMap[1]
            eleData.shapeParams.sideAngle = paramMap[2]
        }
        ShapeType.CIRCLE,ShapeType.CIRCLE10 -> {
            eleData.shapeParams.shapeType = 3
            eleData.shapeParams.width = paramMap[0]
            eleData.shapeParams.height = paramMap[1]
        }
        // START and FLOWER share one branch and read four values: side count, inner size, outer
        // size and angle.
        ShapeType.START, ShapeType.FLOWER -> {
            eleData.shapeParams.shapeType = 4
            eleData.shapeParams.sideNum = paramMap[0].toInt()
            eleData.shapeParams.sideInternalSize = paramMap[1]
            eleData.shapeParams.sideOutsideSize = paramMap[2]
            eleData.shapeParams.sideAngle = paramMap[3]
        }
        ShapeType.CROSS -> {
            eleData.shapeParams.shapeType = 5
            eleData.shapeParams.width = paramMap[0]
            eleData.shapeParams.height = paramMap[1]
            eleData.shapeParams.rectThickness = paramMap[2]
        }
        // RING reads four values and uses none of width or height.
        ShapeType.RING -> {
            eleData.shapeParams.shapeType = 6
            eleData.shapeParams.pieStartAngle = paramMap[0]
            eleData.shapeParams.pieEndAngle = paramMap[1]
            eleData.shapeParams.pieDiameter = paramMap[2]
            eleData.shapeParams.ringThickness = paramMap[3]
        }
        else -> {
            eleData.shapeParams.shapeType = 0
            eleData.shapeParams.width = paramMap[0]
            eleData.shapeParams.height = paramMap[1]
        }
    }
}

/**
 * 将安卓的点转为IOS的点
 */
private fun getIosPenPoint(androidPoint: PointData): IOSPenPoint {
    // Copies the GL coordinates, then each control point separately. A control point is copied
    // only when its array is non-null and its corner flag is set; otherwise both of its
    // coordinates are written as 20000f. Each control array is read at indexes 0 and 1, so it must
    // hold at least two values.
    val pen = IOSPenPoint()
    pen.pointX = androidPoint.glX
    pen.pointY = androidPoint.glY
    // Example: ctlLeft [0.1f, 0.2f] with isLeftCorner true gives controlPointA (0.1, 0.2); the
    // same array with isLeftCorner false gives (20000, 20000).
    if (androidPoint.ctlLeft != null && androidPoint.isLeftCorner) {
        pen.controlPointAX = androidPoint.ctlLeft?.get(0) ?: 0f
        pen.controlPointAY = androidPoint.ctlLeft?.get(1) ?: 0f
    } else {
        pen.controlPointAX = 20000f
        pen.controlPointAY = 20000f
    }
    if (androidPoint.ctlRight != null && androidPoint.isRightCorner) {
        pen.controlPointBX = androidPoint.ctlRight?.get(0) ?: 0f
        pen.controlPointBY = androidPoint.ctlRight?.get(1) ?: 0f
    } else {
        pen.controlPointBX = 20000f
        pen.controlPointBY = 20000f
    }
    return pen
}

/**
 * 保存关键帧数据
 */
suspend fun AVUElement<*, *>.saveElementFrames(): List<IOSKeyFrame> {
    // Merges five keyframe tracks into one flat list, grouped by track in a fixed order. The
    // tracks are offset (type 0), rotation centre (1), scale (2), rotation angle (3) and alpha
    // (4). The type code is the only thing that tells the tracks apart in the output. Times go
    // from milliseconds to seconds, and an empty track adds nothing.
    return CopyOnWriteArrayList<IOSKeyFrame>().also { list ->
        //位移
        elementData.offsetKeyFrames.forEach {
            val iosKeyFrame = IOSKeyFrame()
            iosKeyFrame.type = 0
            iosKeyFrame.time = it.timeMs / 1000f
            iosKeyFrame.x = it.value.offsetX
            iosKeyFrame.y = it.value.offsetY
            iosKeyFrame.z = it.value.offsetZ
            //如果不增量时间，关键帧数值为实时更新 状态,需要值减一下
            if (!elementData.enableIncreaseKeyFrame) {
                // Example: an offset keyframe with offsetX 0.5 on an element whose
                // eleOffset.offsetX is 0.2 is written as 0.3; with enableIncreaseKeyFrame true it
                // stays 0.5.
                iosKeyFrame.x = iosKeyFrame.x - elementData.eleOffset.offsetX
                iosKeyFrame.y = iosKeyFrame.y - elementData.eleOffset.offsetY
                iosKeyFrame.z = iosKeyFrame.z - elementData.eleOffset.offsetZ
            }
            // A keyframe without processorData or without an interpolator is written with
            // curveSpeedType -1.
            iosKeyFrame.curveSpeedType = it.processorData?.interpolator?.type ?: -1
            list.add(iosKeyFrame)
        }
        //旋转中心点
        elementData.rotationCenterKeyFrames.forEach {
            val iosKeyFrame = IOSKeyFrame()
            iosKeyFrame.type = 1
            iosKeyFrame.time = it.timeMs / 1000f
            iosKeyFrame.x = it.value.centerX
            iosKeyFrame.y = it.value.centerY
            iosKeyFrame.z = it.value.centerZ
            //如果不增量时间，关键帧数值为实时更新 状态,需要值减一下
            if (!elementData.enableIncreaseKeyFrame) {
                // Rotation-centre keyframes subtract the centre fields of eleRotation, while the
                // rotation-angle track below subtracts the angle fields of the same object.
                iosKeyFrame.x = iosKeyFrame.x - elementData.eleRotation.centerX
                iosKeyFrame.y = iosKeyFrame.y - elementData.eleRotation.centerY
                iosKeyFrame.z = iosKeyFrame.z - elementData.eleRotation.centerZ
            }
            iosKeyFrame.curveSpeedType = it.processorData?.interpolator?.type ?: -1
            list.add(iosKeyFrame)
        }
        //缩放关键帧
        elementData.scaleKeyFrames.forEach {
            val iosKeyFrame = IOSKeyFrame()
            iosKeyFrame.type = 2
            iosKeyFrame.time = it.timeMs / 1000f
            iosKeyFrame.x = it.value.scaleX
            iosKeyFrame.y = it.value.scaleY
            iosKeyFrame.z = it.value.scaleZ
            //如果不增量时间，关键帧数值为实时更新 状态,需要值减一下
            if (!elementData.enableIncreaseKeyFrame) {
                iosKeyFrame.x = iosKeyFrame.x - elementData.eleScale.scaleX
                iosKeyFrame.y = iosKeyFrame.y - elementData.eleScale.scaleY
                iosKeyFrame.z = iosKeyFrame.z - elementData.eleScale.scaleZ
            }
            iosKeyFrame.curveSpeedType = it.processorData?.interpolator?.type ?: -1
            list.add(iosKeyFrame)
        }
        //旋转
        elementData.rotationKeyFrames.forEach {
            val iosKeyFrame = IOSKeyFrame()
            iosKeyFrame.type = 3
            iosKeyFrame.time = it.timeMs / 1000f
            iosKeyFrame.x = it.value.angleX
            iosKeyFrame.y = it.value.angleY
            iosKeyFrame.z = it.value.angleZ
            //如果不增量时间，关键帧数值为实时更新 状态,需要值减一下
            if (!elementData.enableIncreaseKeyFrame) {
                iosKeyFrame.x = iosKeyFrame.x - elementData.eleRotation.angleX
                iosKeyFrame.y = iosKeyFrame.y - elementData.eleRotation.angleY
                iosKeyFrame.z = iosKeyFrame.z - elementData.eleRotation.angleZ
            }
            iosKeyFrame.curveSpeedType = it.processorData?.interpolator?.type ?: -1
            list.add(iosKeyFrame)
        }
        //不透明度
        elementData.alphaKeyFrames.forEach {
            val iosKeyFrame = IOSKeyFrame()
            iosKeyFrame.type = 4
            iosKeyFrame.time = it.timeMs / 1000f
            // The alpha track fills only alpha, never x, y or z, and is never reduced by a base
            // value, whatever enableIncreaseKeyFrame says.
            iosKeyFrame.alpha = it.value.toFloat()
            iosKeyFrame.curveSpeedType = it.processorData?.interpolator?.type ?: -1
            list.add(iosKeyFrame)
        }
    }
}



/**
 * 将安卓的特效参数转为IOS的参数
 */
suspend fun AVUEffectParam.toECustParam(dstDir: String): ECustParam = withContext(Dispatchers.IO) {
    // Copies the scalar fields one to one; default_val is parsed from text, so "1.5" becomes 1.5f
    // and a non-numeric string becomes 0f.
    val androidParams = this@toECustParam
    val iosParams = ECustParam()
    iosParams.name = androidParams.name
    iosParams.lablename = androidParams.labelName
    iosParams.lablename_en = androidParams.labelNameEN
    iosParams.default_val = androidParams.defaultValStr.toFloatOrNull() ?: 0f
    iosParams.value = androidParams.value
    iosParams.min = androidParams.min
    iosParams.max = androidParams.max
    iosParams.step = androidParams.step
    iosParams.ticks = androidParams.ticks
    iosParams.snap = androidParams.snap
    iosParams.groupname = androidParams.groupName
    iosParams.ishidden = androidParams.isHidden
    // Reverse lookup: finds the map key whose value equals this param's type. If several keys
    // match, the first in the map's iteration order wins. If none match, iosParams.type keeps
    // whatever ECustParam starts with.
    paramTypeMap.filter {
        it.value == androidParams.type
    }.keys.firstOrNull()?.let {
        iosParams.type = it
    }

    // Null keyframes are skipped; time is written as seconds in text, e.g. 1500 ms becomes "1.5",
    // and speedType is set only when processorData exists.
    iosParams.keyFrameList = CopyOnWriteArrayList<EffectKeyFrameBean>()
    androidParams.keyFrames.forEach {
        it ?: return@forEach
        EffectKeyFrameBean().apply {
            time = (it.timeMs / 1000f).toString()
            value = it.value
            it.processorData?.let { processorData ->
                speedType = processorData.interpolator.type.toString()
            }
            iosParams.keyFrameList.add(this)
        }
    }
    // Inside this block, value is the source parameter's value; iosParams.value already holds a
    // copy of it, so any type not handled below keeps the original string.
    when(androidParams.type){
        // value 形如 "路径,类型"，只复制路径部分
        ParamType.DropdownSelectTextureType -> {
            // Only values ending in one of these four suffixes carry a file to copy. Example:
            // "/sdcard/a.png,2001" becomes "res/<md5>.png,2001". Only the pieces before and after
            // the first comma are used when the value is rebuilt.
            if (value.endsWith(",2000") || value.endsWith(",2001") ||
                value.endsWith(",2002") || value.endsWith(",2003")
            ){
                if (value.split(",").size > 1){
                    val path = value.split(",")[0]
                    val iosPath = copyFileToResDirRename(path, dstDir, "ParamType.DropdownSelectTextureType")
                    iosParams.value = "$iosPath,${value.split(",")[1]}"
                }
            }
        }
        ParamType.FileType -> {
            // For file and LUT parameters, the whole value is treated as a path; an empty or
            // missing file turns the value into an empty string.
            iosParams.value = copyFileToResDirRename(value, dstDir, "ParamType.FileType")
        }
        ParamType.LutTextureType -> {
            iosParams.value = copyFileToResDirRename(value, dstDir, "ParamType.LutTextureType")
        }
        else -> { }
    }
    iosParams
}

/**
 * Maps the five listed aspect ratios to fixed integer codes; any other ratio gives 5.
 */
fun getIosCanvasType(ratio: AVUCanvasConfig.AspectRatio): Int {
    return when (ratio) {
        AVUCanvasConfig.AspectRatio.RATIO_1_1 -> 2
        AVUCanvasConfig.AspectRatio.RATIO_3_4 -> 4
        AVUCanvasConfig.AspectRatio.RATIO_4_3 -> 3
        AVUCanvasConfig.AspectRatio.RATIO_9_16 -> 0
        AVUCanvasConfig.AspectRatio.RATIO_16_9 -> 1
        else -> 5
    }
}

/**************************************⭐⭐⭐ios*******************************************/

public suspend fun AVUProject.saveToAvuIosTemplate(
    dir: String
): IOSDraftTemplate {
    // Builds the whole template on Dispatchers.IO, because every element conversion copies files.
    return withContext(Dispatchers.IO) {
        IOSDraftTemplate().let { proPlist ->
            //画布
            proPlist.canvasConfig = IOSCanvasConfig().let {
                it.dirPath = dir//草稿文件地址
                it.canvasColor = config.backgroundColor
                it.canvasType = getIosCanvasType(config.canvasConfig.ratio)
                // Without a GL surface or viewport, width and height fall back to 1080 each.
                it.canvasWidth = coreRender.glSurface?.viewport?.width ?: 1080
                it.canvasHeight = coreRender.glSurface?.viewport?.height ?: 1080
                it
            }
            //系统
            proPlist.system = IOSSystem().let {
                // The system block always records the fixed strings "android" and "10".
                it.os = "android"
                it.version = "10"
                return@let it
            }
            /*************************保存元素******************************/
            proPlist.materialList = CopyOnWriteArrayList()
            // The tree is flattened first, so materialList follows getAllElements' order, with
            // each group placed before its children. Elements are converted one after another, in
            // that order.
            val list = CopyOnWriteArrayList<AVUElement<*, *>>()
            getAllElements(list, getElements())
            list.forEach {
                proPlist.materialList.add(it.toIosMaterial(dir))
            }
            proPlist
        }
    }
}

/**
 * Recursive depth-first walk that appends each element before the contents of any group it is; for
 * [A, G(B, C), D] the container receives A, G, B, C, D. Group elements themselves stay in the
 * list, so groups are converted too.
 */
public fun getAllElements(container: CopyOnWriteArrayList<AVUElement<*, *>>, elements: List<AVUElement<*, *>>){
    elements.forEach {
        container.add(it)
        if (it is AVUGroupElement){
            getAllElements(container, it.getElements())
        }
    }
}

/*************************保存元素******************************/
suspend fun AVUElement<*, *>.toIosMaterial(
    dstDir: String
): IOSMaterial {
    return withContext(Dispatchers.IO) {
        IOSCommonEle().let { ele ->
            ele.name = elementData.name
            // The output list is flat, so nesting survives only through groupId. It holds the
            // parent group's jniUid, or null when the parent is not an AVUGroupElement.
            ele.materialId = jniUid.toString()

            ele.groupId = (parentContainer as? AVUGroupElement)?.jniUid?.toString()
            ele.emptyParentId = null
            // Unmapped element types pass through unchanged; saveDataByExpandEle may overwrite
            // this value afterwards for looping video.
            ele.materialType = getIosElementType(elementData.elementType)
            //画布中元素数据
            ele.inPoint = elementData.inShowTime / 1000f
            // outPoint and maxDuration use the project's maxTimeMs when the element belongs to a
            // project with a time controller, and the element's outShowTime otherwise. Example:
            // maxTimeMs 10000 gives 10.0 for both, whatever the element's own out time is.
            ele.outPoint = (avuProject?.timeController?.maxTimeMs
                ?: elementData.outShowTime) / 1000f
            ele.maxDuration = (avuProject?.timeController?.maxTimeMs
                ?: elementData.outShowTime) / 1000f
            // An empty sourcePath leaves materialPath unset; a path to a missing file sets it to
            // an empty string.
            if (elementData.sourcePath.isNotEmpty()) {
                ele.materialPath = copyFileToResDirRename(
                    elementData.sourcePath,
                    dstDir,
                    "element"
                )
            }
            //动态赋值
            saveDataByExpandEle(ele, dstDir)
            //元素基本属性
            ele.isShow = elementData.isVisible
            ele.maskType = elementData.maskMode.type
            // Offsets, rotation centres and rotation angles are multiplied by GL_RATIO, while
            // scale values are copied unscaled.
            ele.offsetX = elementData.eleOffset.offsetX * GL_RATIO
            ele.offsetY = elementData.eleOffset.offsetY * GL_RATIO
            ele.offsetZ = elementData.eleOffset.offsetZ * GL_RATIO
            ele.rotateCenterX = elementData.eleRotation.centerX * GL_RATIO
            ele.rotateCenterY = elementData.eleRotation.centerY * GL_RATIO
            ele.rotateCenterZ = elementData.eleRotation.centerZ * GL_RATIO
            ele.rotateX = elementData.eleRotation.angleX * GL_RATIO
            ele.rotateY = elementData.eleRotation.angleY * GL_RATIO
            ele.rotateZ = elementData.eleRotation.angleZ * GL_RATIO
            ele.scaleX = elementData.eleScale.scaleX
            ele.scaleY = elementData.eleScale.scaleY
            ele.scaleZ = elementData.eleScale.scaleZ
            //元素颜色
            ele.alpha = elementData.alpha
            ele.mirrorType = elementData.mirrorType
            ele.fillColorType = elementData.colorType.type
            ele.fillColor = elementData.solidColor
            ele.gradientColorList = elementData.gradientColors
            ele.gradientColorPosition = elementData.gradientColorPosition
            // The gradient angle and border width are truncated to Int, e.g. 45.8 becomes 45.
            ele.gradientAngle = elementData.gradientDegree.toInt()
            ele.strokeSwitch = elementData.borderSwitch
            ele.strokeColor = elementData.borderColor
            ele.strokeWidth = elementData.borderWidth.toInt()
            ele.shadowSwitch = elementData.shadowSwitch
            ele.shadowSize = elementData.shadowSize
            ele.shadowColor = elementData.shadowColor
            //关键帧
            ele.keyFrameList = saveElementFrames()
            //****************特效******************************/
            ele.effectList = CopyOnWriteArrayList()
            // Null effects are skipped. The effect's shared resource folder is copied before its
            // own files. The type checks below run in order, and the first match ends this pass
            // through return@forEach, so any effect matching none of them falls through to the
            // generic bean at the end.
            elementData.effects.forEach {
                it ?: return@forEach
                //拷贝本地特效资源
                copyLocalEffectSource(dstDir, it.effectType)
                // The copied relative path is written back onto the live effect object. The beans
                // below read it from there, and the project's effect still holds the res/ path
                // after saving.
                it.paintMaskPath?.let { paintMaskPath ->
                    it.paintMaskPath = copyFileToResDirRename(paintMaskPath, dstDir, "avuEffect.paintMaskPath")
                }
                // A LUT effect is stored in ele.lutInfo, not in effectList. If an element has
                // several LUT effects, the last one processed is the one kept.
                if (it is com.brareto.engine.avu.effect.lut.LutEffect) {//如果是 lut 特效
                    val lutEffect = LutEffect().also { lutEffect ->
                        lutEffect.uuid = it.uuid
                        it.getLookupTexture()?.let { lookupTexture ->
                            lutEffect.lutSourceUrl = copyFileToResDirRename(lookupTexture, dstDir, "LutEffect-LookupTexture")
                        }
                        lutEffect.paramList = CopyOnWriteArrayList<ECustParam>().also { paramList ->
                            it.params?.forEach { param ->
                                paramList.add(param.toECustParam(dstDir))
                            }
                        }
                    }
                    ele.lutInfo = lutEffect
                    return@forEach
                }
                // imgCutout.param is reassigned on every parameter, so it ends up holding the last
                // converted parameter, or stays unset when params is null or empty.
                if (it is ImgCutoutEffect) {
                    val imgCutoutEffect= EffectImgCutout().also { imgCutout ->
                        imgCutout.uuid = it.uuid
                        imgCutout.paramList = CopyOnWriteArrayList<ECustParam>().also { paramList ->
                            it.params?.forEach { param ->
                                val ecustParam = param.toECustParam(dstDir)
                                imgCutout.param = ecustParam
                                paramList.add(ecustParam)
                            }
                        }
                        it.cutoutImgPath?.let { cutoutImgPath ->
                            imgCutout.cutoutImgPath = copyFileToResDirRename(cutoutImgPath, dstDir, "ImgCutoutEffect-cutoutImgPath")
                        }
                        it.elementPicSource?.let { elementPicSource ->
                            imgCutout.elementPicSource = copyFileToResDirRename(elementPicSource, dstDir, "ImgCutoutEffect-elementPicSource")
                        }
                        imgCutout.visiable = it.visible
                        imgCutout.paintMaskPath = it.paintMaskPath
                    }
                    ele.effectList.add(imgCutoutEffect)
                    return@forEach
                }
                // Enum-typed swing settings (axis and both directions) are stored by their
                // ordinal, so reordering those enums changes the saved numbers.
                if (it is SwingEffect) {
                    EffectSwing().also { swing ->
                        swing.amplitude = it.amplitude//摆动幅度
                        swing.reverseAmplitude = it.reverseAmplitude
                        swing.axis = it.axis.ordinal//摆动轴
                        swing.cycleTimeMs = it.cycleTimeMs//周期时间
                        swing.nodeCount = it.nodeCount//节点数
                        swing.rootDirection = it.rootDirection.ordinal//摆动根方向
                        swing.swingInitDirection = it.swingInitDirection.ordinal//摆动初始方向
                        swing.initPoints = it.drawInitPoints//初始点集合
                        swing.uuid = it.uuid//效果id
                        swing.visiable = it.visible//是否显示
                        swing.paramList = CopyOnWriteArrayList<ECustParam>().also { paramList ->
                            it.params?.forEach { param ->
                                paramList.add(param.toECustParam(dstDir))
                            }
                        }
                        swing.composeName = it.effectLabel//特效名
                        swing.paintMaskPath = it.paintMaskPath//蒙层
                        ele.effectList.add(swing)
                    }

                    return@forEach
                }
                // Point swing stores the grouped initial points, and unlike SwingEffect it has no
                // axis or direction fields.
                if (it is PointSwingEffect) {
                    EffectPointSwing().also { swing ->
                        swing.swingDistance = it.swingDistance//摆动幅度
                        swing.reverseSwingDistance = it.reverseSwingDistance
                        swing.speed = it.speed
                        swing.initPeriod = it.initPeriod//周期时间
                        swing.initPoints = it.drawGroupInitPoints//初始点集合
                        swing.groupDelay = it.groupDelay
                        swing.uuid = it.uuid//效果id
                        swing.visiable = it.visible//是否显示
                        swing.paramList = CopyOnWriteArrayList<ECustParam>().also { paramList ->
                            it.params?.forEach { param ->
                                paramList.add(param.toECustParam(dstDir))
                            }
                        }
                        swing.composeName = it.effectLabel//特效名
                        swing.paintMaskPath = it.paintMaskPath//蒙层
                        ele.effectList.add(swing)
                    }

                    return@forEach
                }
                if (it is DistortionEffect) {
                    // DEFORMITY distortion is written with code 5021, and every other distortion
                    // with 5020.
                    val type = if (it.mEffectType == EffectType.DEFORMITY) {
                        5021
                    } else {
                        5020
                    }
                    EffectDistortion(type).also { distortion ->
                        distortion.initPoints = it.drawInitPoints
                        distortion.resultPoints = it.drawRealEditPoints
                        distortion.uuid = it.uuid//效果id
                        distortion.visiable = it.visible//是否显示
                        distortion.paramList = CopyOnWriteArrayList<ECustParam>().also { paramList ->
                            it.params?.forEach { param ->
                                paramList.add(param.toECustParam(dstDir))
                            }
                        }
                        distortion.composeName = it.effectLabel//特效名
                        distortion.paintMaskPath = it.paintMaskPath//蒙层
                        ele.effectList.add(distortion)
                    }
                    return@forEach
                }
                if (it is BlinkEffect) {
                    EffectBlink().also { blink ->
                        blink.initPoints = it.viewInitPoints //点
                        blink.controllerPoints = it.controllerPoints //移动点
                        blink.viewFixPoints = it.viewFixPoints //固定点
                        blink.blinkSpeed = it.blinkSpeed //眨眼速度
                        blink.blinkIntervalTime = it.blinkIntervalTime //眨眼间隔
                        blink.eyeCloseTime = it.eyeCloseTime //闭眼时间
                        blink.closureDegree = it.closureDegree //闭眼程度
                        blink.eyesNumber = it.eyesNumber //眼睛个数
                        // The boolean eyelid flag is stored as a number: 1f when true, 0f when
                        // false.
                        blink.lowerEyelidSport = if (it.lowerEyelidSport) 1f else 0f //下眼睑是否移动
                        blink.eyelidWeights = it.eyelidWeights
                        blink.uuid = it.uuid //效果id
                        blink.visiable = it.visible //是否显示
                        blink.paramList = CopyOnWriteArrayList<ECustParam>().also { paramList ->
                            it.params?.forEach { param ->
                                paramList.add(param.toECustParam(dstDir))
                            }
                        }
                        blink.composeName = it.effectLabel//特效名
                        blink.paintMaskPath = it.paintMaskPath //蒙层
                        ele.effectList.add(blink)
                    }
                    return@forEach
                }
                //其他
                ele.effectList.add(EffectCustBean(it.effectType,it.effectType).also { effect ->
                    effect.uuid = it.uuid
                    // Every unmatched effect becomes an EffectCustBean whose two constructor
                    // arguments are both the effect type, with the same uuid, visibility,
                    // parameter, label and mask fields as the typed beans.
                    effect.visiable = it.visible
                    effect.paramList = CopyOnWriteArrayList<ECustParam>().also { paramList ->
                        it.params?.forEach { param ->
                            paramList.add(param.toECustParam(dstDir))
                        }
                    }
                    effect.composeName = it.effectLabel
                    effect.paintMaskPath = it.paintMaskPath
                })
            }
            //****************蒙层******************************/
            ele.isLayerClip = elementData.isLayerClip
            // Element-level mask settings are copied after all effects. Unlike the effect masks,
            // the element's paintMaskPath is copied without being written back to elementData.
            ele.paintMaskName = elementData.paintMaskName //画笔蒙层名称
            ele.isShapeMask = elementData.isShapeMask //是否是形状蒙层.
            ele.isAsShapeEle = elementData.isAsShapeEle //是否作为形状层
            ele.isPaintMaskVisible = elementData.isPaintMaskVisible //画笔蒙层是否显示
            elementData.paintMaskPath?.let { paintMaskPath ->
                ele.paintMaskPath = copyFileToResDirRename(paintMaskPath, dstDir, "elementData.paintMaskPath")
            }
            ele
        }
    }
}


/**
 * 保存本地特效 资源文件夹
 * @param draftDir 保存路径
 */
suspend fun copyLocalEffectSource(draftDir: String, effectType: Int) {
    // Copies the effect's description JSON and the files of its resource folder from the app's
    // effect storage into the draft directory, keyed by effectType.
    withContext(Dispatchers.IO) {
        val getFile = FileManager.getEffectJsonFileDir() + "$effectType.json"
        val getFileDir = File(FileManager.getEffectSourceFileDir(), effectType.toString())

        val saveFile = draftDir + File.separator + "$effectType.json"
        val saveFileDir = File(draftDir, effectType.toString())
        //特效描述文件
        if (FileUtils.isFileExists(getFile) && !FileUtils.isFileExists(saveFile)) {
            FileUtils.copy(getFile, saveFile)
        }
        //特效资源文件夹
        if (getFileDir.exists()) {
            // Folder entries are copied on every call, with no existence check; listFiles returns
            // null for a non-directory or a read error, and then nothing is copied.
            getFileDir.listFiles()?.forEach {
                FileUtils.copy(it, File(saveFileDir.absolutePath, it.name))
            }
        }
    }
}

/**
 * 拷贝资源 -- 赋予随机名称
 * path 增加扩展名
 */
public suspend fun copyFileToDir(srcFile: String, dir: String): String {
    // Gives the copy a random UUID name with the source's extension. The existence check therefore
    // only skips the copy on a name collision. Only the bare file name is returned, without the
    // directory, e.g. "<uuid>.png".
    return withContext(Dispatchers.IO) {
        val dstFile = "$dir${if (dir.endsWith(File.separator)) "" else File.separator}${UUID.randomUUID()}.${FileUtils.getFileExtension(srcFile)}"
        if (!FileUtils.isFileExists(dstFile)) {
            FileUtils.copy(srcFile, dstFile)
        }
        FileUtils.getFileName(dstFile)
    }
}

/**
 * 资源拷贝 path 中文字符串 替换为 md5命名
 */
public suspend fun copyFileToResDirRename(
    srcFile: String,
    draftDir: String,
    type: String = ""
): String {
    // Empty or missing sources return an empty string, and a missing file is also logged with the
    // type tag. Otherwise the copy is named by the MD5 of the file's contents plus its extension,
    // so identical files share one copy. Callers receive a path relative to the draft folder.
    // Example: draftDir "/d" and "/x/photo.jpg" give "/d/res/<md5>.jpg" on disk and return
    // "res/<md5>.jpg".
    return withContext(Dispatchers.IO) {
        if (srcFile.isEmpty()) return@withContext ""
        if (!FileUtils.isFileExists(srcFile)) {
            LogUtils.w("文件丢失-type:$type:$srcFile")
            return@withContext ""
        }
        val fileName = FileUtils.getFileMD5ToString(srcFile)
        val dstFile = "$draftDir${if (draftDir.endsWith(File.separator)) "" else File.separator}res/${fileName}.${FileUtils.getFileExtension(srcFile)}"
        // If a file with the same hash is already in res, the copy is skipped and the existing
        // path is returned.
        if (!FileUtils.isFileExists(dstFile)) {
            FileUtils.copy(srcFile, dstFile)
        }
        return@withContext "res/${FileUtils.getFileName(dstFile)}"
    }
}



/**
 * Fixed lookup from Android element type codes to the codes written into the iOS draft. Any code
 * not in the table is returned unchanged, not as -1. Example: 100 gives 0, 118 gives 17, and 106
 * gives 106.
 */
fun getIosElementType(andEleType: Int): Int {
    val ios = when (andEleType) {
        100 -> 0
        101 -> 6
        102 -> 1
        103 -> 4
        104 -> 3
        105 -> 5
        108 -> 2
        109 -> 7
        110 -> 8
        111 -> 9
        112 -> 10
        113 -> 11
        114 -> 12
        115 -> 13
        116 -> 14
        117 -> 15
        118 -> 17
        119 -> 16
        120 -> 18
        else -> -1
    }
    //未匹配的类型原样返回
    return if (ios != -1) ios else andEleType
}
