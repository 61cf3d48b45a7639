/*
 * Creates the native paint-drawing element on first draw: before each draw, if no native element
 * exists yet, it builds one from the mask picture, enables and shows it, then refreshes its data;
 * every call ends in the base onDrawBefore.
 */
package com.brareto.engine.avu.element.paint

import com.brareto.engine.avu.element.AVUElementRender
import com.brareto.engine.avu.engine.AVUCoreRender
import com.brareto.engine.utils.FileManager
import com.brareto.engine.utils.SizeType
import com.brareto.utils_standard.util.FileUtils
import com.valtara.time3d.render.GLSDKInterface
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class PaintRender(element: AVUPaintElement) : AVUElementRender<PaintEleData>(element) {

    override fun onDrawBefore(arg: AVUCoreRender) {
        if (!element.isAVUCoreEleCreated()) {
            // A null job also passes, since null != true; nothing starts while the picture path is
            // empty.
            if (elementCreateJob?.isActive != true
                && element.elementData.sourcePath.isNotEmpty()
            ) {
                // runBlocking waits for the launched child, so creation finishes on the calling
                // thread before drawing goes on.
                runBlocking {
                    elementCreateJob = launch {
                        var maskPath = element.elementData.paintMaskPath
                        if (!FileUtils.isFileExists(maskPath)) {
                            // 需要创建空的蒙版图片
                            arg.avuProject.coreRender.glSurface?.run {
                                val sizeTypeArray = SizeType.getSizeWH(arg.avuProject.config.canvasConfig.ratio, viewport)
                                maskPath = FileManager.createFullSizePic(sizeTypeArray[0], sizeTypeArray[1])
                            }
                        }
                        // jniUid must be set before enableRender and showEle, which both address
                        // the native element by it.
                        element.jniUid =
                            GLSDKInterface.createPaintDrawEle(maskPath)
                        arg.avuSDKCore.enableRender(element.jniUid)
                        arg.avuSDKCore.showEle(element.jniUid)
                        flashData()
                    }
                }
            }
        }
        super.onDrawBefore(arg)
    }

    override fun flashData() {
        super.flashData()
    }
}
