/*
 * Builds an engine element from a draft material record. The numeric type code picks the element
 * class, and the record's fields are copied onto the new element. Each resource path joins
 * draftPath, the platform file separator and a relative path from the record. A path is assigned
 * only when FileUtils.isFileExists accepts it, so a missing file leaves the element without that
 * source instead of failing. Private helpers turn nested shape parameters into a FloatArray and
 * pen points into PointData. Unmatched type codes, and shapes whose file name maps to no
 * ShapeType, return null.
 */
package com.brareto.engine.avu.element

import com.brareto.engine.avu.bean.PointData
import com.brareto.engine.avu.draft.bean.IOSMaterial
import com.brareto.engine.avu.draft.bean.IOSPenPoint
import com.brareto.engine.avu.draft.bean.IOSShapeParams
import com.brareto.engine.avu.element.adjust.AVUAdjustLayerElement
import com.brareto.engine.avu.element.apng.AVUAPNGElement
import com.brareto.engine.avu.element.awebp.AVUAWebPElement
import com.brareto.engine.avu.element.gif.AVUGifElement
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.element.group.AVUQRCodeGroupElement
import com.brareto.engine.avu.element.paint.AVUPaintElement
import com.brareto.engine.avu.element.paintpen.AVUPaintPenElement
import com.brareto.engine.avu.element.pen.AVUPenElement
import com.brareto.engine.avu.element.pic.AVUPicElement
import com.brareto.engine.avu.element.shape.AVUShapeElement
import com.brareto.engine.avu.element.shape.ShapeType
import com.brareto.engine.avu.element.txtimg.AVUTxtImgElement
import com.brareto.engine.avu.element.video.AVUVideoElement
import com.brareto.engine.utils.ColorUtil
import com.brareto.engine.utils.VideoUtils
import com.brareto.utils_standard.util.FileUtils
import java.io.File

object AVUElementFactory {
    /**
     * Creates a new element on each call. Example of the path join: draftPath "/d" with
     * materialPath "a.png" gives "/d/a.png" where the separator is "/". Callers must handle a null
     * result.
     */
    fun createByMaterialBean(
        draftPath: String,
        type: Int,
        iosMaterial: IOSMaterial
    ): AVUElement<*, *>? {
        // Stays null unless a branch of the when assigns it, which is how unsupported types and
        // unresolved shapes reach the caller as null.
        var baseElement: AVUElement<*, *>? = null
        when (type) {
            0 -> {
                baseElement = AVUPicElement()
                // If the picture file is absent, picFilePath is left unset, but the element is
                // still returned.
                val picFilePath =
                    draftPath + File.separator + iosMaterial.materialPath
                if (FileUtils.isFileExists(picFilePath)) {
                    baseElement.picFilePath = picFilePath
                }
            }
            1, 301 -> {
                baseElement = AVUVideoElement()
                // 301 is the looping video material
                baseElement.isLoop =
                    type == 301
                val videoPath =
                    draftPath + File.separator + iosMaterial.materialPath
                if (FileUtils.isFileExists(videoPath)) {
                    baseElement.sourcePath = videoPath
                    // The probe reads elementData.sourcePath back after the sourcePath assignment,
                    // so it must stay after that line.
                    val videoInfo = VideoUtils.getVideoInfo(baseElement.elementData.sourcePath)
                    val thumbnailPath =
                        draftPath + File.separator + iosMaterial.thumbPath
                    // The thumbnail is checked only inside the video-exists branch, so a missing
                    // video also leaves the thumbnail unset.
                    if (FileUtils.isFileExists(thumbnailPath)) {
                        baseElement.thumbnail = thumbnailPath
                    }
                    // Rotation, size and duration are copied only when the probe succeeds;
                    // otherwise they keep the element's own defaults.
                    if (videoInfo.isSuccess) {
                        baseElement.rotation = videoInfo.rotation
                        baseElement.videoWidth = videoInfo.width
                        baseElement.videoHeight = videoInfo.height
                        // Converts seconds to milliseconds and truncates any fraction: 2.5 s gives
                        // 2500 ms, and 1.0004 s gives 1000.4, stored as 1000.
                        baseElement.durationMs = (videoInfo.durationS * 1000).toLong()
                    }
                }
            }
            2 -> {
                baseElement = AVUTxtImgElement()
                baseElement.content = iosMaterial.text
                // The record's textColor is converted by ColorUtil.toHexEncoding with both flags
                // set to true, and the result is stored as the element's color.
                baseElement.color = ColorUtil.toHexEncoding(
                        iosMaterial.textColor,
                        true, true
                    )
                baseElement.size = iosMaterial.fontSize
                val typeFacePath =
                    draftPath + File.separator + iosMaterial.fontPath
                // The font file is optional; if it is missing, typeFaceFilePath is left unset.
                if (FileUtils.isFileExists(typeFacePath)) {
                    baseElement.typeFaceFilePath = typeFacePath
                }
                baseElement.isBold = iosMaterial.isBold
                baseElement.isItalic = iosMaterial.isItalic
                baseElement.isUnderLine = iosMaterial.isUnderline
                // The record's isCenterYLine flag is what drives the element's isDeleteLine.
                baseElement.isDeleteLine = iosMaterial.isCenterYLine
            }
            3 -> {
                // The safe call on shapeParams passes null to getByFileName when the record has no
                // shape parameters.
                val shapeType: ShapeType? = ShapeType.getByFileName(iosMaterial.shapeParams?.shapePath)
                if (shapeType != null) {
                    val shapeElement = AVUShapeElement(shapeType)
                    // The parameter layout follows shapeParams.shapeType, a separate code from the
                    // ShapeType resolved from the file name above.
                    shapeElement.shapeEleData.paramArgs = getShapeParam(
                        iosMaterial.shapeParams
                    )
                    baseElement = shapeElement
                }
            }
            5 -> {
                // The record's groupNodeType is given to the constructor. The source path is
                // written directly into elementData.
                baseElement = AVUGroupElement(iosMaterial.groupNodeType)
                val groupPath =
                    draftPath + File.separator + iosMaterial.materialPath
                if (FileUtils.isFileExists(groupPath)) {
                    baseElement.elementData
                        .sourcePath = groupPath
                }
            }
            6 -> {
                baseElement = AVUGifElement()
                val gifFilePath =
                    draftPath + File.separator + iosMaterial.materialPath
                if (FileUtils.isFileExists(gifFilePath)) {
                    baseElement.gifFilePath = gifFilePath
                    // loopCount is copied only when the GIF file exists, and the APNG and WebP
                    // branches below do the same.
                    baseElement.loopCount = iosMaterial.loopCount
                }
            }
            7 -> {
                baseElement = AVUPenElement()
                baseElement.closePath = iosMaterial.isClosed
                val iosPenPoints: List<IOSPenPoint> = iosMaterial.penPoints
                if (!iosPenPoints.isEmpty()) {
                    for (iosPenPoint in iosPenPoints) {
                        // Points are appended in record order, so the path drawn follows the order
                        // of the list.
                        baseElement.elementData.penPoints.add(
                            getPenPoint(iosPenPoint)
                        )
                    }
                }
            }
            // The adjust layer takes no fields from the record.
            8 -> baseElement = AVUAdjustLayerElement()
            10 -> {
                // boundIsReal is cleared as soon as the element is built, whether or not the QR
                // code file exists.
                baseElement = AVUQRCodeGroupElement()
                baseElement.boundIsReal = false
                val qrCodePath =
                    draftPath + File.separator + iosMaterial.materialPath
                if (FileUtils.isFileExists(qrCodePath)) {
                    baseElement.elementData.sourcePath = qrCodePath
                }
            }
            15 -> {
                baseElement = AVUPaintElement()
                val paintPath =
                    draftPath + File.separator + iosMaterial.paintMaskPath
                if (FileUtils.isFileExists(paintPath)) {
                    baseElement.elementData.sourcePath = paintPath
                }
            }
            16 -> {
                baseElement = AVUAPNGElement()
                val apngPath =
                    draftPath + File.separator + iosMaterial.materialPath
                if (FileUtils.isFileExists(apngPath)) {
                    baseElement.aPNGFilePath = apngPath
                    baseElement.loopCount = iosMaterial.loopCount
                }
            }
            17 -> {
                baseElement = AVUAWebPElement()
                val webPPath =
                    draftPath + File.separator + iosMaterial.materialPath
                if (FileUtils.isFileExists(webPPath)) {
                    baseElement.webPFilePath = webPPath
                    baseElement.loopCount = iosMaterial.loopCount
                }
            }
            18 -> {
                baseElement = AVUPaintPenElement()
                val paintPath =
                    draftPath + File.separator + iosMaterial.paintMaskPath
                if (FileUtils.isFileExists(paintPath)) {
                    baseElement.elementData.sourcePath = paintPath
                }
            }
        }
        return baseElement
    }

    /**
     * Packs shape parameters into a positional FloatArray whose order depends on shapeType.
     * Example: code 2 with sideNum 6, sideSize 40 and sideAngle 0 gives [6.0, 40.0, 0.0].
     * Reordering the values changes what paramArgs holds.
     */
    private fun getShapeParam(shapeParams: IOSShapeParams): FloatArray {
        return when (shapeParams.shapeType) {
            1 -> {
                floatArrayOf(shapeParams.width, shapeParams.height, shapeParams.corner)
            }
            2 -> {
                floatArrayOf(shapeParams.sideNum.toFloat(), shapeParams.sideSize, shapeParams.sideAngle)
            }
            3 -> {
                floatArrayOf(shapeParams.width, shapeParams.height)
            }
            4 -> {
                floatArrayOf(
                    shapeParams.sideNum.toFloat(),
                    shapeParams.sideInternalSize,
                    shapeParams.sideOutsideSize,
                    shapeParams.sideAngle
                )
            }
            5 -> {
                floatArrayOf(
                    shapeParams.width,
                    shapeParams.height,
                    shapeParams.rectThickness
                )
            }
            6 -> {
                floatArrayOf(
                    shapeParams.pieStartAngle,
                    shapeParams.pieEndAngle,
                    shapeParams.pieDiameter,
                    shapeParams.ringThickness
                )
            }
            else -> {
                // Unrecognized codes fall back to [width, height], the same layout as code 3.
                floatArrayOf(shapeParams.width, shapeParams.height)
            }
        }
    }

    private fun getPenPoint(iosPenPoint: IOSPenPoint): PointData {
        // The position goes both into the constructor and into glX/glY, so both coordinate sets
        // start equal.
        val pointData = PointData(
            iosPenPoint.pointX, iosPenPoint.pointY
        )
        pointData.glX = iosPenPoint.pointX
        pointData.glY = iosPenPoint.pointY
        // control point values of 10000 or more mean "no control point"
        if (iosPenPoint.controlPointAX < 10000.0f && iosPenPoint.controlPointAY < 10000.0f) {
            // The flag is only ever set true here; this method never clears it.
            pointData.isLeftCorner = true
            pointData.glCtlLeft = floatArrayOf(
                    iosPenPoint.controlPointAX,
                    iosPenPoint.controlPointAY
                )
        }
        if (iosPenPoint.controlPointBX < 10000.0f && iosPenPoint.controlPointBY < 10000.0f) {
            pointData.isRightCorner = true
            pointData.glCtlRight = floatArrayOf(
                    iosPenPoint.controlPointBX,
                    iosPenPoint.controlPointBY
                )
        }
        return pointData
    }
}
