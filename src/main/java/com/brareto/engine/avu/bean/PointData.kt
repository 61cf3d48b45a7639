/*
 * Holds one pen point: x and y, glX and glY, optional control arrays and corner flags. A parcel
 * carries only x and y, so every other field comes back at its default. Gson JSON skips the
 * transient fields and keeps the rest. Equality and hashing look only at the gl fields.
 */
package com.brareto.engine.avu.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

data class PointData(var x: Float, var y: Float) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointData> = object : Parcelable.Creator<PointData> {
            // Reads in the same order writeToParcel writes: x, then y.
            override fun createFromParcel(parcel: Parcel): PointData {
                return PointData(parcel.readFloat(), parcel.readFloat())
            }

            override fun newArray(size: Int): Array<PointData?> {
                return arrayOfNulls(size)
            }
        }

        fun createByString(value: String): PointData {
            return Gson().fromJson(value, PointData::class.java)
        }
    }

    @Transient
    var xMtx = 0f
    @Transient
    var yMtx = 0f
    var glX = 0.0f
    var glY = 0.0f

    @Transient
    var ctlLeftMtx: FloatArray? = null
    @Transient
    var ctlRightMtx: FloatArray? = null
    var glCtlLeft: FloatArray? = null
    var glCtlRight: FloatArray? = null
    var ctlLeft: FloatArray? = null
    var ctlRight: FloatArray? = null

    var isLeftCorner: Boolean = false
    var isRightCorner: Boolean = false
    var autoCreateCtl: Boolean = false
    var isCornerConnect: Boolean = false

    /**
     * Passing true sets autoCreateCtl only when the point was not already a left corner. Passing
     * false marks isCornerConnect. Neither of these flags is ever cleared here.
     */
    fun setRoundCorner(roundCorner: Boolean) {
        if (roundCorner) {
            if (!isLeftCorner) {
                autoCreateCtl = true
            }
        } else {
            isCornerConnect = true
        }
        isLeftCorner = roundCorner
        isRightCorner = roundCorner
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(x)
        parcel.writeFloat(y)
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }

    /**
     * Ignores x and y, so two points at different x,y with equal gl data are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PointData

        if (glX != other.glX) return false
        if (glY != other.glY) return false
        if (!glCtlLeft.contentEquals(other.glCtlLeft)) return false
        return glCtlRight.contentEquals(other.glCtlRight)
    }

    override fun hashCode(): Int {
        // Adding 0.0f turns -0.0f into 0.0f, so hashes agree with equals, where -0.0f != 0.0f is
        // false.
        var result = (glX + 0.0f).hashCode()
        result = 31 * result + (glY + 0.0f).hashCode()
        result = 31 * result + glCtlLeft.contentHashCode()
        result = 31 * result + glCtlRight.contentHashCode()
        return result
    }
}
