/*
 * Stores a list of XYBean pairs as text of the form x,y:x,y.
 */
package com.brareto.engine.avu.bean

import java.util.Locale

class XYBeanList constructor() : java.util.ArrayList<XYBean>() {
    companion object {
        /**
         * Entries without exactly two comma parts are skipped, so "1,2:bad:3,4" yields two beans.
         * A non-numeric part throws NumberFormatException.
         */
        fun createByString(value: String): XYBeanList {
            val list = XYBeanList()
            value.split(":").forEach {
                val xyStr = it.split(",")
                if (xyStr.size != 2) return@forEach

                list.add(XYBean(xyStr[0].toFloat(), xyStr[1].toFloat()))
            }

            return list
        }
    }

    override fun toString(): String {
        // Locale-independent so the decimal separator never collides with the "," delimiter
        return joinToString(":") {
            "${String.format(Locale.ROOT, "%.5f", it.x)},${String.format(Locale.ROOT, "%.5f", it.y)}"
        }
    }
}
