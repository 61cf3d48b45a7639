/*
 * Holds the data for one shape element. On construction it copies the type's asset image into the
 * app cache and points sourcePath at that copy. It then sets the default colour, fill, parameters,
 * element type and name, so every instance starts ready to draw.
 */
package com.brareto.engine.avu.element.shape

import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.element.EleType
import com.brareto.engine.avu.element.FillType
import com.brareto.engine.base.element.notifyValue
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.ResourceUtils
import com.brareto.utils_standard.util.Utils
import java.io.File

class ShapeEleData(val type :ShapeType) : AVUElementData() {
    /**
     * 参数
     */
    var paramArgs by notifyValue(floatArrayOf(300f,300f))

    override var elementType: Int

    override var name: String

    init {
        val path = "shape3d/${type.fileName}"
        val file = File(Utils.getApp().cacheDir, FileUtils.getFileName(path))
        ResourceUtils.copyFileFromAssets(path, file.absolutePath)
        sourcePath = file.absolutePath
        solidColor = 0xff82ffff.toInt()
        colorType = FillType.FILL_FULL
        // Replaces the two-value default declared above with the parameter array that belongs to
        // this shape type.
        paramArgs = type.config
        elementType = EleType.SHAPE.id
        name = EleType.SHAPE.eleName
    }

    override fun clone(reCreateUUID: Boolean): AVUElementData {
        val cloneData = ShapeEleData(type)
        copyTo(cloneData, reCreateUUID)
        // Set after copyTo so the clone carries this element's current parameters rather than the
        // type defaults applied in init.
        cloneData.paramArgs = this.paramArgs
        return cloneData
    }
}
