/*
 * Contract for the rendering engine. It creates picture, video and shape elements, attaches and
 * detaches GL output surfaces, sets a background video, image or color, plays, stops and seeks the
 * timeline, and composes output to a video file. initEngine and both root-group initializers are
 * suspending, so callers must run them from a coroutine.
 */
package com.brareto.wallpaper.inter

import android.view.Surface
import androidx.annotation.ColorInt
import androidx.lifecycle.LifecycleOwner
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.element.shape.ShapeType
import com.brareto.engine.avu.engine.AVUCanvasConfig
import com.brareto.engine.avu.engine.AVUProjectConfig
import com.brareto.engine.base.render.GLSurface

interface IEngine {
    /**
     * 创建图片图层
     * @param filePath 图片绝对路径
     */
    fun createPicElement(filePath: String): IElement

    /**
     * 创建视频图层
     * @param filePath 视频绝对路径
     */
    fun createVideoElement(filePath: String): IElement?

    fun createShapeElement(shapeType: ShapeType): IElement

    /**
     * Surfaces added here are detached again through removeSurface.
     */
    fun addSurface(glSurface: GLSurface<Surface>)
    /**
     * 当前播放状态
     */
    fun isPlaying(): Boolean

    /**
     * 初始化引擎
     */
    suspend fun initEngine(config: AVUProjectConfig, lifecycleOwner: LifecycleOwner)
    /**
     * 设置视频背景
     * @param filePath 视频绝对路径
     */
    fun setBackgroundVideo(filePath: String?)

    /**
     * 设置图片背景
     * @param filePath 图片绝对路径
     */
    fun setBackgroundImg(filePath: String?)

    var sourceType: SourceType

    fun updateBackgroundColor(@ColorInt color: Int)

    /**
     * Both root-group initializers accept a null group.
     */
    suspend fun initRootGroup(group: AVUGroupElement?)
    suspend fun initRootGroupSync(group: AVUGroupElement?)

    /**
     * Progress and completion are reported through the callbacks, and onFinish carries a success
     * flag plus an optional exception. The returned function may be null.
     */
    fun startCompose(
        outVideoPath: String,
        onStart: () -> Unit,
        onProgress: (progress: Float) -> Unit,
        onFinish: (success: Boolean, exception: Exception?) -> Unit,
        config: AVUCanvasConfig
    ): (() -> Unit)?

    fun startPlay(loop: Boolean = true)

    fun stopPlay()

    /**
     * The position is in milliseconds on the play timeline.
     */
    fun seekToMs(timeMs: Long)

    fun removeElement(element: IElement)

    fun removeSurface(glSurface: GLSurface<Surface>)

    fun onDestroy()
}
