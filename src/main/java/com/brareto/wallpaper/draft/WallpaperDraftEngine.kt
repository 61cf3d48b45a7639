/*
 * Writes and reads a wallpaper project's extra draft data, a wallpaper.json file that sits next to
 * the engine's own IOSDraftTemplate. Saving walks engine.layers depth-first, along with the root
 * light layer's effects and the audio track, builds a WallpaperDraft and writes it with Gson;
 * saveSync also creates or updates the project's entry in the shared draft list. Loading parses
 * that file with a parser that picks each layer's DraftLayer subclass from its type field. It then
 * rebuilds the root group, root filters, layers and audio on the engine, in that order, because
 * later steps reach the root group through engine.getRootGroupEle(). Every outcome is reported
 * through WallpaperDraftAction.
 */
package com.brareto.wallpaper.draft

import android.os.Environment
import android.os.StatFs
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.reflect.TypeToken
import com.syrira.common.draft.DraftUtils.INSTANCE as DraftUtils
import com.syrira.common.draft.VideoDraft
import com.brareto.engine.avu.draft.IExtDraft
import com.brareto.engine.avu.draft.bean.IOSDraftTemplate
import com.brareto.engine.avu.draft.bean.IOSMaterial
import com.brareto.engine.avu.draft.ext.copyFileToResDirRename
import com.brareto.engine.avu.draft.ext.findJsonFile
import com.brareto.engine.avu.draft.ext.getAllElements
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect
import com.brareto.engine.avu.effect.lut.LutEffect
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.EleType
import com.brareto.engine.avu.element.adjust.AVUAdjustLayerElement
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.element.group.AVUQRCodeGroupElement
import com.brareto.engine.base.render.IElementContainer
import com.brareto.utils_standard.util.AppUtils
import com.brareto.utils_standard.util.FileIOUtils
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.SPUtils
import com.brareto.wallpaper.draft.bean.DraftEffect
import com.brareto.wallpaper.draft.bean.DraftForegroundLayer
import com.brareto.wallpaper.draft.bean.DraftLayer
import com.brareto.wallpaper.draft.bean.DraftLayerType
import com.brareto.wallpaper.draft.bean.DraftPicLayer
import com.brareto.wallpaper.draft.bean.WallpaperDraft
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.IWallpaperMaterialEffect
import com.brareto.wallpaper.inter.LayerType
import com.brareto.wallpaper.inter.SourceType
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.inter.impl.LightEffectsLayerImpl
import com.brareto.wallpaper.inter.impl.WallpaperMaskAnimEffectImpl
import com.brareto.wallpaper.inter.impl.WallpaperMaterialEffectImpl
import com.brareto.wallpaper.inter.impl.WallpaperQrMaterialEffectImpl
import com.brareto.wallpaper.inter.impl.WallpaperSupportScaleMaterialEffectImpl
import com.brareto.wallpaper.utils.MathTool
import com.brareto.wallpaper.vm.WallpaperEngineViewModel
import java.io.File
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Both sides use this file name: saveAll writes it directly under canvasConfig.dirPath, while load
 * searches for it under draftPath with findJsonFile.
 */
const val WALLPAPER_DRAFT_NAME = "wallpaper.json"

class WallpaperDraftEngine(val engine: WallpaperEngineViewModel,
                           val action: WallpaperDraftAction) :
    IExtDraft {

    /**
     * Set by load and read by saveAll, so the original version name and original ratio from an
     * earlier draft survive later saves; it stays null until a draft has been loaded.
     */
    var curWallpaperDraft: WallpaperDraft? = null


    /**
     * Runs on the IO dispatcher and writes wallpaper.json first; the draft-list entry is only
     * created or updated once saveAll has returned without throwing.
     */
    override suspend fun saveSync(iosDraftTemplate: IOSDraftTemplate) {
        withContext(Dispatchers.IO) {
            saveAll(iosDraftTemplate)
            saveDraft(iosDraftTemplate)
        }

    }

    /**
     * Writes only wallpaper.json and leaves the shared draft list untouched.
     */
    override suspend fun saveSyncTemp(iosDraftTemplate: IOSDraftTemplate) {
        withContext(Dispatchers.IO) {
            saveAll(iosDraftTemplate)
        }
    }

    /**
     * 保存草稿
     */
    private  suspend fun saveAll(draft: IOSDraftTemplate){
        // A new WallpaperDraft is built on every save, so layers that are no longer in the engine
        // are not carried over from a previously loaded draft.
        val wallpaperDraft = WallpaperDraft()

        //保存根节点id
        wallpaperDraft.rootGroupId = engine.getRootGroupEle().jniUid.toString()
        //保存图层
        engine.layers.forEach { layer ->
            saveLayer(layer , draft, wallpaperDraft)
            // Each layer is written before its sub-layers, so a written parent comes before its
            // children in materialList.
            saveChildLayer(layer,draft,wallpaperDraft)
        }

        //保存根节点滤镜
        engine.lightLayer?.let { layer ->
            layer.animEffects?.forEach { effect ->
                effect?.let {
                    // Only WallpaperMaskAnimEffectImpl entries get a uuid; for any other effect
                    // only the type and preview are kept. addRootEffect matches saved entries to
                    // root-group effects by this uuid.
                    val draftEffect = DraftEffect()
                    draftEffect.effectType = effect.effectId
                    if(effect is WallpaperMaskAnimEffectImpl){
                        draftEffect.uuid = effect.effect.uuid
                    }
                    draftEffect.previewUrl = effect.previewImg
                    wallpaperDraft.rootEffects.add(draftEffect)

                }

            }
        }

        //保存音频
        engine.originAudioPath?.let {
            // The audio track is stored as an extra material of type 300 in the template list, and
            // addAudio finds it again by that type. Times are converted from ms to seconds:
            // musicStart 2500 gives trimIn 2.5, and a 15000 ms project gives outPoint 15.0.
            val audioMaterial = IOSMaterial()
            audioMaterial.materialType = 300
            audioMaterial.inPoint = 0f
            audioMaterial.materialId = UUID.randomUUID().toString()
            audioMaterial.volume = engine.musicVolume
            audioMaterial.outPoint = engine.avuProject.timeController.maxTimeMs / 1000f
            audioMaterial.trimIn = engine.musicStart / 1000f
            audioMaterial.trimOut = engine.musicEnd / 1000f
            audioMaterial.materialPath =
                copyFileToResDirRename(it,draft.canvasConfig.dirPath,"engine.originAudioPath")
            draft.materialList.add(audioMaterial)
            // Links the draft to the audio material through the random id generated above.
            wallpaperDraft.audioId = audioMaterial.materialId
        }


        //移除背景，不生成json中
        val element = draft.materialList.find {
            it.materialType == 0 && it.name == "背景"
        }
        // The material of type 0 named 背景 is taken out of the template list; on load,
        // updateElements removes the matching picture element from the project.
        draft.materialList.remove(element)
        //保存原始版本号
        wallpaperDraft.originalVersionName = curWallpaperDraft?.originalVersionName ?: (AppUtils.getAppVersionName()  + "(" +AppUtils.getAppVersionCode() + ")")
        //保存当前版本号
        wallpaperDraft.lastVersionName = AppUtils.getAppVersionName()
        //保存存储空间信息
        wallpaperDraft.storageSize = getDataDirectory()
        //保存原始比例
        wallpaperDraft.originalRadio = curWallpaperDraft?.originalRadio ?: engine.originRadio
        //保存时长
        wallpaperDraft.duration = engine.avuProject.timeController.maxTimeMs

        //保存json
        val gson = Gson()
        val json = gson.toJson(wallpaperDraft)
        // The file sits directly in the template's directory, which is where the template's own
        // resources are copied.
        FileIOUtils.writeFileFromString(draft.canvasConfig.dirPath + File.separator + WALLPAPER_DRAFT_NAME,json)


    }


    /**
     * 保存子图层
     */
    private suspend fun saveChildLayer(layer: ILayer, draft: IOSDraftTemplate, wallpaperDraft: WallpaperDraft) {
        // Only EffectsLayerImpl has sub-layers, so recursion stops at any other layer type.
        if (layer !is EffectsLayerImpl) {
            return // 如果不是EffectsLayerImpl则直接返回
        }

        // Depth-first: each child is written with its parent's group jniUid as parentMaterialId,
        // followed by its own children, so a grandchild points at its direct parent and not at the
        // top layer.
        layer.subLayers.forEach{ subLayer ->
            val parentElementId = layer.groupElement.jniUid.toString()
            LogUtils.w("保存子节点-${subLayer.groupElement.jniUid},父图层 组节点id:${layer.groupElement.jniUid}")
            saveLayer(subLayer, draft, wallpaperDraft,parentElementId)
            saveChildLayer(subLayer, draft, wallpaperDraft)
        }
    }

    /**
     * 保存图层
     */
    private suspend fun saveLayer(layer: ILayer, draft: IOSDraftTemplate, wallpaperDraft: WallpaperDraft,parentElementId:String? = null) {
        // A group jniUid of -1 writes nothing for this layer.
        if(layer.groupElement.jniUid == -1){
            return
        }
        // Only Effects and Foreground layers are stored, as DraftPicLayer and
        // DraftForegroundLayer; any other type returns here.
        val draftLayer = when (layer.type) {
            LayerType.Effects -> {
                DraftPicLayer()
            }

            LayerType.Foreground -> {
                DraftForegroundLayer()
            }

            else -> {
                null
            }
        } ?: return

        // Null for top-level layers; addLayers treats a null, empty or root-jniUid parent as top
        // level.
        draftLayer.parentMaterialId = parentElementId


        // The template must already contain a material whose id is this group's jniUid as a
        // string; otherwise the layer is left out of the draft.
        val material = draft.materialList.find {
            it.materialId == layer.groupElement.jniUid.toString()
        } ?: return
        draftLayer.materialId = material.materialId
        val previewImg = layer.previewImg

        // A remote preview URL is stored as it is; a local preview file goes through
        // copyFileToResDirRename into the draft directory, and the returned value is stored.
        if (previewImg?.startsWith("http://") == true || previewImg?.startsWith("https://") == true) {
            draftLayer.previewUrl = previewImg
        } else {
            previewImg?.let {
                draftLayer.previewUrl = copyFileToResDirRename(it,draft.canvasConfig.dirPath,"iLayer.previewImg")
            }
        }


        // isSupportMask is copied only when the layer is IWallpaperMaterialEffect and the draft
        // entry is a foreground layer.
        if (layer is IWallpaperMaterialEffect && draftLayer is DraftForegroundLayer) {
                draftLayer.isSupportMask = layer.isSupportMask
        }

        // These flags are restored onto the rebuilt layer by addLayers.
        draftLayer.groupType = layer.groupType
        draftLayer.isGroup = layer.isGroup
        draftLayer.isBoundChildLayer = layer.isBoundChildLayer
        draftLayer.canCheck = layer.canCheck

        LogUtils.w("保存layers,materialId：${material.materialId}")

        wallpaperDraft.materialList.add(draftLayer)

    }


    override suspend fun saveSuccess() {
        action.saveSuccess()
    }

    /**
     * 保存到草稿箱
     */
    private  fun saveDraft(draft: IOSDraftTemplate){
        // Entries are matched on spName equal to the project's draftName. A null list or no match
        // creates a preference store under that name holding "{}" plus a new shareable entry. A
        // match only gets its cover and duration refreshed, and then the whole list is written
        // back through resetDraft.
        val list = DraftUtils.getDraftList()
        val videoDraft = list?.find { it.spName == engine.avuProject.draft.draftName }
         if (videoDraft == null) {
            val sp = SPUtils.getInstance(engine.avuProject.draft.draftName);
            sp.put(engine.avuProject.draft.draftName, "{}");
             val draftItem =  VideoDraft();
             draftItem.name = "魔兔_${engine.avuProject.draft.draftName}"
             draftItem.type = VideoDraft.Type.VIDEO_WALLPAPER;
             draftItem.coverImgPath = draft.canvasConfig.coverImgPath;
             draftItem.spName = engine.avuProject.draft.draftName;
             // Seconds as a float; for example, 15000 ms gives 15.0.
             draftItem.durationS = engine.avuProject.timeController.maxTimeMs / 1000f;
             draftItem.isCanShare = true;
             DraftUtils.addDraft(draftItem)
        }else{
            videoDraft.coverImgPath = draft.canvasConfig.coverImgPath
            videoDraft.durationS = engine.avuProject.timeController.maxTimeMs / 1000f
            DraftUtils.resetDraft(list)
        }

    }


    /** 读取草稿 */
    override suspend fun load(iosDraftTemplate: IOSDraftTemplate, draftPath: String) {
        // The whole load runs on the IO dispatcher. A missing or unreadable JSON file reports
        // loadFail and returns before loadSuccess.
        withContext(Dispatchers.IO) {
            LogUtils.w("开始加载外置草稿")
            val task = findJsonFile(WALLPAPER_DRAFT_NAME,draftPath)
            if(task == null){
                loadFail("找不到JSON文件 $draftPath wallpaper.json")
                return@withContext
            }
            val json = FileIOUtils.readFile2String(task)
            if(json == null){
                loadFail("JSON 文件为空 $task")
                return@withContext
            }

            // The custom parser is needed so that materialList entries become DraftPicLayer or
            // DraftForegroundLayer instead of the base DraftLayer; the result is kept in
            // curWallpaperDraft for later saves.
            curWallpaperDraft = getDraftParser().fromJson(json, WallpaperDraft::class.java)
            curWallpaperDraft?.apply {
                LogUtils.w("addRootGroup")
                // The root group has to be set first, because addRootEffect and the layer parent
                // lookup both go through engine.getRootGroupEle(). On failure, addRootGroup has
                // already reported loadFail, so loadSuccess is skipped.
                if(!addRootGroup(this,iosDraftTemplate)){
                    return@withContext
                }
                LogUtils.w("addRootGroup：Success")
                addRootEffect(this,iosDraftTemplate)



                // getAllElements fills this from the project's elements, and addLayers matches
                // draft material ids against it by uuid.
                val allElements = CopyOnWriteArrayList<AVUElement<*, *>>()
                getAllElements(allElements,engine.avuProject.getElements())
                // Runs before layers and audio are rebuilt; allElements is not collected again
                // afterwards.
                updateElements(allElements)
                addLayers(allElements,this,iosDraftTemplate,draftPath)
                addAudio(iosDraftTemplate,draftPath)

                // 确保比例一致
                var originalRadio = this.originalRadio
                // A draft saved without a duration loads as 15000 ms.
                engine.durationMs = this.duration ?: 15000
                // 如果 draft 中没有保存 originalRadio，提供一个默认值
                if (originalRadio.isNullOrEmpty()) {
                    // 从画布配置中获取比例作为后备方案
                    val canvasWidth = iosDraftTemplate.canvasConfig.canvasWidth
                    val canvasHeight = iosDraftTemplate.canvasConfig.canvasHeight
                    // Both sides are divided by the same value from MathTool.gcd. With 120 for
                    // 1080x1920, this gives "9:16". A zero or negative canvas side leaves the
                    // ratio null.
                    originalRadio = if (canvasWidth > 0 && canvasHeight > 0) {
                        val gcd = MathTool.gcd(canvasWidth, canvasHeight)
                        "${canvasWidth / gcd}:${canvasHeight / gcd}"
                    } else {
                        null
                    }
                }
                // This is the saved ratio, the ratio derived from the canvas, or null.
                engine.originRadio = originalRadio
            }
            action.loadSuccess()
        }

    }


    /**
     * Builds a new parser on each call. The adapter registered for DraftLayer reads the type
     * field: 0 (PIC) gives DraftPicLayer, 1 (FOREGROUND) gives DraftForegroundLayer, and a missing
     * field or any other value, such as 2 for SOUND, gives DraftPicLayer. Subclasses are
     * deserialized through the context by their own class, so this adapter is not re-entered for
     * the same object, only for nested DraftLayer elements such as those in
     * DraftPicLayer.effectList.
     */
    fun getDraftParser(): Gson{
        return  GsonBuilder()
            .registerTypeAdapter(object : TypeToken<DraftLayer>() {}.type, JsonDeserializer { json, typeOfT, context ->
                val draftLayer = if (json.asJsonObject.has("type")) {
                    val type = json.asJsonObject.get("type").asInt
                    when (type) {
                        DraftLayerType.PIC.id -> context.deserialize<DraftPicLayer>(json, DraftPicLayer::class.java)
                        DraftLayerType.FOREGROUND.id -> context.deserialize<DraftForegroundLayer>(json, DraftForegroundLayer::class.java)
                        else -> context.deserialize<DraftPicLayer>(json, DraftPicLayer::class.java)
                    }
                } else {
                    context.deserialize<DraftPicLayer>(json, DraftPicLayer::class.java)
                }
                draftLayer
            })
            .create()
    }
    /**
     * Removes the first picture element named 背景 from the project, matching saveAll, which drops
     * that material before writing; nothing happens when no such element exists.
     */
    fun updateElements(allElements: List<AVUElement<*,*>>)  {
        allElements.find {
            it.elementData.elementType == EleType.PIC.id  && it.elementData.name == "背景"
        }?.apply {
            engine.avuProject.removeElement(this)
        }
    }

    /**
     * Chooses the root group by where the draft came from. For an android draft it is the element
     * whose uuid equals the saved rootGroupId. For any other os it is the element whose uuid
     * equals the first template material's id, or any group element when the template has no
     * materials. The match is cast to AVUGroupElement, marked boundIsReal = false and passed to
     * initRootGroupSync. With no match, loadFail is reported and false is returned.
     */
    private suspend fun addRootGroup(wallpaperDraft: WallpaperDraft, avuDraft: IOSDraftTemplate) : Boolean {


        //android草稿
        if(avuDraft.system.os == "android"){
            val rootGroupEle = engine.avuProject.getElements().find {
                it.elementData.uuid == wallpaperDraft.rootGroupId
            } ?: run {
                loadFail("解析资源出错")
                return false
            }

            rootGroupEle.boundIsReal = false
            engine.initRootGroupSync(rootGroupEle as AVUGroupElement)
        }else{

            //如果是IOS草稿
            if(avuDraft.materialList.isNotEmpty()){
                val rootGroupEle = engine.avuProject.getElements().find {
                    it.elementData.uuid == avuDraft.materialList[0].materialId
                } ?: run {
                    loadFail("解析资源出错")
                    return false
                }
                rootGroupEle.boundIsReal = false
                engine.initRootGroupSync(rootGroupEle as AVUGroupElement)
            }else {
                //如果没有rootGroupEle，如果有混合图层，那么可以随便找一个组
                val rootGroupEle = engine.avuProject.getElements().find {
                    it is AVUGroupElement
                }?:run {
                    loadFail("解析资源出错")
                    return false
                }
                rootGroupEle.boundIsReal = false
                engine.initRootGroupSync(rootGroupEle as AVUGroupElement)
            }
        }


        return true
    }

   /**
    * Recreates the root light layer at the GL viewport size, using 1080 for each missing side, and
    * then restores root effects in their saved order so that filters are re-added in adjustment
    * order. A matching LutEffect is removed from the root group and re-applied through
    * engine.addFilter, but only when both its texture and its strength exist. A matching
    * DynamicParameterEffect is wrapped in WallpaperMaskAnimEffectImpl and appended to the light
    * layer's animEffects.
    */
   fun addRootEffect(wallpaperDraft: WallpaperDraft,avuDraft: IOSDraftTemplate) {
        //实例化根节点滤镜


        val width = engine.avuProject.avuContainerView?.glSurface?.viewport?.width ?: 1080
        val height = engine.avuProject.avuContainerView?.glSurface?.viewport?.height ?: 1080
        engine.lightLayer = LightEffectsLayerImpl(elementWidth = width, elementHeight = height, parentElement = engine.getRootGroupEle(), avuProject = engine.avuProject)
        //读取滤镜,保证调节顺序
        wallpaperDraft.rootEffects.forEach { effect ->
            effect?.apply {
                val rootEffect = engine.getRootGroupEle().elementData.effects.find {
                    this.uuid == it.uuid
                }
                rootEffect?.let {
                    if(it is LutEffect){
                        engine.getRootGroupEle().removeEffect(it)
                        it.getLookupTexture()?.let { texture ->
                            it.getLutStrength()?.let { lutStrength ->
                                engine.addFilter(texture, lutStrength, null)
                            }
                        }

                    }else if(it is DynamicParameterEffect){
                        engine.lightLayer?.animEffects?.add(
                            WallpaperMaskAnimEffectImpl(
                            it.effectType,
                            it.effectLabel,
                            null,
                            engine.avuProject,
                            engine.getRootGroupEle(),
                            null,
                            null,
                            this.previewUrl,
                            it,
                            true
                        ))
                    }

                }
            }

        }



         //根节点滤镜
        val rootFilter = avuDraft.materialList.find {
            engine.getRootGroupEle().elementData.uuid == it.materialId
        }
        // Second pass for LUTs recorded in the template itself. The material whose id equals the
        // root group's uuid may carry lutInfo, and a root effect with that uuid that is a
        // LutEffect gets the same remove-and-re-add handling as above.
        rootFilter?.let {
            rootFilter.lutInfo?.let {
                val effect = engine.getRootGroupEle().elementData.effects.find {
                    rootFilter.lutInfo.uuid == it.uuid
                }
                if(effect is LutEffect){
                    engine.getRootGroupEle().removeEffect(effect)
                    effect.getLookupTexture()?.let {
                        effect.getLutStrength()?.let { lutStrength ->
                            engine.addFilter(it, lutStrength, null)
                        }
                    }
                }
            }
        }


    }


    /**
     * Rebuilds engine.layers from the saved entries in two passes. First, each entry is matched to
     * an element by uuid and to a template material by id, and getLayer builds the layer; entries
     * it returns null for are dropped. Non-effect layers and top-level effect layers go straight
     * into engine.layers, while effect layers with another parent wait. Second, each waiting layer
     * is attached to the layer whose group uuid equals its parentUid, searching engine.layers
     * first and then the waiting list.
     */
    fun addLayers(allElements: List<AVUElement<*,*>>,wallpaperDraft: WallpaperDraft,avuDraft: IOSDraftTemplate,draftPath: String)  {
        //所有子图层先加到这个列表中，等待父亲图层的添加
        val waitingAddList = mutableListOf<EffectsLayerImpl>()
        wallpaperDraft.materialList.forEach { layer ->
            LogUtils.w("读取layers,materialId：${layer.materialId},父节点:${layer.parentMaterialId}")
            val avuElement = allElements.find {
                layer.materialId == it.elementData.uuid
            }
            val iosMaterial = avuDraft.materialList.find {
                it.materialId == layer.materialId
            }
            val ILayer = getLayer(layer,avuElement,iosMaterial,draftPath)
            if(ILayer != null){
                ILayer.isGroup = layer.isGroup
                // A missing groupType becomes -1.
                ILayer.groupType = layer.groupType?:-1
                ILayer.isBoundChildLayer = layer.isBoundChildLayer
                ILayer.canCheck = layer.canCheck
                if (ILayer is EffectsLayerImpl) {
                    // Top level means there is no parent id or the parent id equals the root
                    // group's jniUid as a string.
                    if (layer.parentMaterialId.isNullOrEmpty() || layer.parentMaterialId == engine.getRootGroupEle().jniUid.toString()) {
                        engine.layers.add(ILayer)
                    }else{
                        waitingAddList.add(ILayer)
                    }
                }else{
                    engine.layers.add(ILayer)
                }

            }

        }
        //父亲图层处理
        waitingAddList.forEach {
            //在已添加的图层中查找父图层
            val parentLayer = engine.layers.find { layer ->
                it.parentUid == layer.groupElement.elementData.uuid

            }
            // The found parent is marked as a group and gains this layer as a sub-layer; the link
            // is set in both directions.
            if(parentLayer is EffectsLayerImpl ){
                parentLayer.isGroup = true
                parentLayer.addSubLayer(it)
                it.parentLayer = parentLayer
            }else{
                //去waitingAddList下找父节点
                val waitParentLayer = waitingAddList.find { layer ->
                    it.parentUid == layer.groupElement.elementData.uuid

                }
                // A parent that is itself still waiting can adopt the child and later join its own
                // parent. When no parent is found anywhere, the child is added as a top-level
                // layer instead.
                if(waitParentLayer != null){
                    waitParentLayer.isGroup = true
                    waitParentLayer.addSubLayer(it)
                    it.parentLayer = waitParentLayer
                }else{
                    engine.layers.add(it)
                }
            }

        }

    }

    /**
     * Uses the type-300 material that saveAll adds and converts seconds to milliseconds, so trimIn
     * 2.5 gives 2500. The file path is draftPath joined to materialPath with "/". Without such a
     * material, setAudio is not called.
     */
    private suspend fun addAudio(avuDraft: IOSDraftTemplate,draftPath: String)  {
        //读取音频
        avuDraft.materialList.find {
            it.materialType == 300
        }?.apply {
            engine.setAudio(
                (this.trimIn * 1000).toLong(),
                (this.trimOut * 1000).toLong(),
                this.volume,
                null,
                "${draftPath}/${this.materialPath}",
                null)

        }
    }



    /**
     * Picks the layer class from the element's type. A null element or an unhandled type returns
     * null, so addLayers skips that entry. Each branch casts the element to the class its type
     * implies: GROUP to AVUGroupElement, ADJUST to AVUAdjustLayerElement and QR to
     * AVUQRCodeGroupElement. isSupportMask is copied only from DraftForegroundLayer entries.
     */
    private fun getLayer(ILayer: DraftLayer,avuElement: AVUElement<*,*>?,iosMaterial: IOSMaterial?,draftPath: String) : ILayer? {

        return when (avuElement?.elementData?.elementType) {
            EleType.GROUP.id -> {
                if (avuElement?.elementData?.name == "AE组"){
                    // A group named AE组 becomes a material effect layer whose type and name come
                    // from the template material's first effect; the type is 0 when there is no
                    // such effect.
                    val effectType = iosMaterial?.effectList?.getOrNull(0)?.effectType ?: 0
                    val effectName = iosMaterial?.effectList?.getOrNull(0)?.effectName

                    val avuGroupMaterialEffectImpl = WallpaperSupportScaleMaterialEffectImpl(
                        ILayer.previewUrl,
                        effectType,
                        effectName,
                        null,
                        engine.getRootGroupEle(),
                        engine.avuProject,
                        null,
                        null,
                        avuElement as AVUGroupElement
                    )
                    if (ILayer is DraftForegroundLayer) {
                        avuGroupMaterialEffectImpl.isSupportMask = ILayer.isSupportMask
                    }
                    return avuGroupMaterialEffectImpl
                }else{
                    // 获取真实父节点
                    val pLayer = if(ILayer.parentMaterialId.isNullOrEmpty()){
                        engine.getRootGroupEle()
                    } else {
                        val id = ILayer.parentMaterialId?.toIntOrNull() ?: -1
                        if(id == -1){
                            //顶层图层的父节点
                            engine.getRootGroupEle()
                        } else {
                            val element = findElement(engine.getRootGroupEle(), id)
                            if(element == null){
                                engine.getRootGroupEle()
                            } else {
                                // 如果元素存在，进一步判断类型
                                when (element) {
                                    is AVUGroupElement -> {
                                        val elements = element.getElements()
                                        // 如果elements[0]是AVUGroupElement，使用它；否则使用rootGroupEle
                                        if (elements.getOrNull(0) is AVUGroupElement) {
                                            elements[0] as AVUGroupElement
                                        } else {
                                            engine.getRootGroupEle()
                                        }
                                    }

                                    else -> engine.getRootGroupEle()
                                }
                            }
                        }
                    }
                    LogUtils.w("生成EffectsLayer,父节点:${pLayer.jniUid}")
                    // A remote previewImg URL is kept as is; any other is resolved against draftPath
                    // and becomes an empty string when that file does not exist. A group named "图片组" gets SourceType.PIC; any other
                    // group gets SourceType.GROUP.
                    return EffectsLayerImpl(engineViewModel = engine,
                        elementWidth = engine.avuProject.avuContainerView?.glSurface?.viewport?.width ?: 1080,
                        elementHeight = engine.avuProject.avuContainerView?.glSurface?.viewport?.height ?: 1080,
                        parentElement = pLayer as AVUGroupElement,
                        avuProject = engine.avuProject,
                        sourceType = if (avuElement?.elementData?.name == "图片组") SourceType.PIC else SourceType.GROUP,
                        previewImg = ILayer.previewUrl?.takeIf { it.startsWith("http://") || it.startsWith("https://") }
                            ?: "$draftPath${File.separator}${ILayer.previewUrl}".takeIf { FileUtils.isFileExists(it) }
                            ?: "",
                        defaultGroupElement = avuElement as AVUGroupElement,
                        parentUid = ILayer.parentMaterialId
                    )
                }
            }


            // Adjustment layers get effect type 0 and take the element's name as their label.
            EleType.ADJUST.id -> {
                val avuLayerMaterialEffectImpl =WallpaperMaterialEffectImpl(
                    ILayer.previewUrl,
                    0,
                    avuElement?.elementData?.name,
                    null,
                    engine.getRootGroupEle(),
                    engine.avuProject,
                    null,
                    null,
                    avuElement as AVUAdjustLayerElement
                )
               if(ILayer is DraftForegroundLayer){
                   avuLayerMaterialEffectImpl.isSupportMask = ILayer.isSupportMask
               }
                avuLayerMaterialEffectImpl
            }
            // QR layers get effect type 0 and the element's name, with the QR group element passed
            // as their element.
            EleType.QR.id -> {
                val wallpaperQrMaterialEffectImpl =WallpaperQrMaterialEffectImpl(
                    ILayer.previewUrl,
                    null,
                    0,
                    avuElement?.elementData?.name,
                    null,
                    engine.getRootGroupEle(),
                    engine.avuProject,
                    false,
                    null,
                    null,
                    avuElement as AVUQRCodeGroupElement
                )
                if(ILayer is DraftForegroundLayer){
                    wallpaperQrMaterialEffectImpl.isSupportMask = ILayer.isSupportMask
                }
                wallpaperQrMaterialEffectImpl
            }

            else -> {
                null
            }
        }

    }



    /**
     * Depth-first, pre-order search by jniUid through nested containers: each element is tested
     * before its children, and the first match is returned. -1 is the value getLayer uses for a
     * missing or non-numeric id, and it returns null at once.
     */
    private fun findElement(container: IElementContainer<AVUElement<*,*>>, id: Int): AVUElement<*,*>? {
        if (id == -1) return null

        for (e in container.getElements()) {
            if (e.jniUid == id) {
                return e
            }

            if (e is IElementContainer<*>) {
                val found = findElement(e as IElementContainer<AVUElement<*,*>> , id)
                if (found != null) {
                    return found
                }
            }
        }

        return null
    }


    override fun clear() {

    }

    /**
     * Also used by addRootGroup when no root group can be found.
     */
    override suspend fun loadFail(msg: String) {
        action.loadFailed(msg)
    }

    override fun loadProgress(progress: Float) {
        action.loadProgress(progress)
    }

    override fun delete() {

    }

    /**
     * Reports the data partition's free and total space as "free/total" in whole MB. Bytes are
     * divided by 1024 twice using integer division, so 3,221,225,472 free bytes show as 3072MB and
     * any partial megabyte is dropped.
     */
    fun getDataDirectory(): String {
        val stat = StatFs(Environment.getDataDirectory().path)
        val blockSize = stat.blockSizeLong
        val totalSize = stat.blockCountLong * blockSize
        val availableSize = stat.availableBlocksLong * blockSize

        val totalSizeMB = totalSize / 1024 / 1024
        val availableSizeMB = availableSize / 1024 / 1024

        return "${availableSizeMB}MB/${totalSizeMB}MB"
    }


}
