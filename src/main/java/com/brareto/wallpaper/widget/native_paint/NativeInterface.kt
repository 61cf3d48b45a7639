/*
 * Sends brush settings, stroke points and commands (undo, redo, clear, save) for one native paint
 * session to GLSDKInterface, with jniUid as the session key. Every public method does nothing when
 * jniUid is null, and setPaintStyle also does nothing without a paintConfig. After a style change,
 * a stroke point or a command, refresh asks the render core to draw 50 ms later on the touch
 * view's message queue. Saving the mask does not request a render.
 */
package com.brareto.wallpaper.widget.native_paint

import com.brareto.engine.avu.engine.AVUProject
import com.brareto.utils_standard.util.LogUtils
import com.brareto.wallpaper.bean.PaintStyleParam
import com.valtara.time3d.render.GLSDKInterface

class NativeInterface(private val paintConfig: PaintConfig?, private val avuProject: AVUProject?, private val paintTouchView: PaintTouchView?, private val jniUid: Int?) {
    /**
     * Reused by every setPaintStyle call: radius, hardness and erasing are overwritten each time,
     * while brushType keeps whatever value PaintStyleParam holds.
     */
    private val paintStyleParam = PaintStyleParam()

    companion object {
        //Paint
        private const val PARAM_PAINT_SIZE = 1
        private const val PARAM_PAINT_HARDNESS = 2
        private const val PARAM_PAINT_FLOW = 3
        private const val PARAM_PAINT_OPAQUE = 4
        private const val PARAM_PAINT_SPACE = 5

        private const val PAINT_FUNC_TYPE_REDO = "redo"
        private const val PAINT_FUNC_TYPE_UNDO = "undo"
        private const val PAINT_FUNC_TYPE_CLEAR = "clear"
        private const val PAINT_FUNC_TYPE_SAVE_IMG = "saveimg"
        private const val PAINT_FUNC_TYPE_PAINT_PREVIEW = "preview"
        private const val PAINT_FUNC_TYPE_PAINT_NOT_PREVIEW = "nopreview"

        // Stroke phase codes passed as curAction to paintStroke; PaintTouchView sends one of these
        // with each point.
        const val PaintActionDown = 0
        const val PaintActionMove = 1
        const val PaintActionUpOrCancel = 2
    }


    /**
     * @param paintFuncType
     * PAINT_FUNC_TYPE_REDO：重做
     * PAINT_FUNC_TYPE_UNDO：撤销
     * PAINT_FUNC_TYPE_CLEAR：清除
     */
    fun setPaintFunc(paintFuncType: String) {
        jniUid?.let {
            GLSDKInterface.paintCallFunc(it, -1, paintFuncType, "")
            refresh(50)
        }
    }

    private fun refresh(delayTime: Long) {
        val timeController = avuProject?.timeController
        // While the timeline is playing, no render request is posted. With no project or time
        // controller, the request is still posted, but it only renders if coreRender exists.
        if (timeController != null) {
            if (timeController.isPlaying) {
                return
            }
        }

        // Runs on the view's UI thread after delayTime ms; nothing is scheduled when
        // paintTouchView is null.
        paintTouchView?.postDelayed({
            avuProject?.coreRender?.requestRender()
        }, delayTime)
    }

    fun setPaintStyle() {
        jniUid?.let {
            paintConfig?.let { paintConfig ->
                val groupElementScale = paintConfig.groupElementScale
                // Converts the radius into the group's unscaled space, e.g. paintRadius 30 with
                // groupElementScale 2 gives 15.
                paintStyleParam.radius = paintConfig.paintRadius / groupElementScale
                // Maps a 0–100 hardness to 0–1, e.g. 50 gives 0.5; PaintConfig's default of 1
                // gives 0.01.
                paintStyleParam.hardness = paintConfig.paintHardness / 100f
                paintStyleParam.erasing = paintConfig.erasing
                LogUtils.w("setPaintStyle->erasing:${paintStyleParam.erasing}")
                // The whole style is sent as PaintStyleParam's string form, so the native side
                // depends on that format.
                val str = paintStyleParam.toString()
                GLSDKInterface.setPaintBrush(it, -1, paintStyleParam.brushType, str)
                refresh(50)
            }
        }


    }

    fun paint(x: Float, y: Float, curAction: Int) {
        jniUid?.let {
            LogUtils.w("paint:($x,$y),curAction:$curAction")
            GLSDKInterface.paintStroke(it, -1, curAction, x, y)
            refresh(50)
        }
    }

    fun saveImageToFile(paintMaskPath: String) {
        jniUid?.let {
            // The argument string is the command name, a comma, then the path, e.g.
            // "saveimg,<path>".
            GLSDKInterface.paintCallFunc(it, -1, PAINT_FUNC_TYPE_SAVE_IMG, PAINT_FUNC_TYPE_SAVE_IMG + "," + paintMaskPath)
        }
    }

}
