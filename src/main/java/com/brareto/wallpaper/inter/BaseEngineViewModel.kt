/*
 * Backs a wallpaper editor's preview and export with one AVUProject, which initEngine creates and
 * every other call then reads, so initEngine must finish first. An initRootGroup call then waits
 * for the renderer and wraps a given or new group as realGroupElement, which scale, offset, bound
 * and layerless filter calls act on. Background image or video and full-screen picture, video and
 * shape elements are wrapped in element implementations, created at once, and torn down on
 * replacement or removal. Playback, seeking, background colour, output surfaces and video
 * composing are passed straight through to the project's time controller and core renderer.
 */
package com.brareto.wallpaper.inter

import android.view.Surface
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brareto.engine.avu.compose.ComposeMode
import com.brareto.engine.avu.compose.composeVideo
import com.brareto.engine.avu.element.waitElementCreated
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.element.pic.AVUPicElement
import com.brareto.engine.avu.element.shape.AVUShapeElement
import com.brareto.engine.avu.element.shape.ShapeType
import com.brareto.engine.avu.element.video.AVUVideoElement
import com.brareto.engine.avu.engine.AVUCanvasConfig
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.avu.engine.AVUProjectConfig
import com.brareto.engine.avu.widget.AVUEleBound
import com.brareto.engine.base.render.GLSurface
import com.brareto.engine.utils.VideoUtils
import com.brareto.wallpaper.base.BaseViewModel
import com.brareto.wallpaper.inter.impl.BackgroundElementImpl
import com.brareto.wallpaper.inter.impl.ElementImpl
import com.brareto.wallpaper.inter.impl.FullScreenElementImpl
import com.brareto.wallpaper.utils.FfmpegTool
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

open class BaseEngineViewModel : BaseViewModel(), IEngine {
    /**
     * Mirrors the time controller's play state for observers; it is updated by the listener
     * registered in initEngine.
     */
    val isPreviewPlaying = MutableLiveData(false)
    var backgroundElement: BackgroundElementImpl? = null
    private var mainElementCreateJob : Job? = null
    private var backgroundJob : Job? = null
    lateinit var realGroupElement: ElementImpl
    lateinit var avuProject: AVUProject
        private set
    override var sourceType: SourceType = SourceType.PIC
    /**
     * A copy-on-write list holds the elements made by the create methods; removeElement destroys
     * only elements it finds here.
     */
    private val resourceElements = CopyOnWriteArrayList<IElement>()
    override suspend fun initEngine(config: AVUProjectConfig, lifecycleOwner: LifecycleOwner) {
        avuProject = AVUProject.createByLifecycleAndWaitStart(config, lifecycleOwner)
        // The listener writes through setValue, which LiveData only allows on the main thread.
        avuProject.timeController.addPlayListener{playing, _->
            isPreviewPlaying.value = playing
        }
    }

    override suspend fun initRootGroup(group: AVUGroupElement?) {
        // Yields in a loop until the core renderer is active, letting other coroutines on the same
        // dispatcher run meanwhile, so the group is never added before rendering can start.
        while(!avuProject.coreRender.isActive()) {
            yield()
        }
        if(group != null){
            realGroupElement = ElementImpl(group, avuProject)
        } else {
            val newGroup = AVUGroupElement()
            newGroup.boundIsReal = false
            avuProject.addElement(newGroup)
            // Suspends until the new group is created, unlike initRootGroupSync, which wraps the
            // group right after adding it without waiting.
            newGroup.waitElementCreated()
            realGroupElement = ElementImpl(newGroup, avuProject)
        }
    }

    override suspend fun initRootGroupSync(group: AVUGroupElement?) {
        while(!avuProject.coreRender.isActive()) {
            yield()
        }
        if(group == null){
            val newGroup = AVUGroupElement()
            newGroup.boundIsReal = false
            avuProject.addElement(newGroup)
            realGroupElement = ElementImpl(newGroup, avuProject)
        } else {
            realGroupElement = ElementImpl(group, avuProject)
        }
    }

    override fun startPlay(loop : Boolean) {
        avuProject.timeController.play(loop = loop)
    }


    override fun stopPlay() {
        avuProject.timeController.stop()
    }

    override fun isPlaying() : Boolean{
        // If avuProject was never initialised, reading it throws
        // UninitializedPropertyAccessException, which is caught here and reported as not playing.
        return try {
            avuProject.timeController.isPlaying
        }catch (e:Exception){
            e.printStackTrace()
            false
        }
    }

    override fun seekToMs(timeMs: Long) {
        avuProject.timeController.seekTo(timeMs)
        // Requests a render after seeking so the preview shows the frame at the new time.
        avuProject.coreRender.requestRender()
    }

    override  fun startCompose(outVideoPath : String, onStart : ()->Unit, onProgress: (Float)->Unit, onFinish:(Boolean, Exception?)->Unit , config: AVUCanvasConfig): (()-> Unit)? {
        // Returns whatever composeVideo returns, possibly null, and always composes in
        // ComposeMode.EXACT.
        return avuProject.composeVideo(outVideoPath, onStart, onProgress, onFinish, config, ComposeMode.EXACT)
    }

    override fun updateBackgroundColor(color: Int) {
        // Stores the colour in the project config as well as pushing it to the renderer, then asks
        // for a redraw.
        avuProject.config.backgroundColor = color
        avuProject.coreRender.setBackgroundColor(color)
        avuProject.coreRender.requestRender()
    }

    override fun addSurface(glSurface: GLSurface<Surface>) {
        avuProject.coreRender.addSurface(glSurface)
    }

    override fun removeSurface(glSurface: GLSurface<Surface>) {
        avuProject.coreRender.removeSurface(glSurface)
    }

    override fun setBackgroundImg(filePath: String?){
        // Any pending video background load is cancelled and the current background destroyed
        // first, so a null or empty path just removes the background.
        backgroundJob?.cancel()
        backgroundElement?.onDestroy()
        if(filePath.isNullOrEmpty()){
            return
        }
        val pic = AVUPicElement()
        pic.elementData.name = "背景"
        pic.picFilePath = filePath
        val backgroundElementImpl = BackgroundElementImpl(pic, avuProject)
        backgroundElementImpl.onCreate()
        backgroundElement = backgroundElementImpl
        backgroundElementImpl.setSourceFile(filePath)
    }


    override fun setBackgroundVideo(filePath: String?){
        backgroundJob?.cancel()
        backgroundElement?.onDestroy()
        if(filePath.isNullOrEmpty()){
            return
        }
        // Video probing and thumbnail extraction run on the IO dispatcher; the job is kept so a
        // later background call can cancel it.
        backgroundJob = viewModelScope.launch(Dispatchers.IO) {
            val videoInfo = VideoUtils.getVideoInfo(filePath)
            // isActive is checked here and again after the thumbnail step, so a call that cancels
            // this job while it is working stops it before it installs an outdated background.
            if (videoInfo.isSuccess && isActive) {
                val video = AVUVideoElement().apply {
                    thumbnail = FfmpegTool.getVideoFrameWithFfmpegInCurThread(filePath)
                    sourcePath = filePath
                    rotation = videoInfo.rotation
                    videoWidth = videoInfo.width
                    videoHeight = videoInfo.height
                    volume = 1.0f
                    isLoop = true
                    // The duration in seconds is scaled to milliseconds and truncated, so 2.5
                    // seconds gives 2500.
                    durationMs = (videoInfo.durationS * 1000).toLong()
                }
                if (!isActive) return@launch
                val backgroundElementImpl = BackgroundElementImpl(video, avuProject)
                backgroundElementImpl.onCreate()
                backgroundElement = backgroundElementImpl
            }
        }
    }

    override fun createPicElement(filePath : String) : IElement{
        val image = AVUPicElement().apply{
            picFilePath = filePath
        }
        val elImpl = FullScreenElementImpl(image, avuProject)
        elImpl.onCreate()
        resourceElements.add(elImpl)
        return elImpl
    }

    /**
     * Probes the file and extracts a thumbnail on the caller's thread and returns null when the
     * probe fails, so no element is created for an unreadable video.
     */
    override fun createVideoElement(filePath: String) : IElement? {
        val videoInfo =  VideoUtils.getVideoInfo(filePath)
        if(videoInfo.isSuccess){
            val video = AVUVideoElement().apply {
                thumbnail = FfmpegTool.getVideoFrameWithFfmpegInCurThread(filePath)
                sourcePath = filePath
                rotation = videoInfo.rotation
                videoWidth = videoInfo.width
                videoHeight = videoInfo.height
                volume = 1.0f
                isLoop = true
                durationMs = (videoInfo.durationS * 1000).toLong()
            }
            val elImpl = FullScreenElementImpl(video, avuProject)
            elImpl.onCreate()
            resourceElements.add(elImpl)
            return elImpl
        }
        return null
    }

    override fun createShapeElement(shapeType: ShapeType): IElement {
        val shapeElement = AVUShapeElement(shapeType)
        val elImpl = FullScreenElementImpl(shapeElement, avuProject)
        elImpl.onCreate()
        resourceElements.add(elImpl)
        return elImpl
    }

    override fun removeElement(element: IElement) {
        // Removal happens only when the element is in resourceElements; a second call for the same
        // element finds nothing and does nothing.
        val result = resourceElements.remove(element)
        if(result){
            val elImpl = element as ElementImpl
            elImpl.onDestroy()
        }
    }

    /**
     * A null layer applies the filter to the root group, as in the other filter methods below.
     */
    fun addFilter(path: String, filterStrength: Float, layer: ILayer?){
        if(layer == null){
            realGroupElement.addFilter(path, filterStrength)
        }else{
            layer.addFilter(path, filterStrength)
        }
        // Waits 100 ms, then renders a single frame so the new filter is visible even while
        // playback is stopped.
        viewModelScope.launch {
            delay(100L)
            avuProject.coreRender.renderFrame()
        }

    }

    fun changeFilterStrength(filterStrength : Float, layer: ILayer?){
        if(layer == null){
            realGroupElement.changeFilterStrength(filterStrength)
        }else{
            layer.changeFilterStrength(filterStrength)
        }
    }

    fun filterVisible(visible : Boolean, layer: ILayer?){
        if(layer == null){
            realGroupElement.changeFilterVisible(visible)
        }else{
            layer.changeFilterVisible(visible)
        }
    }

    fun removeFilter(layer: ILayer?){
        if(layer == null){
            realGroupElement.removeFilter()
        }else{
            layer.removeFilter()
        }
    }

    fun getElementBound(scope: CoroutineScope, boundCallback: (AVUEleBound)-> Unit){
        // If a main element creation job is set and still running, the launched coroutine joins it
        // before asking the root group for its bounds, which are delivered through the callback.
        scope.launch {
            //等待主元素创建完成
            mainElementCreateJob?.let {
                if(it.isActive){
                    mainElementCreateJob?.join()
                }
            }
            realGroupElement.getElementBound(scope, boundCallback)
        }
    }

    /**
     * A null element falls back to the root group after the same wait for the creation job.
     */
    fun getElementBound(scope: CoroutineScope, element: ElementImpl?, boundCallback: (AVUEleBound)-> Unit){
        scope.launch {
            //等待主元素创建完成
            mainElementCreateJob?.let {
                if(it.isActive){
                    mainElementCreateJob?.join()
                }
            }
            if(element == null){
                realGroupElement.getElementBound(scope,boundCallback)
            }else{
                element.getElementBound(scope,boundCallback)
            }
        }
    }

    fun getScale() : Float{
        // Only the X scale is reported, so a group scaled unevenly with setScale reads back as its
        // X factor.
        return realGroupElement.scaleX
    }

    fun setScale(scaleX: Float?, scaleY: Float? = null, scaleZ: Float? = null) {
        realGroupElement.setScale(scaleX, scaleY, scaleZ)
    }

    /**
     * Moves the root group by the given x and y; resetOffset undoes these moves.
     */
    fun offset(x: Float, y: Float){
        realGroupElement.offset(x, y)
    }

    fun resetOffset(){
        realGroupElement.resetOffset()
    }

    override fun onDestroy() {

    }
}
