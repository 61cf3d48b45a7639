/*
 * Lists the shape kinds. Each kind ties an asset image to the parameter array that ShapeEleData
 * starts from and ShapeRender passes to drawShape. Length varies by kind: CIRCLE has two values,
 * RING has four.
 */
package com.brareto.engine.avu.element.shape

/**
 * Shape asset file under `shape3d/` and its default parameters for drawShape.
 */
enum class ShapeType(
    val fileName: String,
    val config : FloatArray
) {

    SQUARE("shape_a_1.png", floatArrayOf(300f,300f,50f)),

    TRIANGLE("shape_a_2.png", floatArrayOf(3f,0f,0f)),

    TRIANGLE8("shape_a_8.png", floatArrayOf(6f,0f,0f)),

    TRIANGLE9("shape_a_9.png", floatArrayOf(7f,0f,0f)),

    CIRCLE("shape_a_3.png",floatArrayOf(300f,300f)),

    CIRCLE10("shape_a_10.png",floatArrayOf(300f,300f)),

    RING("shape_a_4.png",floatArrayOf(0f,362f,300f,10f)),

    START("shape_a_5.png",floatArrayOf(5f, 20f, 100f, 0f)),

    FLOWER("shape_a_6.png",floatArrayOf(5f, 50f, 0f, 0f)),

    CROSS("shape_a_7.png",floatArrayOf(300f,300f,80f)),

    HEART("shape_b_1.png",floatArrayOf(300f,300f)),

    WATER_DROP("shape_b_2.png",floatArrayOf(300f,300f));


    companion object {
        /**
         * Returns the first kind, in declaration order, whose file name ends the path; a cached
         * path ending in shape_a_3.png maps to CIRCLE. Returns null for a null path or when
         * nothing matches.
         */
        fun getByFileName(sourcePath: String?) : ShapeType?{
            ShapeType.values().forEach {
                if (sourcePath?.endsWith(it.fileName) == true){
                    return it
                }
            }
            return null
        }
    }

}
