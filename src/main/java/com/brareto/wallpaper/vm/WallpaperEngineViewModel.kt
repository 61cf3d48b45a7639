/*
 * Holds the editing state of a layered wallpaper project on top of BaseEngineViewModel: the
 * ordered list of top-level layers, an optional light layer, background audio, and the effects
 * attached to each layer. UI code calls the create, copy, replace, merge, split and remove methods
 * here. Most of them update layers (or a parent's subLayers), mirror the change in the render
 * tree, and call refreshLayerCount so that layerCount stays current. Effect resources come through
 * downloadIfNeed, which reuses an unpacked cache folder per effect id and tracks versions in
 * SPUtils; suspendDownload turns the callback-based download into a suspend call. Background music
 * runs on a MediaPlayer that follows the project's timeController listeners, and setAudio waits
 * until initEngine has set that player up.
 */
package com.brareto.wallpaper.vm

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaPlayer
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import com.google.gson.Gson
import com.brareto.utils_standard.util.SPUtils
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ModuleProvider
import com.brareto.architecture.provider.ProviderManager
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.effect.blink.BlinkEffect
import com.brareto.engine.avu.effect.depth_img.DepthEffect
import com.brareto.engine.avu.effect.super_distortion.PointSwingEffect
import com.brareto.engine.avu.effect.super_distortion.def.DistortionEffect
import com.brareto.engine.avu.effect.swing.SwingEffect
import com.brareto.engine.avu.effect.waitEffectCreated
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.element.waitJniIdCreated
import com.brareto.engine.avu.engine.AVUProjectConfig
import com.brareto.network.optional.transmit.DownloadManager
import com.brareto.network.optional.transmit.DownloadRequest
import com.brareto.network.optional.transmit.TransmitCallback
import com.brareto.provider.center.wallpaper.WallpaperAppProvider
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.ImageUtils
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.utils_standard.util.Utils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.base.event
import com.brareto.wallpaper.bean.TreeElement
import com.brareto.wallpaper.inter.BaseEngineViewModel
import com.brareto.wallpaper.inter.IEffectsLayer
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.inter.IWallpaperEngine
import com.brareto.wallpaper.inter.IWallpaperMaterialEffect
import com.brareto.wallpaper.inter.SourceType
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.inter.impl.LightEffectsLayerImpl
import com.brareto.wallpaper.inter.impl.WallpaperMaskAnimEffectImpl
import com.brareto.wallpaper.inter.impl.WallpaperMaterialEffectImpl
import com.brareto.wallpaper.inter.impl.WallpaperSupportScaleMaterialEffectImpl
import com.brareto.wallpaper.ui.dialog.bound.bean.BoundBean
import com.brareto.wallpaper.ui.dialog.bound.bean.BoundDetailBean
import com.brareto.wallpaper.utils.FileManager
import com.brareto.wallpaper.vm.step.StepViewModel
import com.brareto.wallpaper.vm.step.type.LayerStep
import com.brareto.wallpaper.vm.step.type.MultiStep
import com.valtara.time3d.render.GLSDKInterface
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.json.JSONObject

class WallpaperEngineViewModel : BaseEngineViewModel(), IWallpaperEngine {

    /**
     * Trimmed copy of the audio. The play listener pauses or seeks the player only while this is
     * non-empty, but the player itself is loaded with originAudioPath.
     */
    var musicPath: String? = null
    /**
     * Untrimmed source audio that setAudio loads into mediaPlayer. While it is empty, the position
     * poll slows to once a second and the progress listener does nothing.
     */
    var originAudioPath: String? = null
    /**
     * Trim bounds in milliseconds within originAudioPath. The player seeks to musicStart on each
     * loop, and getMusicPath divides both bounds by 1000 to pass seconds to FFmpeg. A musicEnd of
     * 0 turns off the near-end loop check in the progress listener.
     */
    var musicStart: Long = 0L
    var musicEnd: Long = 0L
    /**
     * Applied to both channels when the player is prepared; setAudio leaves it unchanged when it
     * is passed -1.
     */
    var musicVolume: Float = 1.0f
    var originRadio: String? = null
    var durationMs: Long? = null
    /**
     * While true, the timeline returning to 0 does not restart the music from musicStart.
     */
    var isCreateVideo: Boolean = false
    /**
     * Drawable id for the play button. The timeline's play listener switches it with postValue, so
     * it can be updated off the main thread.
     */
    var playBtn = MutableLiveData(R.drawable.wallpaper_play)
    var backgroundColor = Color.parseColor("#000000")
    /**
     * Count computed by refreshLayerCount and written from a main-dispatcher coroutine.
     */
    val layerCount: MutableLiveData<Int> = MutableLiveData(0)
    var showLayerLimitTip = MutableLiveData(false)
    var appInitConfigJsonObject: JSONObject? = null
    val layerLimit: MutableLiveData<Int> = MutableLiveData(0)
    val showPicRemove: MutableLiveData<Int> = MutableLiveData(0)
    val showPicFix: MutableLiveData<Int> = MutableLiveData(0)
    val funADV: MutableLiveData<Int> = MutableLiveData(0)
    val skySegment: MutableLiveData<Int> = MutableLiveData(0)
    val photo3d: MutableLiveData<Int> = MutableLiveData(0)

    var isAutoSaving = MutableLiveData(false)

    /**
     * Receives undo steps. It must be assigned before createEffectsLayer(content, sourceType)
     * runs, because that overload records a step on it and an unassigned lateinit throws.
     */
    lateinit var stepViewModel: StepViewModel
    var isEngineInit = false
    /**
     * Set at the end of initMediaPlayer. setAudio yields in a loop until this is true, so it stays
     * suspended until the engine has been initialised.
     */
    private var initPlayerFinish = false
    var mediaPlayer: MediaPlayer? = null
    /**
     * Top-level layers in display order. moveLayerToIndex keeps this order matching the children
     * of getRootGroupEle(). CopyOnWriteArrayList lets the forEach loops here run while other
     * coroutines add or remove layers; each loop sees a snapshot.
     */
    override val layers: CopyOnWriteArrayList<ILayer> = CopyOnWriteArrayList()
    /**
     * Created by the first createLightEffectsLayer call and reused after that. showLayer and
     * showAll toggle its animEffects instead of its group element.
     */
    override var lightLayer: LightEffectsLayerImpl? = null

    /**
     * Group that showLayer last entered; cleared when the view returns to the root group.
     */
    private var currentGroup: EffectsLayerImpl? = null

    var selectedResolution: Int = 1
    var selectedFps: Int = 1
    var selectedDuration: Int = 6

    /**
     * A VIDEO value is rejected with a toast and the previous value stays in place; any other
     * value is passed to the base class.
     */
    override var sourceType: SourceType
        get() = super.sourceType
        set(value) {
            if (value == SourceType.VIDEO) {
                ToastUtils.showShort("暂不支持导入视频素材")
                return
            }
            super.sourceType = value
        }

    /**
     * Order matters here. super.initEngine must set up avuProject before initMediaPlayer attaches
     * listeners to its timeController. The background colour is then read back from the loaded
     * project config.
     */
    override suspend fun initEngine(config: AVUProjectConfig, lifecycleOwner: LifecycleOwner) {
        super.initEngine(config, lifecycleOwner)
        isEngineInit = true
        initMediaPlayer()
        backgroundColor = avuProject.config.backgroundColor
    }

    /**
     * Creates the player and ties it to the timeline in three parts: a polling coroutine that
     * caches the player position, a progress listener that loops the trimmed section, and a play
     * listener that mirrors play and pause. Each call adds another set of listeners; initEngine
     * calls it once.
     */
    private fun initMediaPlayer() {
        mediaPlayer = MediaPlayer()
        mediaPlayer?.isLooping = false
        // Runs for the life of viewModelScope on the IO dispatcher. It reads currentPosition every
        // 100 ms while audio is set and only rechecks every 1000 ms otherwise. An exception from
        // the player while reading the position is printed and the loop continues.
        viewModelScope.launch(Dispatchers.IO) {
            delay(mediaPlayerCheckTimeInterval)
            while (true) {
                if (originAudioPath.isNullOrEmpty()) {
                    mediaPlayerCheckTimeInterval = 1000L
                } else {
                    mediaPlayerCheckTimeInterval = 100L
                    try {
                        mediaCurrentPosition = mediaPlayer?.currentPosition
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                delay(mediaPlayerCheckTimeInterval)
            }
        }
        // Fires on timeline progress but acts only while the timeline is playing and audio is set.
        // A progress value of exactly 0 marks a timeline restart.
        avuProject.timeController.addProgressListener {
            if (avuProject.timeController.isPlaying && !originAudioPath.isNullOrEmpty()) {
                if (it == 0f) {
                    // 循环处理
                    if (!isCreateVideo) {
                        mediaPlayer?.seekTo(musicStart.toInt())
                        mediaPlayer?.start()
                    }
                }
                // Loops the music on its own once the cached position is within 20 ms of musicEnd.
                // Example: with musicStart 2000 and musicEnd 8000, a cached position of 7985 is at
                // least 7980, so the player jumps back to 2000. The position comes from the
                // polling coroutine, so it can lag by up to one poll interval.
                mediaCurrentPosition?.let { position ->
                    val end = if (musicEnd > 0) musicEnd else null
                    end?.let {
                        if (position >= musicEnd - 20) {
                            mediaPlayer?.seekTo(musicStart.toInt())
                            mediaPlayer?.start()
                        }
                    }
                }
            }
        }
        // On play, maps the timeline time into the trimmed span so the audio lines up with the
        // visuals. Example: preTime 7000 with musicStart 2000 and musicEnd 5000 gives 7000 % 3000
        // = 1000, so the player seeks to 3000. The play button drawable is updated whether or not
        // music is set.
        avuProject.timeController.addPlayListener { isPlaying, preTime ->
            if (!musicPath.isNullOrEmpty()) {
                if (!isPlaying) {
                    mediaPlayer?.pause()
                } else {
                    val position = (preTime % (musicEnd - musicStart))
                    mediaPlayer?.seekTo((position + musicStart).toInt())
                    mediaPlayer?.start()
                }
            }
            if (!isPlaying) {
                playBtn.postValue(R.drawable.wallpaper_play)
            } else {
                playBtn.postValue(R.drawable.wallpaper_pause)
            }
        }
        initPlayerFinish = true
    }

    /**
     * Stores the new trim settings, copies the source file into the external cache dir, and loads
     * originAudioPath into the shared mediaPlayer. When no cut file is given, playback is stopped
     * and getMusicPath creates one with FFmpeg before the player is touched. The player is reset
     * even when originAudioPath is null or not a file; in that case it is left without a data
     * source.
     */
    suspend fun setAudio(
        trimStart: Long,
        trimEnd: Long,
        volume: Float,
        audioName: String?,
        originAudioPath: String?,
        cutAudioPath: String?
    ) {
        this.musicPath = cutAudioPath
        this.originAudioPath = originAudioPath
        if (volume != -1f) musicVolume = volume
        this.musicStart = trimStart
        this.musicEnd = trimEnd

        originAudioPath?.let {
            FileUtils.copy(
                it,
                Utils.getApp().externalCacheDir?.absolutePath + "/" + FileUtils.getFileName(it)
            )
            if (musicPath == null) {
                stopPlay()
                getMusicPath()
            }
        }

        // 等待音乐初始化
        while (!initPlayerFinish) {
            // Suspends cooperatively until initMediaPlayer has finished, so the reset below runs
            // on a player that has already been created and wired to the timeline.
            yield()
        }
        mediaPlayer?.reset()
        // Only an existing regular file is loaded. prepare runs synchronously on the calling
        // coroutine's thread.
        val path = originAudioPath?.let { name ->
            if (FileUtils.isFileExists(name) && FileUtils.isFile(name)) {
                name
            } else {
                null
            }
        }
        path?.let {
            mediaPlayer?.setDataSource(it)
            mediaPlayer?.setVolume(musicVolume, musicVolume)
            mediaPlayer?.prepare()
        }
    }

    /**
     * Creates the light layer on the first call and passes the same instance to createSuccess on
     * every later call, so width and height only matter the first time.
     */
    override fun createLightEffectsLayer(
        width: Int,
        height: Int,
        createSuccess: (IEffectsLayer) -> Unit
    ) {
        if (lightLayer == null) {
            lightLayer = LightEffectsLayerImpl(
                width,
                height,
                getRootGroupEle(),
                avuProject
            )
        }
        lightLayer?.let { createSuccess(it) }
    }

    /**
     * Appends the new layer to the top-level list and updates the count before createSuccess runs.
     * Unlike the text overload below, it records no undo step.
     */
    override fun createEffectsLayer(
        width: Int,
        height: Int,
        filePath: String,
        sourceType: SourceType,
        createSuccess: (IEffectsLayer) -> Unit
    ) {
        val effectsLayer = EffectsLayerImpl(
            this,
            width,
            height,
            getRootGroupEle(),
            avuProject,
            sourceType,
            filePath,
        )
        layers.add(effectsLayer)
        refreshLayerCount()
        createSuccess.invoke(effectsLayer)
    }

    /**
     * Builds a text layer with zero size and no file path, records an Add step on stepViewModel,
     * and returns the layer synchronously.
     */
    override fun createEffectsLayer(content: String, sourceType: SourceType): IEffectsLayer {
        val effectsLayer = EffectsLayerImpl(
            this,
            0,
            0,
            getRootGroupEle(),
            avuProject,
            sourceType,
            "",
            textContent = content
        )
        layers.add(effectsLayer)
        stepViewModel.remark(LayerStep(effectsLayer, LayerStep.Type.Add))
        refreshLayerCount()
        return effectsLayer
    }

    /**
     * Returns whether playback had to be stopped, so callers such as removeLayer can resume it
     * only in that case.
     */
    fun stopPlayIfNeed(): Boolean {
        var wasPlay = false
        if (avuProject.timeController.isPlaying) {
            stopPlay()
            wasPlay = true
        }
        return wasPlay
    }

    /**
     * The copy is created with a null parent element and given the source's parentLayer, then
     * appended to the top-level layers list.
     */
    override suspend fun copyEffectsLayer(layer: EffectsLayerImpl): IEffectsLayer {
        val copyLayer = layer.copy(null)
        copyLayer.parentLayer = layer.parentLayer
        layers.add(copyLayer)
        refreshLayerCount()
        return copyLayer
    }

    /**
     * Reuses the layer's distortion effect of this type when one exists and reports isNew false.
     * Otherwise it adds a hidden new effect, rewinds the timeline to 0, and reports isNew true.
     */
    fun createDistortionEffect(
        effectType: EffectType,
        layer: EffectsLayerImpl,
        createSuccess: ((effect: DistortionEffect, isNew: Boolean) -> Unit)
    ) {
        val oldEffect = layer.getBaseDistortionEffect(effectType)
        oldEffect?.let { createSuccess.invoke(it, false) } ?: kotlin.run {
            val newEffect = DistortionEffect(effectType)
            newEffect.visible = false
            layer.addBaseDistortionEffect(newEffect)
            avuProject.timeController.seekTo(0L)
            createSuccess.invoke(newEffect, true)
        }
    }

    /**
     * Does nothing when the layer is not an EffectsLayerImpl or has no distortion effect of this
     * type.
     */
    fun removeDistortionEffect(effectType: EffectType, layer: IEffectsLayer) {
        val oldEffect = (layer as? EffectsLayerImpl)?.getBaseDistortionEffect(effectType)
        oldEffect?.let {
            (layer as? EffectsLayerImpl)?.removeBaseDistortionEffect(effectType)
        }
    }

    /**
     * Returns null for a null layer. Otherwise the wrapper is returned only after
     * waitEffectCreated on the blink effect has returned.
     */
    suspend fun createBlinkEffect(layer: ILayer?): WallpaperMaskAnimEffectImpl? {
        if (layer == null) return null
        layer as EffectsLayerImpl
        val blinkEffect = BlinkEffect()
        val blinkEffectImpl = layer.addBlinkEffect(blinkEffect)
        blinkEffect.waitEffectCreated()
        return blinkEffectImpl
    }

    /**
     * Passes back the existing depth effect or adds a new one; the timeline is rewound to 0 in
     * both cases.
     */
    fun createDepthEffect(layer: EffectsLayerImpl, createSuccess: (DepthEffect) -> Unit) {
        val depth = layer.getDepth()
        depth?.let { createSuccess.invoke(it) } ?: kotlin.run {
            val depthEffect = DepthEffect()
            layer.addDepthEffect(depthEffect)
            createSuccess.invoke(depthEffect)
        }
        avuProject.timeController.seekTo(0L)
    }

    /**
     * A new effect is set up in a coroutine, so createSuccess may run after this method returns.
     * An existing effect is passed back immediately. The timeline rewind happens right away in
     * both cases.
     */
    fun createPointSwingEffect(
        layer: EffectsLayerImpl,
        createSuccess: (PointSwingEffect) -> Unit
    ) {
        val pointSwingEffect = layer.getPointSwingEffect()
        if (pointSwingEffect == null) {
            val newEffect = PointSwingEffect()
            viewModelScope.launch {
                setUpPointSwingEffect(newEffect, layer, createSuccess)
            }
        } else {
            createSuccess.invoke(pointSwingEffect)
        }
        avuProject.timeController.seekTo(0L)
    }

    fun removePointSwingEffect(layer: IEffectsLayer) {
        val pointSwingEffect = (layer as? EffectsLayerImpl)?.getPointSwingEffect()
        pointSwingEffect?.let {
            (layer as? EffectsLayerImpl)?.removePointSwingEffect()
        }
    }

    /**
     * Reuses the layer's swing effect, or adds a new one flagged isNewCreate, then rewinds the
     * timeline to 0.
     */
    fun createSwingEffectLayer(
        layer: EffectsLayerImpl,
        createSuccess: ((swingEffect: SwingEffect) -> Unit)
    ) {
        val swing = layer.getSwing()
        swing?.let { createSuccess.invoke(it) } ?: kotlin.run {
            val newEffect = SwingEffect()
            newEffect.isNewCreate = true
            layer.addSwingEffect(newEffect)
            createSuccess.invoke(newEffect)
        }
        avuProject.timeController.seekTo(0L)
    }

    fun removeSwingEffect(layer: IEffectsLayer) {
        if (layer is EffectsLayerImpl && layer.getSwing() != null) {
            layer.removeSwingEffect()
        }
    }

    /**
     * Passes straight through to the layer; unlike effectsLayerAddEffect, no resource download
     * happens first.
     */
    fun effectsLayerAddMediaEditEffect(
        layer: IEffectsLayer,
        effectId: Int,
        effectName: String?,
        isNew: Boolean,
        previewImg: String?,
        defaultParamValue: List<LinkedHashMap<String, String>>?,
        paramSortValue: List<LinkedHashMap<String, String>>?,
        createFailure: (msg: Int) -> Unit,
        createSuccess: (effect: IWallpaperEffect) -> Unit,
    ) {
        layer.createMediaEditEffect(
            effectId, effectName, isNew, previewImg,
            defaultParamValue,
            paramSortValue,
            createSuccess,
            createFailure
        )
    }

    /**
     * Fetches or reuses the effect package through downloadIfNeed. Once a config path is known,
     * the layer builds the effect from it. A download or unzip failure reports -1 to
     * createFailure.
     */
    override fun effectsLayerAddEffect(
        layer: IEffectsLayer,
        effectId: Int,
        effectName: String?,
        guideId: String?,
        isNew: Boolean,
        isSupportMask: Boolean,
        effectJsonFileZip: String?,
        previewImg: String?,
        defaultParamValue: List<LinkedHashMap<String, String>>?,
        paramSortValue: List<LinkedHashMap<String, String>>?,
        createFailure: (msg: Int) -> Unit,
        createSuccess: (effect: IWallpaperEffect) -> Unit,
    ) {
        downloadIfNeed(effectId, effectJsonFileZip, {
            createFailure.invoke(-1)
        }) {
            layer.createAnimEffect(
                effectId, effectName, guideId, isNew, isSupportMask, it, previewImg, defaultParamValue,
                paramSortValue, createSuccess, createFailure
            )
        }
    }

    /**
     * Downloads the JSON that describes a bound resource into the temp cache and parses it with
     * Gson. Any exception during download, reading or parsing yields null.
     */
    private suspend fun loadBoundRes(resourceUrl: String): BoundDetailBean? =
        withContext(Dispatchers.IO) {
            try {
                val saveFile = File(FileManager.tempCacheDir, FileUtils.getFileName(resourceUrl))
                suspendDownload(resourceUrl, saveFile.absolutePath)
                Gson().fromJson(
                    FileUtils.readFile2String(saveFile.absolutePath),
                    BoundDetailBean::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * Maps the lower-cased file extension to a source type; any extension not listed gives UNKNOW.
     */
    private fun getSourceType(path: String): SourceType {
        return when (""+ FileUtils.getFileExtension(path).lowercase()) {
            "webp" -> SourceType.WEBP_A_WEBP
            "png" -> SourceType.PNG_A_PNG
            "gif" -> SourceType.GIF
            "mp4" -> SourceType.VIDEO
            else -> SourceType.UNKNOW
        }
    }

    /**
     * Both checks stop with a toast before any loading indicator is shown. Only layers marked
     * isBoundChildLayer can be swapped.
     */
    fun replaceBoundChildLayer(
        oldLayer: EffectsLayerImpl,
        path: String,
        result: (EffectsLayerImpl) -> Unit
    ) {
        if (getSourceType(path) == SourceType.UNKNOW) {
            ToastUtils.showShort("不支持该资源类型")
            return
        }
        if (!oldLayer.isBoundChildLayer) {
            ToastUtils.showShort("选中的图层不支持替换")
            return
        }
        replaceLayer(oldLayer, path) {
            result.invoke(it)
        }
    }

    fun replaceLayer(
        oldLayer: EffectsLayerImpl,
        path: String,
        result: (EffectsLayerImpl) -> Unit
    ) {
        // The loading indicator is switched on before the replacement is built.
        showLoading(true)
        // The replacement is built at the old layer's index in the same parent before the old one
        // is removed, so it takes the old position.
        val insertIndex = oldLayer.getIndexInParentElement()
        LogUtils.w("替换的图层:${oldLayer.groupElement.jniUid} parentElement:${oldLayer.parentElement?.jniUid}")
        // The replacement reuses the old layer's element width and height, is created directly
        // inside the old layer's parent element, and takes its type from the new file's extension.
        val node = EffectsLayerImpl(
            this,
            oldLayer.elementWidth,
            oldLayer.elementHeight,
            oldLayer.parentElement,
            avuProject,
            sourceType = getSourceType(path),
            path,
            targetIndex = insertIndex,
        )

        // LayerReplacer puts the new layer in the old one's place (its parent group or the top-level list),
        // with its mask, offset, scale and rotation, and records the swap as one step.
        viewModelScope.launch {
            LayerReplacer(node, oldLayer, this@WallpaperEngineViewModel, result).replace()
        }
    }

    /**
     * Turns a selected layer into a group built from a bound resource description. Children with
     * images become sub-layers sized and placed from document coordinates, and a child named mask
     * becomes a masked copy of the original layer. The original layer is then removed, and the
     * swap is recorded as one MultiStep. A null item or an empty resource_url stops with a toast
     * before loading starts.
     */
    fun createBoundLayer(
        layer: EffectsLayerImpl,
        item: BoundBean?,
        result: (EffectsLayerImpl) -> Unit = {}
    ) {
        val url = item?.resource_url
        if (url.isNullOrEmpty()) {
            ToastUtils.showShort("资源不存在")
            return
        }
        showLoading(true)
        viewModelScope.launch {
            // The description is loaded on the IO dispatcher. A null result hides the loading
            // indicator and aborts with a toast.
            val boundDetailBeanGroup = withContext(Dispatchers.IO) { BoundResLoader(url, this@WallpaperEngineViewModel).load() }
            if (boundDetailBeanGroup == null) {
                showLoading(false)
                ToastUtils.showShort("资源解析失败")
                return@launch
            }

            // Viewport size falls back to 720 by 1280, and document size falls back to 720 by 720,
            // when either is missing.
            val scale = avuProject.coreRender.glSurface?.surfaceScale ?: 1f
            val screenWidth = avuProject.coreRender.glSurface?.viewport?.width ?: 720
            val screenHeight = avuProject.coreRender.glSurface?.viewport?.height ?: 1280
            // fillScale takes its ratio from the side whose aspect is larger. Example: a 720x1280
            // screen (1.78) against a 720x1600 document (2.22) gives 1280/1600 = 0.8. Against a
            // 720x720 document (1.0) it gives 720/720 = 1.
            val docWidth = boundDetailBeanGroup.document?.width ?: 720
            val docHeight = boundDetailBeanGroup.document?.height ?: 720
            //图片在画布上要撑满全屏
            val fillScale = if ((screenHeight.toFloat() / screenWidth.toFloat()) < (docHeight.toFloat() / docWidth.toFloat()))
                screenHeight.toFloat() / docHeight.toFloat()
            else
                screenWidth.toFloat() / docWidth.toFloat()
            // Document size after fillScale, used below to size the mask copy relative to the
            // screen.
            var docW = ((boundDetailBeanGroup.document?.width ?: 720) * fillScale)
            var docH = ((boundDetailBeanGroup.document?.height ?: 720) * fillScale)

            // The new group goes into the selected layer's parent content group when that parent
            // is an EffectsLayerImpl, and into the root group otherwise.
            var parentLayer = layer.parentLayer
            var parentEleInner = if (parentLayer != null && parentLayer is EffectsLayerImpl) {
                parentLayer.getContentGroupElement() ?: getRootGroupEle()
            } else {
                getRootGroupEle()
            }
            val newGroup = EffectsLayerImpl(
                this@WallpaperEngineViewModel,
                docWidth,
                docHeight,
                parentEleInner,
                avuProject,
                sourceType = SourceType.GROUP,
                "",
            )
            // Waits 200 ms before reading the new group's content element. If that element is
            // still missing, the half-built group is deleted and the operation aborts with a
            // toast.
            delay(200)
            val pearentElement = newGroup.getContentGroupElement()
            if (pearentElement == null) {
                newGroup.delete()
                showLoading(false)
                ToastUtils.showShort("操作失败，请重试")
                return@launch
            }
            // groupType 1 is also the value the mask branch below checks on the selected layer:
            // for such a group, its first sub-layer is copied instead of the group itself.
            newGroup.isGroup = true
            newGroup.groupType = 1
            if (parentLayer != null && parentLayer is EffectsLayerImpl) {
                parentLayer.addSubLayer(newGroup)
            } else {
                layers.add(newGroup)
            }
            refreshLayerCount()

            // Suspends until the content element has a native id, so the children below are
            // created under a parent that already exists in the engine.
            val newJniId = pearentElement.waitJniIdCreated()
            LogUtils.w("复制到:新节点:${newJniId}")
            // Children are walked from last to first, and entries without an image are skipped.
            for (i in boundDetailBeanGroup.children.size - 1 downTo 0) {
                val item = boundDetailBeanGroup.children[i]
                if (item.image == null) {
                    continue
                }
                item.image?.let {
                    if (item.name == "mask") {//蒙版资源
                        val copyMaskLayer = if (layer.isGroup && layer.groupType == 1) {//组件
                            val maskLayer = layer.subLayers.getOrNull(0)
                            if (maskLayer is EffectsLayerImpl) {
                                maskLayer.copy(pearentElement)
                            } else {
                                ToastUtils.showShort("图层获取失败:102")
                                null
                            }
                        } else {
                            layer.copy(pearentElement)
                        }
                        // The copy keeps isBoundChildLayer false while the mask shape is added and
                        // the transform is applied. It is marked true only after that.
                        if (copyMaskLayer != null) {
                            copyMaskLayer.isBoundChildLayer = false
                            copyMaskLayer.addShapeMask(it)
                            newGroup.addSubLayer(copyMaskLayer)
                            copyMaskLayer.setOffset(
                                (-docWidth / 2f + item.left!! + item.width!! / 2f) * scale * fillScale,
                                (-docHeight / 2f + item.top!! + item.height!! / 2f) * scale * fillScale
                            )
                            val widthScale = item.width!!.toFloat() / docWidth
                            val heightScale = item.height!!.toFloat() / docHeight
                            // 按屏幕与子图层的宽高比选择适配边
                            val maskScale = if (screenHeight.toFloat() / screenWidth.toFloat() < item.height!!.toFloat() / item.width!!) {
                                heightScale * (docH / screenHeight.toFloat())
                            } else {
                                widthScale * (docW / screenWidth.toFloat())
                            }
                            copyMaskLayer.setScale(maskScale, maskScale)
                            copyMaskLayer.setRotate(0f, 0f, 0f)
                            copyMaskLayer.isBoundChildLayer = true
                            copyMaskLayer.setOffset(0f, 0f)
                            copyMaskLayer.setScale(1f, 1f, 1f)
                            copyMaskLayer.setRotate(0f, 0f, 0f)
                        }
                    } else {
                        // Every non-mask child becomes a new layer of its file type under the
                        // content element, sized from the item's width and height.
                        val type = getSourceType(it)
                        val subEffectsLayer = EffectsLayerImpl(
                            this@WallpaperEngineViewModel,
                            item.width!!,
                            item.height!!,
                            pearentElement,
                            avuProject,
                            type,
                            it,
                        )
                        newGroup.addSubLayer(subEffectsLayer)
                        // Offsets are measured from the document centre in document pixels and
                        // multiplied by surfaceScale. Example: docWidth 720, left 100 and width
                        // 200 give -360 + 100 + 100 = -160 before scaling. fillScale is not
                        // applied here.
                        subEffectsLayer.setOffset(
                            (-docWidth / 2f + item.left!! + item.width!! / 2f) * scale,
                            (-docHeight / 2f + item.top!! + item.height!! / 2f) * scale
                        )
                        // Both axes use the width ratio, so the child keeps its own aspect.
                        // Example: a 200-wide child in a 720-wide document gets 200/720 ≈ 0.278 on
                        // x and y.
                        subEffectsLayer.setScale(
                            item.width!! / docWidth.toFloat(),
                            item.width!! / docWidth.toFloat()
                        )
                        subEffectsLayer.setRotate(0f, 0f, 0f)
                    }
                }
            }
            // The original layer is removed only after all children are added, and the undo step
            // pairs that removal with the group's addition.
            removeLayer(layer)
            val removeStep = LayerStep(layer, LayerStep.Type.Remove)
            val addStep = LayerStep(newGroup, LayerStep.Type.Add)
            ViewModelManager.stepViewModel?.remark(MultiStep(removeStep, addStep))
            // The loading indicator stays on, and result is delivered, only after a render-thread
            // pass has run.
            waitForRender {
                showLoading(false)
                result.invoke(newGroup)
            }
        }
    }

    /**
     * Sets the LiveData inside a viewModelScope coroutine, which runs on the main dispatcher, so
     * background code does not set the value directly.
     */
    fun showLoading(show: Boolean) {
        viewModelScope.launch {
            loadingEvent.value = event(show)
        }
    }

    /**
     * Serialises the native element tree below the first element to JSON once the SDK core is
     * available. If that element is not a group, call is never invoked.
     */
    fun getElementTree(call: (String) -> Unit) {
        avuProject.coreRender.requireSDKCore {
            val root = getElements()[0]
            if (root is AVUGroupElement) {
                val parentTree = TreeElement(
                    root.jniUid.toString(),
                    root.javaClass.simpleName,
                    ArrayList()
                )
                call.invoke(Gson().toJson(getChildElement(root, parentTree)))
            }
        }
    }

    /**
     * Walks the tree depth-first. Group elements get a child list filled recursively; other
     * elements become leaves with a null list. Returns parentElement after filling it.
     */
    private fun getChildElement(
        rootElement: AVUGroupElement,
        parentElement: TreeElement
    ): TreeElement {
        rootElement.getElements().forEach {
            if (it is AVUGroupElement) {
                val tree = TreeElement(it.jniUid.toString(), it.javaClass.simpleName, ArrayList())
                parentElement.elements?.add(getChildElement(it, tree))
            } else {
                parentElement.elements?.add(
                    TreeElement(
                        it.jniUid.toString(),
                        it.javaClass.simpleName,
                        null
                    )
                )
            }
        }
        return parentElement
    }

    /**
     * Queues a suspend block on the render thread. Once that block has run, call is launched back
     * in viewModelScope, so it runs on the main dispatcher.
     */
    fun waitForRender(call: () -> Unit) {
        viewModelScope.launch {
            avuProject.coreRender.doSuspendOnRenderThread {
                viewModelScope.launch {
                    call.invoke()
                }
            }
        }

    }

    /**
     * Moves a top-level layer in both the Kotlin list and the root group's children, so the two
     * orders stay matched. An out-of-range index, a layer not in layers, or an unchanged index
     * does nothing. Example: moving A to index 2 in [A,B,C] removes it to give [B,C], then inserts
     * it at 2 for [B,C,A].
     */
    override fun moveLayerToIndex(layer: ILayer, index: Int) {
        LogUtils.w("moveLayerToIndex:${index}")
        if (index < 0 || index >= layers.size) {
            LogUtils.w("layers.size:${layers.size}")
            return
        }
        val oldIndex = layers.indexOf(layer)
        if (oldIndex != -1 && oldIndex != index) {
            layers.removeAt(oldIndex)
            layers.add(index, layer)
            LogUtils.w("oldIndex:$oldIndex,targetIndex:$index")
            getRootGroupEle().moveElementIndexTo(layer.groupElement, index)
        }
    }

    /**
     * Moves an element within the first child of groupElement. Nothing happens if that child is
     * missing or is not a group.
     */
    fun moveLayerToIndex(
        groupElement: AVUGroupElement,
        element: AVUElement<*, *>,
        index: Int
    ) {
        groupElement.getElements().getOrNull(0)?.let {
            if (it is AVUGroupElement) {
                // 移动图层
                it.moveElementIndexTo(element, index)
            }
        }
    }

    /**
     * Looks up the WallpaperAppProvider while holding a lock on ProviderManager, and creates,
     * registers and initialises it on first use. A failed creation is unregistered and treated as
     * missing. With no provider the method throws; otherwise it passes the appInitConfig action
     * bundle and an AppInitConfigReader to the provider.
     */
    fun readAppInitConfig(activity: Activity) {
        val action = "appInitConfig"
        val bundle = bundleOf("action" to action)
        val service: ModuleProvider? = synchronized(ProviderManager) {
            var provider = ProviderManager.providers[WallpaperAppProvider::class.java] as? WallpaperAppProvider
            if (provider == null) {
                val providerClass = ProviderManager.providerClassMap[WallpaperAppProvider::class.java]
                if (providerClass != null) {
                    // The instance is registered before init runs, so if init throws, the catch
                    // removes the entry again.
                    provider = try {
                        (providerClass.newInstance() as WallpaperAppProvider).also {
                            (ProviderManager.providers as MutableMap<Class<*>, ModuleProvider>)[WallpaperAppProvider::class.java] = it
                            it.init(application.applicationContext)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ProviderManager.providers.remove(WallpaperAppProvider::class.java)
                        null
                    }
                }
            }
            provider
        }
        if (service == null) {
            throw NullPointerException(
                "not found provider impl : " + WallpaperAppProvider::class.java.simpleName + " , please check @Provider"
            )
        }
        (service as WallpaperAppProvider).toBundleAction(activity, bundle, AppInitConfigReader(action, this))
    }

    /**
     * 刷新图层数量
     */
    fun refreshLayerCount() {
        // Counts each top-level layer except groups and text layers, plus every nested sub-layer
        // at any depth, nested groups included. Example: a top-level group with two image children
        // and one top-level image gives 0 + 2 + 1 = 3. The result is written from a
        // main-dispatcher coroutine.
        var count = 0
        layers.forEach {
            if (it is EffectsLayerImpl && it.sourceType != SourceType.GROUP && it.sourceType != SourceType.TEXT) {
                count += 1
            }
            if (it is EffectsLayerImpl) {
                count += getSubLayerCount(it)
            }
        }
        viewModelScope.launch {
            layerCount.value = count
        }
    }

    /**
     * Counts all descendants: each sub-layer adds 1 and then adds its own descendants.
     */
    private fun getSubLayerCount(layer: EffectsLayerImpl): Int {
        var count = 0
        layer.subLayers.forEach {
            count += 1
            if (it is EffectsLayerImpl) {
                count += getSubLayerCount(it)
            }
        }
        return count
    }

    /**
     * Splitting runs on the IO dispatcher through splitLayersCoroutine. Only EffectsLayerImpl
     * layers can be split; any other layer gets a toast.
     */
    fun splitLayers(group: ILayer, success: () -> Unit) {
        if (group is EffectsLayerImpl) {
            viewModelScope.launch(Dispatchers.IO) {
                splitLayersCoroutine(group, this@WallpaperEngineViewModel, success)
            }
        } else {
            ToastUtils.showShort("改图层不可拆分")
        }
    }

    /**
     * Creates a group sized to the viewport, falling back to 1080 by 1080, at groupIndex inside
     * parentLayer's content element or the root group. It marks the group and hands the layers to
     * addLayerToGroup.
     */
    fun mergeLayers(
        groupName: String,
        groupIndex: Int,
        preMergeLayers: ArrayList<ILayer>,
        parentLayer: EffectsLayerImpl? = null,
        failed: (msg: String) -> Unit,
        success: (groupElement: ILayer) -> Unit
    ) {
        val width =
            avuProject.avuContainerView?.glSurface?.viewport?.width ?: 1080
        val height =
            avuProject.avuContainerView?.glSurface?.viewport?.height
                ?: 1080
        val pearentElement = parentLayer?.getContentGroupElement() ?: getRootGroupEle()
        val group = EffectsLayerImpl(
            this,
            width,
            height,
            pearentElement,
            avuProject,
            sourceType = SourceType.GROUP,
            "",
            targetIndex = groupIndex,
        )
        group?.isGroup = true
        addLayerToGroup(
            group!!,
            groupName,
            groupIndex,
            preMergeLayers,
            parentLayer,
            failed,
            success
        )
    }

    private fun addLayerToGroup(
        group: EffectsLayerImpl,
        groupName: String,
        groupIndex: Int,
        preMergeLayers: ArrayList<ILayer>,
        parentLayer: EffectsLayerImpl? = null,
        failed: (msg: String) -> Unit,
        success: (node: ILayer) -> Unit
    ) {
        // The group is inserted into the target list at groupIndex before any layer is moved into
        // it, and the background task receives that same list. If the group element is not an
        // AVUGroupElement, no task runs and neither callback is called.
        group.parentLayer = parentLayer
        val targetLayer = parentLayer?.subLayers ?: layers
        targetLayer.add(groupIndex, group)
        //设置组图层名称
        group.groupElement.elementData.name = groupName
        if (group.groupElement is AVUGroupElement) {
            viewModelScope.launch(Dispatchers.IO) {
                AddLayerToGroupTask(group, failed, preMergeLayers, this@WallpaperEngineViewModel, targetLayer, success).run()
            }
        }
    }

    /**
     * On the IO dispatcher, renders the layer's node to a Bitmap and saves it as a PNG whose name
     * combines the element's jniUid and the current time. The path is stored as both previewImg
     * and the element's sourcePath. The bitmap is then recycled and success is called on the main
     * dispatcher.
     */
    fun updateGroupPreviewImg(
        layer: EffectsLayerImpl,
        success: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val img = avuProject.coreRender
                .getNodeImg(layer.groupElement) as Bitmap
            val path =
                FileManager.tempCacheDir.absolutePath + "/layer_${layer.groupElement.jniUid}_${System.currentTimeMillis()}.png"
            ImageUtils.save(img, path, Bitmap.CompressFormat.PNG)
            layer.previewImg = path
            layer.groupElement.elementData.sourcePath = path
            recycleBitmap(img)
            viewModelScope.launch(Dispatchers.Main) {
                success.invoke()
            }
        }
    }

    /**
     * Skips null bitmaps and bitmaps that are already recycled.
     */
    private fun recycleBitmap(img: Bitmap?) {
        if (img != null && !img.isRecycled()) {
            img.recycle()
        }
    }

    /**
     * Must be called on the main thread, because it sets loadingEvent.value directly. It stops
     * playback, detaches the layer from its parent group's subLayers or from the top-level list,
     * deletes it, and updates the count. After a render-thread pass, the loading indicator is
     * hidden and playback resumes only if it was stopped here. No undo step is recorded in this
     * method.
     */
    override fun removeLayer(layer: ILayer) {
        val stopPlayIfNeed = stopPlayIfNeed()
        loadingEvent.value = event(true)
        if (layer is EffectsLayerImpl) {
            val parentIsGroup = layer.parentLayer?.let { it is EffectsLayerImpl } ?: false
            if (parentIsGroup) {
                (layer.parentLayer as EffectsLayerImpl).subLayers.remove(layer)
            } else {
                layers.remove(layer)
            }
        } else {
            layers.remove(layer)
        }
        layer.delete()
        refreshLayerCount()
        waitForRender {
            loadingEvent.value = event(false)
            viewModelScope.launch {
                if (stopPlayIfNeed) {
                    startPlay(true)
                }
            }
        }
    }

    /**
     * QR and regular effects take different paths. A QR effect is built with id -1, after first
     * downloading effectJsonFileZip into the QR folder when it is set (that file then becomes
     * previewImg), and is not added to layers. A regular effect goes through downloadIfNeed and is
     * appended to layers before createSuccess runs. Download failures report a message to
     * createFailure.
     */
    override fun createMaterialEffects(
        is_qr: Boolean,
        filePath: String?,
        effectId: Int,
        effectName: String?,
        guideId: String?,
        effectJsonFileZip: String?,
        isSupportScale: Boolean,
        isSupportMask: Boolean,
        defaultParamValue: List<LinkedHashMap<String, String>>?,
        paramSortValue: List<LinkedHashMap<String, String>>?,
        createFailure: (msg: String) -> Unit,
        createSuccess: (effect: IWallpaperMaterialEffect) -> Unit
    ) {
        if (is_qr) {
            // Runs in the project lifecycle owner's scope on the main dispatcher, not in
            // viewModelScope.
            avuProject.lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                if (!effectJsonFileZip.isNullOrEmpty()) {
                    val path = File(com.brareto.engine.utils.FileManager.getQRFileDir()).absolutePath + "/${FileUtils.getFileName(effectJsonFileZip)}"
                    try {
                        suspendDownload(
                            effectJsonFileZip,
                            path
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        createFailure.invoke("下载失败")
                        return@launch
                    }
                    createSuccess.invoke(
                        createMaterialEffectById(
                            filePath,
                            -1,
                            effectName,
                            guideId,
                            isSupportScale,
                            isSupportMask,
                            defaultParamValue,
                            paramSortValue
                        ).apply {
                            previewImg = path
                        }
                    )
                } else {
                    createSuccess.invoke(
                        createMaterialEffectById(
                            filePath,
                            -1,
                            effectName,
                            guideId,
                            isSupportScale,
                            isSupportMask,
                            defaultParamValue,
                            paramSortValue
                        )
                    )
                }
            }
        } else {
            downloadIfNeed(effectId, effectJsonFileZip, {
                createFailure.invoke("下载失败")
            }) {
                createMaterialEffectById(
                    filePath,
                    effectId,
                    effectName,
                    guideId,
                    isSupportScale,
                    isSupportMask,
                    defaultParamValue,
                    paramSortValue
                ).apply {
                    val effect = this
                    layers.add(effect)
                    createSuccess.invoke(effect)
                }
            }
        }
    }

    /**
     * Index a layer had before setLayerTop moved it; -1 means there is nothing to restore. It
     * holds one value, so a second setLayerTop before recoveryLayerIndex overwrites the first.
     */
    private var originLayerIndex = -1

    /**
     * Moves the layer to the last top-level index and remembers its old position. If the layer is
     * not in layers, the move does nothing and -1 is stored.
     */
    fun setLayerTop(layer: ILayer?) {
        if (layer == null) {
            return
        }
        LogUtils.w("setLayerTop")
        val oldIndex = layers.indexOf(layer)
        val targetIndex = layers.size - 1
        LogUtils.w("oldIndex:$oldIndex,targetIndex:$targetIndex")
        moveLayerToIndex(layer, targetIndex)
        originLayerIndex = oldIndex
    }

    /**
     * Restores the index saved by setLayerTop once and then clears it, so a second call does
     * nothing.
     */
    fun recoveryLayerIndex(layer: ILayer?) {
        if (layer == null) {
            return
        }
        if (originLayerIndex != -1) {
            LogUtils.w("recoveryLayerIndex:${originLayerIndex}")
            moveLayerToIndex(layer, originLayerIndex)
            originLayerIndex = -1
        }
    }

    /**
     * Enters the render group of the layer's parent. A light layer, or a layer without a parent,
     * is ignored.
     */
    fun onlyEnterGroup(layer: ILayer?) {
        if (layer is LightEffectsLayerImpl) {
        } else if (layer is EffectsLayerImpl) {
            layer.parentLayer?.groupElement?.let { enterGroupByJniId(it.jniUid) }
        }
    }

    /**
     * All group enter and exit calls in this class go through this one instance.
     */
    private val mGLInterface = GLSDKInterface()

    fun enterGroupByJniId(jniId: Int) {
        LogUtils.w("进组:$jniId")
        mGLInterface.enterGroup(jniId)
    }

    fun exitGroupByJniId(jniId: Int) {
        LogUtils.w("出组:$jniId")
        mGLInterface.exitGroup(jniId)
    }

    fun onlyExitGroup() {
        //退回根节点
        exitGroupByJniId(getRootGroupEle().jniUid)
        currentGroup = null
    }

    /**
     * Checks each top-level layer in turn. If the given layer sits inside its content group, the
     * other children there are hidden; when enterGroup is true, that group is also entered and
     * remembered. Any other top-level layer except the given one is hidden, and the light layer's
     * effects are hidden too. Passing the light layer does nothing.
     */
    override fun showLayer(layer: ILayer?, enterGroup: Boolean) {
        if (layer is LightEffectsLayerImpl) {
        } else {
            layers.forEach {
                if (isInGroup(it, layer)) {
                    hideOtherSubElement(it, layer)
                    if (it is EffectsLayerImpl && enterGroup) {
                        it.enterGroup()
                        currentGroup = it
                    }
                } else if (it != layer) {
                    LogUtils.w("隐藏图层:${it?.groupElement?.jniUid}")
                    it?.groupElement?.elementData?.isVisible = false
                }
            }
            lightLayer?.animEffects?.forEach {
                it.isVisible = false
            }
        }
    }

    /**
     * Returns to the root group. It then makes every top-level layer, the direct children of its
     * content group, and the light layer's effects visible again. showAllSub restores only one
     * level inside each group.
     */
    override fun showAll() {
        //退回根节点,显示所有图层
        exitGroupByJniId(getRootGroupEle().jniUid)
        currentGroup = null
        layers.forEach {
            it?.let {
                it.groupElement.elementData.isVisible = true
                showAllSub(it)
            }
        }
        lightLayer?.animEffects?.forEach {
            it.isVisible = true
        }
    }

    /**
     * Same visibility reset as showAll, but it does not leave the current group or clear
     * currentGroup.
     */
    override fun showCurLayerGroupAll() {
        layers.forEach {
            it?.let {
                it.groupElement.elementData.isVisible = true
                showAllSub(it)
            }
        }
        lightLayer?.animEffects?.forEach {
            it.isVisible = true
        }
    }

    /**
     * Takes the group's first child as its content group and hides every element in it except the
     * layer's own element. The cast requires group.groupElement to be an AVUGroupElement.
     */
    private fun hideOtherSubElement(group: ILayer?, layer: ILayer?) {
        if (group == null || layer == null) {
            return
        }
        (group.groupElement as AVUGroupElement).getElements().getOrNull(0)?.let {
            if (it is AVUGroupElement) {
                it.getElements().forEach {
                    if (it != layer.groupElement) {
                        LogUtils.w("隐藏子图层:${it.jniUid}")
                        it.elementData.isVisible = false
                    }
                }
            }
        }
    }

    /**
     * True only when the layer's element is a direct child of the group's first child element;
     * deeper nesting is not searched.
     */
    private fun isInGroup(group: ILayer?, layer: ILayer?): Boolean {
        if (group == null || layer == null) {
            return false
        }
        if (group.groupElement is AVUGroupElement) {
            (group.groupElement as AVUGroupElement).getElements().getOrNull(0)?.let {
                if (it is AVUGroupElement) {
                    val indexOf = it.elementIndexOf(layer.groupElement)
                    return indexOf != -1
                }
            }
        }
        return false
    }

    /**
     * Makes the direct children of the layer's content group visible; grandchildren are left
     * unchanged.
     */
    private fun showAllSub(it: ILayer) {
        if (it.groupElement is AVUGroupElement) {
            (it.groupElement as AVUGroupElement).getElements().getOrNull(0)?.let {
                if (it is AVUGroupElement) {
                    it.getElements().forEach {
                        it.elementData.isVisible = true
                    }
                }
            }
        }
    }


    /**
     * Picks the scale-capable implementation when isSupportScale is true, and the plain one
     * otherwise. Both are created under the root group and get isSupportMask set.
     */
    private fun createMaterialEffectById(
        filePath: String?,
        effectsID: Int,
        effectsName: String?,
        group: String?,
        isSupportScale: Boolean,
        isSupportMask: Boolean,
        localValues: List<LinkedHashMap<String, String>>?,
        paramSortValue: List<LinkedHashMap<String, String>>?
    ): IWallpaperMaterialEffect {
        val effect = if (isSupportScale) {
            WallpaperSupportScaleMaterialEffectImpl(
                filePath,
                effectsID,
                effectsName,
                group,
                getRootGroupEle(),
                avuProject,
                localValues,
                paramSortValue
            ).apply {
                this.isSupportMask = isSupportMask
            }
        } else {
            WallpaperMaterialEffectImpl(
                filePath,
                effectsID,
                effectsName,
                group,
                getRootGroupEle(),
                avuProject,
                localValues,
                paramSortValue
            ).apply {
                this.isSupportMask = isSupportMask
            }
        }
        return effect
    }


    /**
     * Resolves a local config path for an effect and passes it to success, or calls errCall. Each
     * effect unpacks into effectDir/<id>, and a zip download stays in effectDir/<id>_source until
     * unpacked. A folder holding more than one file counts as already unpacked: for zip URLs,
     * checkVersion then decides whether to unpack again, and non-zip URLs are passed through
     * unchanged. Otherwise the folder is created and cleaned, the zip is fetched if missing and
     * unpacked, and the config.json path is returned.
     */
    private fun downloadIfNeed(
        id: Int,
        effectsUrl: String?,
        errCall: () -> Unit,
        success: (path: String) -> Unit
    ) {
        viewModelScope.launch {
            val effectCacheDir = File(FileManager.effectDir, id.toString())
            if (effectCacheDir.exists() && FileUtils.listFilesInDir(effectCacheDir.absolutePath)
                    .size > 1
            ) {
                if (effectsUrl?.contains(".zip") == true) {
                    var path = ""
                    val versionFile = File(effectCacheDir, "version.txt")
                    val configFile = File(effectCacheDir, "config.json")
                    val versionJsonObject =
                        if (effectCacheDir.exists() && versionFile.exists()) JSONObject(
                            FileUtils.readFile2String(versionFile.absolutePath)
                        ) else null
                    // urlFileVersion stays -1 when version.txt is absent, and in that case path
                    // points at config.json.
                    var urlFileVersion: Int = -1
                    if (versionJsonObject != null) {
                        urlFileVersion = versionJsonObject.optInt("version")
                    } else {
                        path = configFile.absolutePath
                    }
                    // When checkVersion returns false, the package is unpacked again from the
                    // source zip, which is downloaded first if it is not already a file. When it
                    // returns true, the cached folder is used as it is.
                    if (!checkVersion(id, effectCacheDir, urlFileVersion)) {
                        if (effectsUrl?.contains(".zip") == true) {
                            val effectCacheSourceDir =
                                File(FileManager.effectDir, "${id}_source")
                            val zipFile = File(effectCacheSourceDir, FileUtils.getFileName(effectsUrl))
                            if (!zipFile.isFile) {
                                try {
                                    suspendDownload(effectsUrl!!, zipFile.absolutePath)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    errCall.invoke()
                                    return@launch
                                }
                            }
                            if (!zipFile.exists()) {
                                errCall.invoke()
                            } else {
                                try {
                                    unzipFile(id, urlFileVersion, zipFile, effectCacheDir, effectCacheSourceDir)
                                    success.invoke(configFile.absolutePath)
                                } catch (e: Exception) {
                                    errCall.invoke()
                                }
                            }
                        } else {
                            success.invoke(effectCacheDir.absolutePath + "/config.json")
                        }
                    } else {
                        success.invoke(path)
                    }
                } else {
                    success.invoke(effectsUrl ?: "")
                }
            } else {
                //1、创建文件夹
                if (!effectCacheDir.exists()) {
                    FileUtils.createOrExistsDir(File(FileManager.effectDir, id.toString()))
                }
                //1.1 删除失效资源源文件
                if (effectsUrl?.contains(".zip") == true) {
                    val effectCacheSourceDir = File(
                        FileManager.effectDir,
                        "${id}_source"
                    )
                    // Deletes every entry in the effect folder whose name differs from the zip's
                    // file name before the new package is unpacked.
                    if (FileUtils.isDir(effectCacheDir)) {
                        val cacheDirFile = effectCacheDir.listFiles()
                        cacheDirFile?.forEach {
                            if (!it.name.equals(FileUtils.getFileName(effectsUrl))) {
                                it.deleteRecursively()
                            }
                        }
                    } else {
                        FileUtils.createOrExistsDir(effectCacheDir)
                    }

                    //2、下载资源到source文件夹并解压
                    val zipFile = File(effectCacheSourceDir, FileUtils.getFileName(effectsUrl))

                    // The zip is downloaded only when it does not exist yet; an existing zip in
                    // the source folder is unpacked directly.
                    if (zipFile == null || !zipFile.exists()) {
                        try {
                            suspendDownload(
                                effectsUrl!!,
                                zipFile.absolutePath
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            errCall.invoke()
                            return@launch
                        }
                        if (!zipFile.exists()) {
                            errCall.invoke()
                        } else {
                            try {
                                unzipFile(id, -1, zipFile, effectCacheDir, effectCacheSourceDir)
                                success.invoke(File(effectCacheDir, "config.json").absolutePath)
                            } catch (e: Exception) {
                                errCall.invoke()
                            }
                        }
                    } else {
                        try {
                            unzipFile(id, -1, zipFile, effectCacheDir, effectCacheSourceDir)
                            success.invoke(File(effectCacheDir, "config.json").absolutePath)
                        } catch (e: Exception) {
                            errCall.invoke()
                        }
                    }
                } else if (!effectsUrl.isNullOrEmpty()) {
                    success.invoke(effectsUrl)
                } else {
                    errCall.invoke()
                }
            }
        }
    }

    /**
     * A true result makes downloadIfNeed keep the cached folder. That happens only when the
     * version stored for this id is greater than both the URL's version and the version in the
     * folder's version.txt, and that local version is non-zero. Example: stored 3, URL -1, local 2
     * gives true. A folder without version.txt has local 0, which gives false, so the package is
     * unpacked again.
     */
    internal suspend fun checkVersion(
        id: Int,
        effectCacheDir: File,
        urlFileVersion: Int
    ): Boolean = withContext(Dispatchers.IO) {
        val currentVersion = SPUtils.getInstance().getInt("$id", 0)
        var localVersion = 0
        val versionFile = File(effectCacheDir, "version.txt")
        if (effectCacheDir.exists() && versionFile.exists()) {
            val lastVersionJsonObject = JSONObject(
                FileUtils.readFile2String(versionFile)
            )
            localVersion = lastVersionJsonObject.optInt("version")
        }
        LogUtils.w("${currentVersion}/${urlFileVersion}/${localVersion}")
        if (currentVersion > urlFileVersion && currentVersion > localVersion && localVersion != 0) {
            return@withContext true
        }
        return@withContext false
    }

    /**
     * Unpacks into the effect folder and deletes the source folder that holds the zip. A null
     * result from unzip throws, so callers report failure. Afterwards SPUtils stores the version
     * for this id: the URL version when known, otherwise the version from the unpacked
     * version.txt, or -1 when that file is missing.
     */
    internal suspend fun unzipFile(id: Int, urlFileVersion: Int, zipFile: File,
                          effectCacheDir: File, effectCacheSourceDir: File): Unit = withContext(Dispatchers.IO) {
        val unzipFile = FileUtils.unzipFile(
            zipFile.absolutePath,
            effectCacheDir.absolutePath
        )
        if (unzipFile != null) {
            FileUtils.delete(effectCacheSourceDir)
        } else {
            throw RuntimeException("解压失败")
        }
        if (urlFileVersion != -1) {
            SPUtils.getInstance().put("$id", urlFileVersion)
        } else {
            val versionFile = File(effectCacheDir, "version.txt")
            val versionJsonObject =
                if (effectCacheDir.exists() && versionFile.exists()) JSONObject(
                    FileUtils.readFile2String(versionFile.absolutePath)
                ) else null
            var localVersion: Int = -1
            if (versionJsonObject != null) {
                localVersion = versionJsonObject.optInt("version")
            }
            SPUtils.getInstance().put("$id", localVersion)
        }
    }

    /**
     * Caches noise packs by URL. An SPUtils flag keyed by the URL, together with an existing
     * unpacked folder, skips all work. Otherwise the zip is downloaded when it is not already a
     * file and unpacked into a folder named after it; only a successful unpack sets the flag. An
     * exception thrown by suspendDownload is not caught here, so it reaches the caller instead of
     * errCall.
     */
    internal suspend fun downloadNoiseZip(id: Int,
                                         downloadUrl: String,
                                         errCall: () -> Unit,
                                         success: (path: String) -> Unit
    ) {
        val noiseDir = FileManager.noiseDir
        val saveFile = File(noiseDir, FileUtils.getFileName(downloadUrl))
        val saveFolder = File(noiseDir, FileUtils.getFileNameNoExtension(downloadUrl))

        val isDownloaded = SPUtils.getInstance().getBoolean(downloadUrl, false)
        if (isDownloaded && FileUtils.isFileExists(saveFolder)) {
            success.invoke(File(noiseDir, FileUtils.getFileNameNoExtension(downloadUrl)).absolutePath)
            return
        }

        val isSuccess = withContext(Dispatchers.IO) {
            val zipFile = File(saveFile.absolutePath)

            // 下载噪声素材文件
            val downloadZipFile = if (!zipFile.isFile) {
                suspendDownload(
                    downloadUrl,
                    zipFile.absolutePath
                )
                zipFile.exists()
            } else {
                true
            }

            // 解压文件
            if (downloadZipFile) {
                val unZipFile = FileUtils.unzipFile(zipFile.absolutePath, saveFolder.absolutePath)
                unZipFile != null
            } else {
                false
            }
        }

        if (isSuccess) {
            SPUtils.getInstance().put(downloadUrl, true)
            success.invoke(saveFolder.absolutePath)
        } else {
            errCall.invoke()
        }
    }

    /**
     * Turns the callback-based download into a suspend call. result starts null,
     * SuspendDownloadCallback receives the holder, and the loop yields until a value appears; the
     * callback is set to run on the current thread. A false result throws NullPointerException,
     * which downloadIfNeed, loadBoundRes and createMaterialEffects catch to report failure.
     */
    internal suspend fun suspendDownload(url: String, path: String) {
        val result = kotlin.jvm.internal.Ref.ObjectRef<Boolean>()
        // The download writes straight into path, so its folder (e.g. an effect's <id>_source) must exist
        FileUtils.createOrExistsDir(File(path).parentFile)
        val request = DownloadRequest.downloadToFile(url, path)
        request.setCallbackCurrentThread(true)
        request.setCallback(SuspendDownloadCallback(result))
        DownloadManager.getInstance().startDownload(request, null)
        while (result.element == null) {
            yield()
        }
        if (result.element == false) {
            throw NullPointerException("资源文件下载失败")
        }
    }

    /**
     * Releases the player and clears musicPath, which the play listener checks before it uses the
     * player.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.let {
            it.release()
        }
        musicPath = null
    }

    /**
     * Cuts originAudioPath to the trim window with FFmpeg, writing a timestamped mp3 under
     * externalCacheDir/file_cache. Example: musicStart 2000 and musicEnd 8000 give -ss 2.0 and -t
     * 6.0. musicPath is set only if execution throws nothing, and originAudioPath must be non-null
     * when this runs.
     */
    private suspend fun getMusicPath() {
        withContext(Dispatchers.IO) {
            val path =
                File(Utils.getApp().externalCacheDir, "file_cache").apply {
                    FileUtils.createOrExistsDir(
                        this
                    )
                }
                    .absolutePath
            val outFilePath = File(path, "${System.currentTimeMillis()}.mp3").absolutePath
            val executed = try {
                executeCmdInCurrentThread(
                    arrayOf(
                        "-i",
                        "${originAudioPath!!}",
                        "-ss",
                        "${musicStart / 1000f}",
                        "-t",
                        "${(musicEnd - musicStart) / 1000f}",
                        "-y",
                        outFilePath
                    )
                )
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            if (executed) {
                musicPath = outFilePath
            }
        }
    }

    /**
     * Clears FFmpeg's statistics and log callbacks, then runs the command synchronously on the
     * calling thread. getMusicPath calls it inside Dispatchers.IO.
     */
    private fun executeCmdInCurrentThread(command: Array<String>) {
        Config.enableStatisticsCallback(null)
        Config.enableLogCallback(null)
        FFmpeg.execute(command)
    }

    /**
     * Last player position in milliseconds, read by the polling coroutine; null until the first
     * read. The progress listener uses it for the near-end loop check.
     */
    private var mediaCurrentPosition: Int? = null

    /**
     * The cast requires the base class's realGroupElement to wrap a group element.
     */
    fun getRootGroupEle(): AVUGroupElement {
        return realGroupElement.avuElement as AVUGroupElement
    }

    /**
     * A null colour is ignored; otherwise the stored colour and the renderer are updated together.
     */
    fun changeBackgroundColor(backgroundColor: Int?) {
        backgroundColor?.let {
            this.backgroundColor = it
            avuProject.coreRender.setBackgroundColor(it)
        }
    }

    /**
     * Delay between position reads in initMediaPlayer: 100 ms while originAudioPath is set, 1000
     * ms otherwise.
     */
    private var mediaPlayerCheckTimeInterval = 1000L

}
