/*
 * Three swing axes, each with a Chinese and an English label, rendered as "label:ordinal". The
 * companion joins them with commas in declaration order; toJsonStrEn gives "X:0,Y:1,Z:2".
 */
package com.brareto.engine.avu.effect.swing

enum class SwingAxis(val nameStr:String,val nameStrEn:String) {
    X("沿X轴","X"),
    Y("沿Y轴","Y"),
    Z("沿Z轴","Z");

    /**
     * The ordinal comes from declaration order, so reordering the constants changes every rendered
     * string.
     */
    fun toStr():String {
        return "${nameStr}:${ordinal}"
    }

    fun toStrEn():String {
        return "${nameStrEn}:${ordinal}"
    }

    companion object {

        fun toJsonStr():String {
            return SwingAxis.values().fold("") { result, direction ->
                if (result.isEmpty()) direction.toStr() else "${result},${direction.toStr()}"
            }
        }

        fun toJsonStrEn():String {
            return SwingAxis.values().fold("") { result, direction ->
                if (result.isEmpty()) direction.toStrEn() else "${result},${direction.toStrEn()}"
            }
        }
    }
}
