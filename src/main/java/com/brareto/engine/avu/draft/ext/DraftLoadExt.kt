/*
 * Loads a parsed draft template into an AVUProject. The Gson parser picks a concrete effect bean
 * class from each effect's effectType code. applyDraftBean sets the preview and canvas shape, then
 * creates one element per material, waits for it to exist, and copies onto it the transform, fill,
 * stroke, shadow, mask, keyframe, effect and LUT data. Before each effect is built, the effect
 * assets the draft carries are copied into the shared effect folders. A file path taken from the
 * draft is used only when it resolves inside the draft directory; otherwise it is left out or
 * emptied. Groups are linked only after every material exists, so a group listed after its
 * children still receives them.
 */
package com.brareto.engine.avu.draft.ext

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.reflect.TypeToken
import com.brareto.engine.avu.draft.bean.CurveRoule
import com.brareto.engine.avu.draft.bean.ECustParam
import com.brareto.engine.avu.draft.bean.EffectBase
import com.brareto.engine.avu.draft.bean.EffectBlink
import com.brareto.engine.avu.draft.bean.EffectCustBean
import com.brareto.engine.avu.draft.bean.EffectDistortion
import com.brareto.engine.avu.draft.bean.EffectImgCutout
import com.brareto.engine.avu.draft.bean.EffectKeyFrameBean
import com.brareto.engine.avu.draft.bean.EffectPointSwing
import com.brareto.engine.avu.draft.bean.EffectSwing
import com.brareto.engine.avu.draft.bean.IOSCommonEle
import com.brareto.engine.avu.draft.bean.IOSDraftTemplate
import com.brareto.engine.avu.draft.bean.IOSKeyFrame
import com.brareto.engine.avu.draft.bean.IOSMaterial
import com.brareto.engine.avu.draft.bean.LutEffect
import com.brareto.engine.avu.draft.bean.TicksColorCurve
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.effect.blink.BlinkEffect
import com.brareto.engine.avu.effect.createKeyFrame
import com.brareto.engine.avu.effect.depth_img.DepthEffect
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect
import com.brareto.engine.avu.effect.imgcut.ImgCutoutEffect
import com.brareto.engine.avu.effect.paramTypeMap
import com.brareto.engine.avu.effect.particle.ParticleEffect
import com.brareto.engine.avu.effect.super_distortion.PointSwingEffect
import com.brareto.engine.avu.effect.super_distortion.def.DistortionEffect
import com.brareto.engine.avu.effect.swing.SwingEffect
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.AVUElementFactory
import com.brareto.engine.avu.element.FillType
import com.brareto.engine.avu.element.MaskMode
import com.brareto.engine.avu.element.createAlphaKeyFrame
import com.brareto.engine.avu.element.createOffsetKeyFrame
import com.brareto.engine.avu.element.createRotationCenterKeyFrame
import com.brareto.engine.avu.element.createRotationKeyFrame
import com.brareto.engine.avu.element.createScaleKeyFrame
import com.brareto.engine.avu.element.updateOffsetData
import com.brareto.engine.avu.element.updateRotationData
import com.brareto.engine.avu.element.updateScaleData
import com.brareto.engine.avu.element.waitElementCreated
import com.brareto.engine.avu.element.audio.AVUAudioElement
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.element.video.AVUVideoElement
import com.brareto.engine.avu.engine.AVUCanvasConfig
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.avu.engine.ParamType
import com.brareto.engine.avu.engine.requireScope
import com.brareto.engine.avu.keyframe.getDefaultInterpolator
import com.brareto.engine.avu.qrcode.GL_RATIO
import com.brareto.engine.avu.widget.AVUPreviewContainerView
import com.brareto.engine.utils.FileManager
import com.brareto.engine.utils.GLTools
import com.brareto.utils_standard.util.FileIOUtils
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.ImageUtils
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ResourceUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

private val paramType = ParamType.GradientColorType

/**
 * Both paths are made canonical before comparing, so '..' segments are resolved first. With
 * draftDir /d, 'a/b.png' resolves to /d/a/b.png and passes, while '../x' resolves to /x and fails.
 * A null path or an IOException during resolution gives false.
 */
private fun isInDraftDir(draftDir: String, relativePath: String?): Boolean {
    if (relativePath == null) return false
    return try {
        val base = File(draftDir).canonicalPath
        val target = File(draftDir, relativePath).canonicalPath
        // The separator is appended before startsWith so that a sibling directory such as /d2 does
        // not count as inside /d.
        target == base || target.startsWith(if (base.endsWith(File.separator)) base else base + File.separator)
    } catch (e: IOException) {
        false
    }
}

/**
 * Returns the first listed file whose name, as FileUtils.getFileName reports it, equals jsonName
 * exactly. Returns null when no file matches.
 */
fun findJsonFile(jsonName: String, draftDir: String): File? {
    val files = FileUtils.listFilesInDir(draftDir)
    for (file in files) {
        val fileName = FileUtils.getFileName(file)
        if (jsonName == fileName) {
            return file
        }
    }
    return null
}

/**
 * Each IOSMaterial is read as IOSCommonEle. Each EffectBase is dispatched on its integer
 * effectType: six codes map to five dedicated bean classes, with 5020 and 5021 sharing
 * EffectDistortion. Every other code becomes EffectCustBean. An effect object without an
 * effectType key makes the deserializer throw.
 */
fun getIosDraftParser(): Gson = GsonBuilder()
    .registerTypeAdapter(object : TypeToken<IOSMaterial>() {}.type,
        JsonDeserializer<IOSMaterial> { json, _, context ->
            context.deserialize(json, IOSCommonEle::class.java)
        }
    )
    .registerTypeAdapter(object : TypeToken<EffectBase>() {}.type,
        JsonDeserializer<EffectBase> { json, _, context ->
            val effectType = json.asJsonObject.get("effectType").asInt
            // The nested deserialize calls name concrete classes, not EffectBase, so they do not
            // come back into this adapter.
            when (effectType) {
                5014 -> context.deserialize(json, EffectImgCutout::class.java)
                5018 -> context.deserialize(json, EffectSwing::class.java)
                5019 -> context.deserialize(json, EffectPointSwing::class.java)
                5020 -> context.deserialize(json, EffectDistortion::class.java)
                5021 -> context.deserialize(json, EffectDistortion::class.java)
                5022 -> context.deserialize(json, EffectBlink::class.java)
                else -> context.deserialize(json, EffectCustBean::class.java)
            }
        }
    ).create()


/**
 * Copies one effect's JSON file and its asset folder from the draft into FileManager's shared
 * effect directories. The JSON is copied when the target is missing, or when the draft's version
 * is higher than the installed one. For example, draft version 3 over installed version 2 copies;
 * equal versions keep the installed file.
 */
fun copyDraftEffectSource(draftDir: String, effectType: Int) {
    val sourceEffectJsonFile = "$draftDir${File.separator}$effectType.json"
    val  sourceEffectSourceDir = File(draftDir,"${effectType}")
    val targetEffectJsonFile = FileManager.effectJsonFileDir+"${effectType}.json"
    val targetEffectSourceDir = File(FileManager.effectSourceFileDir,"$effectType")
    if (FileUtils.isFileExists(sourceEffectJsonFile)) {
        if(FileUtils.isFileExists(targetEffectJsonFile)){
            // -1 stands for an unreadable or unparsable file. If the draft file fails, sourceVersion
            // can never exceed targetVersion and nothing is copied. A missing "version" key reads as 0.
            var sourceVersion = -1
            var targetVersion = -1
            try {
                val s1 = FileIOUtils.readFile2String(sourceEffectJsonFile)
                val j1 = JSONObject(s1)
                sourceVersion = j1.optInt("version")
            } catch (e: Exception) {
            }
            try {
                val s2 = FileIOUtils.readFile2String(targetEffectJsonFile)
                val j2 = JSONObject(s2)
                targetVersion = j2.optInt("version")
            } catch (e: Exception) {
            }
            if(sourceVersion>targetVersion){
                FileUtils.copy(sourceEffectJsonFile,targetEffectJsonFile)
            }
        }else FileUtils.copy(sourceEffectJsonFile,targetEffectJsonFile)
    }
    // The asset folder is copied whether or not a draft JSON exists and whatever the version
    // comparison decided. Each direct child of the draft's folder named after effectType goes into
    // the matching shared folder.
    if(sourceEffectSourceDir.exists()){
        val childFiles = sourceEffectSourceDir.listFiles()
        childFiles?.forEach {
            val targetFile = File(targetEffectSourceDir.absolutePath,it.name)
            FileUtils.copy(it,targetFile)
        }
    }
}

/**
 * Rebuilds the project from a draft bean. Only the layout change is switched to the Main
 * dispatcher; the remaining steps run in the caller's coroutine context. call gets the progress as
 * a percentage after every material, including materials the factory returns null for. For
 * example, 4 materials report 25, 50, 75 and 100. An empty materialList never calls it.
 */
suspend fun AVUProject.applyDraftBean(bean: IOSDraftTemplate, draftDir: String, call:(Float)->Unit={}) {
    val canvasConfig = bean.canvasConfig
    // The canvas type code is mapped through getCanvasRatio; unknown codes give RATIO_CUSTOMIZE.
    config.canvasConfig.ratio = getCanvasRatio(canvasConfig.canvasType)
    withContext(Dispatchers.Main) {
        val avuContainerView  = avuContainerView
        // Only an AVUPreviewContainerView gets its ConstraintLayout dimensionRatio set to
        // 'width:height', e.g. '1080:1920'. Any other container keeps its layout.
        if (avuContainerView is AVUPreviewContainerView){
            avuContainerView.apply {
                val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                layoutParams.dimensionRatio =
                    canvasConfig.canvasWidth.toString() + ":" + canvasConfig.canvasHeight
                setLayoutParams(layoutParams)
            }
        }
    }
    delay(100)
    // The background colour is stored in the config and also pushed straight to coreRender.
    config.backgroundColor = canvasConfig.canvasColor
    coreRender.setBackgroundColor(canvasConfig.canvasColor)
    val avuElements = mutableListOf<AVUElement<*, *>>()
    val totalCount = bean.materialList.size
    var curContent = 0
    // Materials are handled strictly one after another. Each element is added to the project and
    // awaited with waitElementCreated before applyMaterialData writes to it. The element's uuid is
    // set during that step.
    bean.materialList.forEach { materialBean ->
        val createByMaterialBean = AVUElementFactory.createByMaterialBean(draftDir,materialBean.materialType,materialBean)
        createByMaterialBean?.let {
            avuElements.add(createByMaterialBean)
            addElement(createByMaterialBean)
            createByMaterialBean.waitElementCreated()
            createByMaterialBean.applyMaterialData(materialBean,draftDir,false)
        }
        // The pre-increment makes the last material report exactly 100.
        call((++curContent) * 100f / totalCount)
    }

    // 将元素存入对应组
    avuElements.forEach { avuElement ->
        val materialBean =
            bean.materialList.firstOrNull { it.materialId == avuElement.elementData.uuid && it.materialId.isNotEmpty() }
        // Each element's bean is found by matching uuid to a non-empty materialId. Its group is
        // the element whose uuid equals that bean's groupId. With no such match the element stays
        // where addElement placed it.
        val avuGroupElement =
            avuElements.firstOrNull { it.elementData.uuid == materialBean?.groupId } as AVUGroupElement?
        avuGroupElement?.addElement(avuElement)
    }
    // One render request is made after all elements and groups are in place.
    coreRender.requestRender()

}

/**
 * Copies one material bean onto this element's data, then applies its keyframes, its effects and
 * an optional LUT, in that order. Offsets, rotation centres and rotation angles are divided by
 * GL_RATIO; scale values are copied unchanged. isQr is only passed on to parameter conversion.
 */
suspend fun AVUElement<*, *>.applyMaterialData(materialBean: IOSMaterial, draftDir: String, isQr: Boolean) {
    // Draft element codes are remapped by getElementType; codes it does not list pass through
    // unchanged.
    elementData.elementType = getElementType(materialBean.materialType)
    if (this is AVUVideoElement) {
        // Trim values are multiplied by 1000 and truncated, e.g. 1.5 becomes 1500 and 0.0004
        // becomes 0.
        elementData.inShowTime = (materialBean.trimIn * 1000).toLong()
        elementData.outShowTime = (materialBean.trimOut * 1000).toLong()
    }

    if(this is AVUAudioElement){
        elementData.volume = materialBean.volume
    }

    // applyDraftBean matches this uuid against materialId and groupId when it links groups.
    elementData.uuid = materialBean.materialId
    // A null name keeps the element's current name.
    materialBean.name?.let {
        elementData.name = it
    }
    elementData.updateOffsetData {
        this.offsetX = materialBean.offsetX / GL_RATIO
        this.offsetY = materialBean.offsetY / GL_RATIO
        this.offsetZ = materialBean.offsetZ / GL_RATIO
    }
    elementData.updateScaleData {
        this.scaleX = materialBean.scaleX
        this.scaleY = materialBean.scaleY
        this.scaleZ = materialBean.scaleZ
    }

    elementData.updateRotationData {
        this.centerX = materialBean.rotateCenterX / GL_RATIO
        this.centerY = materialBean.rotateCenterY / GL_RATIO
        this.centerZ = materialBean.rotateCenterZ / GL_RATIO
        this.angleX = materialBean.rotateX / GL_RATIO
        this.angleY = materialBean.rotateY / GL_RATIO
        this.angleZ = materialBean.rotateZ / GL_RATIO
    }

    elementData.alpha = materialBean.alpha
    val colorType = materialBean.fillColorType
    // Colour type 4 is stored as fill type 3. Every other value goes to FillType.getByType
    // unchanged.
    val fillType = if (materialBean.fillColorType == 4) 3 else colorType
    elementData.colorType = FillType.getByType(fillType)
    elementData.solidColor = materialBean.fillColor
    elementData.gradientColors = materialBean.gradientColorList
    elementData.gradientColorPosition = materialBean.gradientColorPosition
    elementData.gradientDegree = materialBean.gradientAngle.toFloat()

    elementData.borderSwitch = materialBean.strokeSwitch
    elementData.borderColor = materialBean.strokeColor
    elementData.borderWidth = materialBean.strokeWidth.toFloat()

    elementData.shadowSwitch = materialBean.shadowSwitch
    elementData.shadowSize = materialBean.shadowSize
    elementData.shadowColor = materialBean.shadowColor

    elementData.mirrorType = materialBean.mirrorType
    elementData.isVisible = materialBean.isShow
    elementData.maskMode = MaskMode.getByType(materialBean.maskType)
    elementData.mirrorType = materialBean.mirrorType
    elementData.isLayerClip = materialBean.isLayerClip
    elementData.paintMaskName = materialBean.paintMaskName
    elementData.isShapeMask = materialBean.isShapeMask
    elementData.isAsShapeEle = materialBean.isAsShapeEle
    elementData.isPaintMaskVisible = materialBean.isPaintMaskVisible
    // The mask path is made absolute under draftDir only if it resolves inside that directory.
    // Otherwise the element's existing paintMaskPath is left untouched.
    if(materialBean.paintMaskPath.isNullOrEmpty().not() && isInDraftDir(draftDir, materialBean.paintMaskPath)) {
        elementData.paintMaskPath =
            "${draftDir}${File.separator}${materialBean.paintMaskPath}"
    }
    applyMaterialKeyFrame(materialBean.keyFrameList,draftDir)
    applyMaterialEffect(materialBean.effectList,draftDir,isQr)
    // The LUT is applied separately from effectList, and only when the bean has lutInfo.
    materialBean.lutInfo?.apply {
        applyLut(materialBean.lutInfo,draftDir,isQr)
    }
}


/**
 * The keyframe type picks the channel: 0 is offset, 1 is rotation centre, 2 is scale, 3 is
 * rotation angle and 4 is alpha. Any other type is ignored. A keyframe already at the same timeMs
 * is reused instead of duplicated, so when two draft keyframes share a time on one channel, the
 * later one's values remain.
 */
fun AVUElement<*, *>.applyMaterialKeyFrame(materialKeyFrames: List<IOSKeyFrame>?,draftDir: String) {
    materialKeyFrames?.forEach { iosKeyFrame ->
        val timeMs = (iosKeyFrame.time * 1000).toLong()
        when (iosKeyFrame.type) {
            0 -> {
                var offsetKeyFrame  = elementData.offsetKeyFrames.find { it.timeMs == timeMs }
                if(offsetKeyFrame==null){
                    offsetKeyFrame = elementData.createOffsetKeyFrame(timeMs)
                }
                offsetKeyFrame.value.apply {
                    this.offsetX = iosKeyFrame.x
                    this.offsetY = iosKeyFrame.y
                    this.offsetZ = iosKeyFrame.z
                    this.plus(elementData.eleOffset)
                }
                // When processorData is null the value is still set, but no interpolator is
                // assigned.
                offsetKeyFrame.processorData?.interpolator = getDefaultInterpolator(iosKeyFrame.curveSpeedType)
            }
            1 -> {
                var rotationCenterKeyFrame  = elementData.rotationCenterKeyFrames.find { it.timeMs == timeMs }
                if (rotationCenterKeyFrame==null){
                    rotationCenterKeyFrame = elementData.createRotationCenterKeyFrame(timeMs)
                }
                rotationCenterKeyFrame.value.apply {
                    this.centerX = iosKeyFrame.x
                    this.centerY = iosKeyFrame.y
                    this.centerZ = iosKeyFrame.z
                    this.plus(elementData.eleRotation)
                }
                rotationCenterKeyFrame.processorData?.interpolator = getDefaultInterpolator(iosKeyFrame.curveSpeedType)
            }
            2 -> {
                var scaleKeyFrame = elementData.scaleKeyFrames.find { it.timeMs == timeMs }
                if (scaleKeyFrame==null){
                    scaleKeyFrame = elementData.createScaleKeyFrame(timeMs)
                }
                scaleKeyFrame.value.apply {
                    this.scaleX = iosKeyFrame.x
                    this.scaleY = iosKeyFrame.y
                    this.scaleZ = iosKeyFrame.z
                    this.plus(elementData.eleScale)
                }
                scaleKeyFrame.processorData?.interpolator = getDefaultInterpolator(iosKeyFrame.curveSpeedType)
            }
            3 -> {
                var rotationKeyFrame = elementData.rotationKeyFrames.find { it.timeMs == timeMs }
                if (rotationKeyFrame==null){
                    rotationKeyFrame = elementData.createRotationKeyFrame(timeMs)
                }
                rotationKeyFrame.value.apply {
                    this.angleX = iosKeyFrame.x
                    this.angleY = iosKeyFrame.y
                    this.angleZ = iosKeyFrame.z
                    this.plus(elementData.eleRotation)
                }
                rotationKeyFrame.processorData?.interpolator = getDefaultInterpolator(iosKeyFrame.curveSpeedType)
            }
            4 -> {
                var alphaKeyFrame = elementData.alphaKeyFrames.find { it.timeMs == timeMs }
                if (alphaKeyFrame==null){
                    alphaKeyFrame = elementData.createAlphaKeyFrame(timeMs)
                }
                // Alpha keyframes read the alpha field; x, y and z are not used for this channel.
                alphaKeyFrame.value= iosKeyFrame.alpha
                alphaKeyFrame.processorData?.interpolator = getDefaultInterpolator(iosKeyFrame.curveSpeedType)
            }
        }
    }
}

/**
 * Builds a single LUT effect from lutInfo and adds it to this element. File parameters are
 * registered through draft.addSourceFile, and the returned path replaces the value. A path that
 * falls outside draftDir becomes an empty string.
 */
suspend fun AVUElement<*, *>.applyLut(lutInfo: LutEffect,draftDir: String,isOr: Boolean){
    // The effect's JSON and assets are copied into the shared folders before the effect object is
    // created and added.
    copyDraftEffectSource(draftDir,lutInfo.effectType)
    val avuEffect =  com.brareto.engine.avu.effect.lut.LutEffect()
    avuEffect.uuid = lutInfo.uuid
    if(lutInfo.paintMaskPath.isNullOrEmpty().not() && isInDraftDir(draftDir, lutInfo.paintMaskPath)) {
        // A mask path outside draftDir leaves paintMaskPath unset.
        avuEffect.paintMaskPath =  AVUProject.get().draft.addSourceFile(File(draftDir,lutInfo.paintMaskPath).absolutePath)
    }
    lutInfo.paramList?.let {
        val paramList = arrayListOf<AVUEffectParam>()
        lutInfo.paramList?.forEach {
            val param = it.toEffectParam(isOr)
            paramList.add(param)
            when (param.type) {
                ParamType.LutTextureType -> {
                    // For LUT textures only value is rewritten; defaultValStr keeps whatever
                    // toEffectParam set.
                    if (isInDraftDir(draftDir, param.value)) {
                        AVUProject.get().draft.addSourceFile(File(draftDir,param.value).absolutePath).let {
                            //替换为素材库中的相对路径
                            param.value = it
                        }
                    } else {
                        param.value = ""
                    }
                }
                // File parameters have both value and defaultValStr rewritten, so resetting to the
                // default keeps the registered path.
                ParamType.FileType->{
                    if (isInDraftDir(draftDir, param.value)) {
                        AVUProject.get().draft.addSourceFile(File(draftDir,param.value).absolutePath).let {
                            param.value = it
                            param.defaultValStr = param.value
                        }
                    } else {
                        param.value = ""
                        param.defaultValStr = param.value
                    }
                }
                // Only a value ending in ',2000' is treated as a draft path plus suffix. The
                // suffix is stripped, the path is registered, and the suffix is put back, e.g.
                // 'tex/a.png,2000' becomes the returned path followed by ',2000'. Any other value
                // is kept as is, and the res/particles asset folder is copied instead.
                ParamType.DropdownSelectTextureType -> {
                    val textureId = param.value
                    if (textureId.endsWith(",2000")) {
                        val replace = textureId.replace(",2000", "")
                        param.value = if (isInDraftDir(draftDir, replace)) {
                            AVUProject.get().draft.addSourceFile(File(draftDir,replace).absolutePath) + ",2000"
                        } else {
                            ""
                        }
                        param.defaultValStr = param.value
                    } else {
                        copyParticlesFileByAssets("")
                    }
                }
                else -> {}
            }
        }
        // params is replaced only when the draft has a paramList; the effect is added either way.
        avuEffect.params = paramList
    }
    addEffect(avuEffect)
}


/**
 * Converts each draft effect into an engine effect and adds it to this element in list order. An
 * effect with type 5007 is not added itself. Its effectCustBeans list is applied recursively onto
 * the same element, and a non-custom bean with that code adds nothing. Every other effect has its
 * assets copied first. Its class is then chosen by type code, with DynamicParameterEffect as the
 * fallback.
 */
suspend fun AVUElement<*, *>.applyMaterialEffect(materialEffects: List<EffectBase>?,draftDir: String,isOr: Boolean) {
    materialEffects?.forEach { materialEffect ->
        //若为长效果
        if(materialEffect.effectType==5007){
            ((materialEffect as? EffectCustBean)?.effectCustBeans)?.let {
                applyMaterialEffect(it,draftDir,isOr)
            }
            return@forEach
        }else{
            copyDraftEffectSource(draftDir,materialEffect.effectType)
            val avuEffect = when (materialEffect.effectType) {
                EffectType.LUT.id -> {
                    com.brareto.engine.avu.effect.lut.LutEffect()
                }
                EffectType.IMG_CUT.id -> {
                    ImgCutoutEffect()
                }
                5018 -> {
                    SwingEffect()
                }
                5019 -> {
                    PointSwingEffect()
                }
                5020 -> {
                    DistortionEffect(EffectType.DISTORTION)
                }
                5021 -> {
                    DistortionEffect(EffectType.DEFORMITY)
                }
                5022 -> {
                    BlinkEffect()
                }
                5023 -> {
                    ParticleEffect()
                }
                EffectType.DEPTH_IMG.id->{
                    DepthEffect()
                }
                else -> {
                    DynamicParameterEffect(materialEffect.effectType)
                }
            }
            // The uuid and visibility come from the bean. visiable is the bean's own field name.
            avuEffect.uuid = materialEffect.uuid
            avuEffect.visible = materialEffect.visiable
            // Only EffectCustBean carries composeName; every other bean gets an empty label.
            avuEffect.effectLabel = (materialEffect as? EffectCustBean)?.composeName ?:""
            // A mask path is registered with the draft only when it resolves inside draftDir;
            // otherwise paintMaskPath stays unset.
            if(materialEffect.paintMaskPath.isNullOrEmpty().not() && isInDraftDir(draftDir, materialEffect.paintMaskPath)) {
                avuEffect.paintMaskPath =  AVUProject.get().draft.addSourceFile(File(draftDir,materialEffect.paintMaskPath).absolutePath)
            }

            (materialEffect as? EffectCustBean)?.paramList?.let { params ->
                val paramList = arrayListOf<AVUEffectParam>()
                params.forEach {
                    // toEffectParam has already built the texture for gradient parameters, so
                    // those are kept out of updateValue.
                    val param = it.toEffectParam(isOr)
                    // updateValue runs before the path handling below. For curve params it may
                    // launch work that overwrites value and defaultValStr later.
                    if (param.type != ParamType.GradientColorType) updateValue(param)
                    paramList.add(param)
                    when (param.type) {
                        ParamType.LutTextureType -> {
                            // Only value is rewritten here, not defaultValStr, just as in
                            // applyLut.
                            if (isInDraftDir(draftDir, param.value)) {
                                AVUProject.get().draft.addSourceFile(File(draftDir,param.value).absolutePath).let {
                                    //替换为素材库中的相对路径
                                    param.value = it
                                }
                            } else {
                                param.value = ""
                            }
                        }
                        ParamType.FileType->{
                            if (isInDraftDir(draftDir, param.value)) {
                                AVUProject.get().draft.addSourceFile(File(draftDir,param.value).absolutePath).let {
                                    //替换为素材库中的相对路径
                                    param.value = it
                                    param.defaultValStr = param.value
                                }
                            } else {
                                param.value = ""
                                param.defaultValStr = param.value
                            }
                        }
                        // Four suffixes are recognised here, against one in applyLut. The value is
                        // split on commas, arr[1] is taken as the suffix, and ',suffix' is removed
                        // to get the path. For example, 'p/a.png,2001' gives the path 'p/a.png'
                        // and the result is the registered path followed by ',2001'. A value with
                        // none of these suffixes is kept, and the particle assets are copied.
                        ParamType.DropdownSelectTextureType -> {
                            val textureId = param.value
                            if (textureId.endsWith(",2000")|| textureId.endsWith(",2001") || textureId.endsWith(",2002") || textureId.endsWith(",2003")) {
                                val arr = textureId.split(",")
                                val suffix = arr[1]
                                val texturePath = textureId.replace(",$suffix", "")
                                param.value = if (isInDraftDir(draftDir, texturePath)) {
                                    AVUProject.get().draft.addSourceFile(File(draftDir,texturePath).absolutePath) + "," + suffix
                                } else {
                                    ""
                                }
                                param.defaultValStr = param.value
                            } else {
                                copyParticlesFileByAssets("")
                            }
                        }
                        else -> {}
                    }
                }
                // The converted list replaces the effect's params, in the same order as the draft.
                avuEffect.params = paramList
            }

            (materialEffect as? EffectImgCutout)?.apply {
                val imgCutoutEffect = avuEffect as ImgCutoutEffect
                imgCutoutEffect.elementPicSource = if (isInDraftDir(draftDir, this.elementPicSource)) {
                    draftDir + File.separator + this.elementPicSource
                } else {
                    ""
                }
                var cutoutImgPath =  draftDir + File.separator + this.cutoutImgPath
                if (!isInDraftDir(draftDir, this.cutoutImgPath) || !FileUtils.isFileExists(cutoutImgPath) || !ImageUtils.isImage(cutoutImgPath)){
                    cutoutImgPath = imgCutoutEffect.elementPicSource ?: ""
                }
                imgCutoutEffect.cutoutImgPath = cutoutImgPath

            }

            (materialEffect as? EffectSwing)?.apply {
                // The codes 5018 to 5022 build the matching effect class in the when above, which
                // is what these casts rely on. Each typed bean then hands its settings over
                // through setDraftConfig.
                val swingEffect = avuEffect as SwingEffect
                swingEffect.setDraftConfig(this)
            }
            (materialEffect as? EffectPointSwing)?.apply {
                val pointSwingEffect = avuEffect as PointSwingEffect
                pointSwingEffect.setDraftConfig(this)
            }
            (materialEffect as? EffectDistortion)?.apply {
                val distortionEffect = avuEffect as DistortionEffect
                distortionEffect.setDraftConfig(this)
            }
            (materialEffect as? EffectBlink)?.apply {
                val blinkEffect = avuEffect as BlinkEffect
                blinkEffect.setDraftConfig(this)
            }
            // The effect is added only after its parameters and typed settings are filled in.
            addEffect(avuEffect)
        }
    }
}

/**
 * For gradient-colour and curve parameters, builds a GL texture from ticks and stores its id as
 * both value and defaultValStr. Other types are left unchanged. The texture is made in a coroutine
 * launched on the current project's scope, so the value changes after this returns, and not at all
 * when no project is current.
 */
fun updateValue(param: AVUEffectParam) {
    if (param.type == ParamType.GradientColorType) {
        param.ticks?.split(",".toRegex())?.toTypedArray()?.let { charColor ->
            if (charColor.isEmpty()) return@let
            val gradientColor = arrayOfNulls<String>(charColor.size)
            val position = FloatArray(charColor.size)
            // ticks hold comma-separated 'colour:position' pairs, e.g. '#FF0000:0,#0000FF:1' gives
            // colours [#FF0000, #0000FF] and positions [0.0, 1.0]. If the first entry has no ':',
            // the colours stay null and the positions stay 0.
            if (charColor[0].contains(":")) {
                for (i in charColor.indices) {
                    gradientColor[i] = charColor[i].split(":".toRegex()).toTypedArray()[0]
                    position[i] = charColor[i].split(":".toRegex()).toTypedArray()[1].toFloat()
                }
            }
            AVUProject.curProject?.requireScope()?.launch {
                val texture =
                    GLTools.getTextureIdFromGradientColorBmp(gradientColor, position, 0)
                param.value = texture.toString()
                param.defaultValStr = param.value
            }
        }
    } else if (param.type == ParamType.CurveTextureType) {
        //处理曲线
        val rgb = TicksColorCurve.fromParamTicks(param.ticks)
        // Holds 256 RGBA pixels of 4 bytes each, one pixel per input level.
        val mByteBuffer = ByteArray(256*4)
        val rgbPoints = CurveRoule.splineInterpolate(
            TicksColorCurve.floatArrToPoints(rgb.rgb)
        )

        val rPoints = CurveRoule.splineInterpolate(
            TicksColorCurve.floatArrToPoints(rgb.r)
        )

        val gPoints = CurveRoule.splineInterpolate(
            TicksColorCurve.floatArrToPoints(rgb.g)
        )


        val bPoints = CurveRoule.splineInterpolate(
            TicksColorCurve.floatArrToPoints(rgb.b)
        )

        //计算RGB值
        for (i in 0..255) {
            mByteBuffer[i * 4] = (rPoints[i] * rgbPoints[i] / i).toInt().toByte() // R
            mByteBuffer[i * 4 + 1] = (gPoints[i] * rgbPoints[i] / i).toInt().toByte() // G
            mByteBuffer[i * 4 + 2] = (bPoints[i] * rgbPoints[i] / i).toInt().toByte() // B
            mByteBuffer[i * 4 + 3] = 0xFF.toByte() // A
        }
        AVUProject.curProject?.requireScope()?.launch {
            // The bytes are uploaded as a 256 × 1 RGBA texture, and its id is stored as text.
            val textureId =  GLTools.createRGBATexture(0, 256,1, mByteBuffer)
            param.value = textureId.toString()
            param.defaultValStr = param.value
        }
    }
}

/**
 * Copies the whole res/particles asset folder into FileManager.particlesFileDir. An exception is
 * printed and loading carries on.
 */
private fun copyParticlesFileByAssets(fileName: String) {
    try {
        ResourceUtils.copyFileFromAssets("res/particles", FileManager.particlesFileDir)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Copies the draft parameter's fields onto a new AVUEffectParam. A type string missing from
 * paramTypeMap becomes ParamType.Unknown. This runs on coreRender's dispatcher when a current
 * project has one, and on IO otherwise. A missing default_val_str falls back to default_val as
 * text. With isOr set, defaultValStr is overwritten with value, so the draft's current value
 * becomes the default.
 */
suspend fun ECustParam.toEffectParam(isOr: Boolean): AVUEffectParam = withContext(AVUProject.curProject?.coreRender?.dispatcher ?: Dispatchers.IO){
    val param = this@toEffectParam
    val avuParam = AVUEffectParam()
    avuParam.name = param.name
    avuParam.labelName = param.lablename
    avuParam.labelNameEN = param.lablename_en
    avuParam.defaultVal = param.default_val
    avuParam.defaultValStr = param.default_val_str ?: param.default_val.toString()
    avuParam.value = param.value
    avuParam.min = param.min
    avuParam.max = param.max
    avuParam.step = param.step
    avuParam.ticks = param.ticks
    avuParam.snap = param.snap
    avuParam.groupName = param.groupname
    avuParam.isHidden = param.ishidden
    avuParam.type = paramTypeMap[param.type] ?: ParamType.Unknown

    // 处理渐变色
    if (avuParam.type == ParamType.GradientColorType) {
        LogUtils.e("处理渐变色")
        // Same 'colour:position' format as in updateValue, but here the texture is created
        // directly, so its id is already in value when this function returns.
        avuParam.ticks?.split(",")?.toTypedArray()?.also { charColor ->
            if (charColor.isEmpty()) return@also
            val gradientColor = arrayOfNulls<String>(charColor.size)
            val position = FloatArray(charColor.size)
            if (charColor[0].contains(":")) {
                for (i in charColor.indices) {
                    gradientColor[i] = charColor[i].split(":".toRegex()).toTypedArray()[0]
                    position[i] = charColor[i].split(":".toRegex()).toTypedArray()[1].toFloat()
                }
            }
            val texture = GLTools.getTextureIdFromGradientColorBmp(gradientColor, position, 0)
            avuParam.value = texture.toString()
            avuParam.defaultValStr = avuParam.value
        }
    }

    if(isOr){
        avuParam.defaultValStr = avuParam.value
    }
    // Keyframes are attached last, after value and defaultValStr have their final strings.
    avuParam.applyMaterialEffectKeyFrame(this@toEffectParam.keyFrameList)

    return@withContext avuParam
}

/**
 * For each draft keyframe, time is parsed as a float, and text that does not parse counts as 0. A
 * negative time falls back to inTimeS. A keyframe whose time is still negative, or whose value is
 * empty, is skipped. For example, time '-1' with inTimeS '2.5' gives 2500. speedType defaults to 0
 * when it is null or not a number. An exception skips only that one keyframe.
 */
fun AVUEffectParam.applyMaterialEffectKeyFrame(materialKeyFrames: List<EffectKeyFrameBean>?) {
    materialKeyFrames?.forEach { iosKeyFrame ->
        try {
            var time = iosKeyFrame.time.toFloatOrNull() ?: 0f
            if (time < 0) time = iosKeyFrame.inTimeS.toFloatOrNull() ?: 0f
            if (time < 0) return@forEach
            val value = iosKeyFrame.value
            if (value.isNullOrEmpty()) return@forEach
            val timeMs = (time * 1000).toLong()
            val interpolator = getDefaultInterpolator((iosKeyFrame.speedType ?: "0").toIntOrNull() ?: 0)
            this.createKeyFrame(value, timeMs, interpolator)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Canvas codes 0 to 4 map to fixed aspect ratios; any other code gives RATIO_CUSTOMIZE.
 * applyDraftBean shapes the preview from canvasWidth and canvasHeight in every case.
 */
fun getCanvasRatio(type: Int) = when (type) {
    0 -> AVUCanvasConfig.AspectRatio.RATIO_9_16//user_9_16
    1 -> AVUCanvasConfig.AspectRatio.RATIO_16_9//user_16_9
    2 -> AVUCanvasConfig.AspectRatio.RATIO_1_1//user_1_1
    3 -> AVUCanvasConfig.AspectRatio.RATIO_4_3//user_4_3
    4 -> AVUCanvasConfig.AspectRatio.RATIO_3_4//user_3_4
    else -> AVUCanvasConfig.AspectRatio.RATIO_CUSTOMIZE
}

/**
 * 将ios的elementType转为安卓类型
 */
fun getElementType(iosEleType: Int): Int {
    // Codes 0 to 18 and 301 are remapped, and 301 shares 102 with code 1. Any unlisted code is
    // returned unchanged, so -1 in the when only marks the no-match case.
    val type = when (iosEleType) {
        0 -> 100
        1 -> 102
        2 -> 108
        3 -> 104
        4 -> 103
        5 -> 105
        6 -> 101
        7 -> 109
        8 -> 110
        9 -> 111
        10 -> 112
        11 -> 113
        12 -> 114
        13 -> 115
        14 -> 116
        15 -> 117
        16 -> 119
        17 -> 118
        18 -> 120
        301 -> 102
        else -> -1
    }
    return if(type != -1)type else iosEleType
}
