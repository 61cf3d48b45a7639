/*
 * Keeps an ordered list of PointData and converts it to and from JSON with Gson.
 */
package com.brareto.engine.avu.bean

import com.google.gson.Gson

class PenPointList constructor() :
    java.util.ArrayList<PointData>() {
    companion object {
        fun createByString(value: String): PenPointList {
            return Gson().fromJson(value, PenPointList::class.java)
        }
    }


    /**
     * The output parses back with createByString.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }

}
