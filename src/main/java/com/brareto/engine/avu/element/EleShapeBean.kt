/*
 * Bundles an element's offset, scale and rotation and converts them to and from a text form of
 * three semicolon-separated groups of comma-separated floats: offset x,y,z, then scale x,y,z, then
 * rotation angles x,y,z and centers x,y,z. createByString parses that text, toString writes it
 * back in the same layout, and updateToData pushes the three values onto an attached
 * AVUElementData.
 */
package com.brareto.engine.avu.element

@Deprecated("unused")
data class EleShapeBean(val offset: AVUElementOffset, val scale: AVUElementScale, val rotation: AVUElementRotation) {

    companion object {
        /**
         * Missing or unparsable fields fall back to 0 for offset and rotation and to 1 for scale,
         * and extra groups or fields are ignored. For example, "1,2;3" gives offset (1,2,0), scale
         * (3,1,1) and an all-zero rotation.
         */
        fun createByString(value: String): EleShapeBean {
            val values = value.split(";")
            val offsetValue = values.getOrNull(0)
            val scaleValue = values.getOrNull(1)
            val rotationValue = values.getOrNull(2)
            val offsetList = offsetValue?.split(",")
            val offsetX = offsetList?.getOrNull(0)?.toFloatOrNull() ?: 0f
            val offsetY = offsetList?.getOrNull(1)?.toFloatOrNull() ?: 0f
            val offsetZ = offsetList?.getOrNull(2)?.toFloatOrNull() ?: 0f
            val scaleList = scaleValue?.split(",")
            val scaleX = scaleList?.getOrNull(0)?.toFloatOrNull() ?: 1f
            val scaleY = scaleList?.getOrNull(1)?.toFloatOrNull() ?: 1f
            val scaleZ = scaleList?.getOrNull(2)?.toFloatOrNull() ?: 1f
            val rotationList = rotationValue?.split(",")
            val angleX = rotationList?.getOrNull(0)?.toFloatOrNull() ?: 0f
            val angleY = rotationList?.getOrNull(1)?.toFloatOrNull() ?: 0f
            val angleZ = rotationList?.getOrNull(2)?.toFloatOrNull() ?: 0f
            val centerX = rotationList?.getOrNull(3)?.toFloatOrNull() ?: 0f
            val centerY = rotationList?.getOrNull(4)?.toFloatOrNull() ?: 0f
            val centerZ = rotationList?.getOrNull(5)?.toFloatOrNull() ?: 0f
            val eleOffset = AVUElementOffset(offsetX = offsetX, offsetY = offsetY, offsetZ = offsetZ)
            val eleScale = AVUElementScale(scaleX = scaleX, scaleY = scaleY, scaleZ = scaleZ)
            val eleRotation = AVUElementRotation(
                angleX = angleX, angleY = angleY, angleZ = angleZ,
                centerX = centerX, centerY = centerY, centerZ = centerZ
            )
            return EleShapeBean(offset = eleOffset, scale = eleScale, rotation = eleRotation)
        }
    }

    /**
     * Set after construction and left out of equals, hashCode and toString, so two beans aimed at
     * different targets can still compare equal.
     */
    var targetData: AVUElementData? = null

    /**
     * Does nothing while targetData is null; otherwise it assigns this bean's own offset, scale
     * and rotation instances to the target.
     */
    fun updateToData() {
        targetData?.apply {
            this.eleOffset = offset
            this.eleScale = scale
            this.eleRotation = rotation
        }
    }

    /**
     * Writes the layout createByString reads, so its output can be parsed back.
     */
    override fun toString(): String {
        return ""+
                offset.offsetX + "," + offset.offsetY + "," + offset.offsetZ + ";" +
                scale.scaleX + "," + scale.scaleY + "," + scale.scaleZ + ";" +
                rotation.angleX + "," + rotation.angleY + "," + rotation.angleZ + "," +
                rotation.centerX + "," + rotation.centerY + "," + rotation.centerZ
    }

    /**
     * Only the three transforms count, which keeps equals consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EleShapeBean) return false
        if (offset != other.offset) return false
        if (scale != other.scale) return false
        if (rotation != other.rotation) return false
        return true
    }

    override fun hashCode(): Int {
        var result = offset.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + rotation.hashCode()
        return result
    }
}
