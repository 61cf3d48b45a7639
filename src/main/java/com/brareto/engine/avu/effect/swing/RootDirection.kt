/*
 * Four root directions, each with a Chinese and an English label. toStr and toStrEn render one
 * value as "label:ordinal". The companion joins every value in declaration order with commas; for
 * example, toJsonStrEn gives "left:0,right:1,top:2,bottom:3".
 */
package com.brareto.engine.avu.effect.swing

enum class RootDirection(val nameStr:String,val nameStrEn:String) {
    LEFT("左","left"),
    RIGHT("右","right"),
    TOP("上","top"),
    BOTTOM("下","bottom");

    /**
     * LEFT and RIGHT count as horizontal; TOP and BOTTOM do not.
     */
    fun isHorizontal():Boolean {
        return this == LEFT || this == RIGHT
    }

    fun toStr():String {
        return "${nameStr}:${ordinal}"
    }

    fun toStrEn():String {
        return "${nameStrEn}:${ordinal}"
    }

    companion object {

        /**
         * An empty accumulator marks the first element, so the joined string has no leading comma.
         */
        fun toJsonStr():String {
            return RootDirection.values().fold("") { result, direction ->
                if (result.isEmpty()) direction.toStr() else "${result},${direction.toStr()}"
            }
        }

        fun toJsonStrEn():String {
            return RootDirection.values().fold("") { result, direction ->
                if (result.isEmpty()) direction.toStrEn() else "${result},${direction.toStrEn()}"
            }
        }
    }
}
