/*
 * Holds a mutable three-float value that can pass through an Android Parcel and round-trip through
 * a comma-separated text form. toString and createByString are the text pair, while writeToParcel
 * and the Creator write and read the same three floats in the same x, y, z order.
 */
package com.brareto.engine.avu.bean

import android.os.Parcel
import android.os.Parcelable

data class XYZBean(
    var x: Float,
    var y: Float,
    var z: Float
) : Parcelable {

    override fun toString(): String {
        return "$x,$y,$z"
    }

    fun copy(): XYZBean {
        return XYZBean(x, y, z)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(x)
        out.writeFloat(y)
        out.writeFloat(z)
    }

    class Creator : Parcelable.Creator<XYZBean> {
        override fun createFromParcel(parcel: Parcel): XYZBean {
            return XYZBean(
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<XYZBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XYZBean> = Creator()

        fun createByString(value: String): XYZBean {
            // Parts that are missing or do not parse become 0, so "1.5,abc" gives 1.5,0,0, and any
            // part after the third is ignored.
            return value.split(",").let { list ->
                XYZBean(
                    list.getOrNull(0)?.toFloatOrNull() ?: 0.0f,
                    list.getOrNull(1)?.toFloatOrNull() ?: 0.0f,
                    list.getOrNull(2)?.toFloatOrNull() ?: 0.0f
                )
            }
        }
    }
}
