/*
 * Carries an upload token and prefix along with response status fields, and makes them Parcelable.
 * The write and read sides both use the order code, message, status, version, token, prefix.
 */
package com.brareto.wallpaper_app.erase.bean

import android.os.Parcel
import android.os.Parcelable

class UploadTokenBean(
    var code: String = "", var message: String? = "", var status: String = "", var version: Int = 0,
    var token: String?, var prefix: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadTokenBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.code)
        parcel.writeString(this.message)
        parcel.writeString(this.status)
        // version is written as an int in the fourth position, so createFromParcel reads it there
        // with readInt.
        parcel.writeInt(this.version)
        parcel.writeString(this.token)
        parcel.writeString(this.prefix)
    }

    class Creator : Parcelable.Creator<UploadTokenBean> {

        /**
         * code and status are read with !!, which holds because writeToParcel writes them from
         * non-null properties. message, token and prefix can be read back as null.
         */
        override fun createFromParcel(parcel: Parcel): UploadTokenBean =
            UploadTokenBean(
                code = parcel.readString()!!,
                message = parcel.readString(), status = parcel.readString()!!,
                version = parcel.readInt(), token = parcel.readString(), prefix = parcel.readString()
            )

        override fun newArray(size: Int): Array<UploadTokenBean?> {
            return arrayOfNulls(size)
        }
    }
}
