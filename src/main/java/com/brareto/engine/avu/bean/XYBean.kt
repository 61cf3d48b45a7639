/*
 * Holds an x,y float pair that travels as "x,y" text or as two parcel floats in that order.
 */
package com.brareto.engine.avu.bean

import android.os.Parcel
import android.os.Parcelable

data class XYBean(var x: Float, var y: Float) : Parcelable {
    companion object {
        /**
         * Missing or unparsable parts become 0f. For example, "3.5,abc" gives (3.5, 0.0) and "7"
         * gives (7.0, 0.0).
         */
        fun createByString(value: String): XYBean {
            val array = value.split(",")
            return XYBean(
                array.getOrNull(0)?.toFloatOrNull() ?: 0f,
                array.getOrNull(1)?.toFloatOrNull() ?: 0f
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<XYBean> = object : Parcelable.Creator<XYBean> {
            override fun createFromParcel(parcel: Parcel): XYBean {
                return XYBean(parcel.readFloat(), parcel.readFloat())
            }

            override fun newArray(size: Int): Array<XYBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(x)
        parcel.writeFloat(y)
    }

    override fun toString(): String {
        return "$x,$y"
    }

    /**
     * Hashes raw bit patterns, so 0.0f and -0.0f hash differently.
     */
    override fun hashCode(): Int {
        var result = x.toBits()
        result = 31 * result + y.toBits()
        return result
    }
}
