/*
 * Holds the app's startup configuration, mostly as nullable strings plus one nullable Float, and
 * makes it Parcelable so it can travel through an Android Parcel. writeToParcel writes the fields
 * in a fixed order, and the Parcel constructor reads them back in that same order. The float
 * carries an int presence flag, so a null survives the round trip.
 */
package com.brareto.wallpaper_app.common.provider.main

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * desc : 启动app的初始化配置
 */
@Keep
data class AppInitConfig(
    var AIpaint: String? = "",//AI绘画
    var QQgroup: String? = "",//QQ群号
    var QQgroupkey: String? = "",//QQ群Key
    var forceVersionCode: String? = "",//强制更新的version
    var versionCode: String? = "",//网络version
    var openUpdate: String? = "",
    var desc: String? = "",
    var vipPrivilege: String? = "",//vip权益
    val AIpayNumber: Float? = 2.0f,//AI绘图消耗
    var isADV: String? = "",//是否展示广告
    var nonMemberSave: String? = "",//普通会员导出
    var promoteMt: String? = "",
    var canImportDraft: String? = "",//控制是否可以导入草稿箱
    var layerLimit: String? = "",//图层限制
    val eraseNub: String? = "",//免费智能擦除次数
    val picRemove: String? = "",//免费抠图次数
    val picClear: String? = "",//免费高清次数
    val funADV: String? = "",//功能入口广告开关
    val skySegment: String? = "",//AI天空分割
    val closeADV: String? = "",//是否开启全屏广告
    val photo3d: String? = "",//是否开启3D再现广告
    val swGPT: String? = "0",//说说广告开关
    val launchVip: String? = "0",
) : Parcelable {
    /**
     * Reads values positionally into the primary constructor. The ninth argument is AIpayNumber: a
     * flag of 0 yields null, and any other flag reads the float that follows. Every read must
     * mirror writeToParcel's order, or later fields shift into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()==0) null else parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(AIpaint)
        parcel.writeString(QQgroup)
        parcel.writeString(QQgroupkey)
        parcel.writeString(forceVersionCode)
        parcel.writeString(versionCode)
        parcel.writeString(openUpdate)
        parcel.writeString(desc)
        parcel.writeString(vipPrivilege)
        // Writes the presence flag first. For example, 2.0f writes 1 then 2.0, while null writes
        // only 0, so the reader knows not to consume a float.
        if (AIpayNumber == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeFloat(AIpayNumber)
        }
        // The string fields resume here. A new field must be written and read at the same position
        // in both methods.
        parcel.writeString(isADV)
        parcel.writeString(nonMemberSave)
        parcel.writeString(promoteMt)
        parcel.writeString(canImportDraft)
        parcel.writeString(layerLimit)
        parcel.writeString(eraseNub)
        parcel.writeString(picRemove)
        parcel.writeString(picClear)
        parcel.writeString(funADV)
        parcel.writeString(skySegment)
        parcel.writeString(closeADV)
        parcel.writeString(photo3d)
        parcel.writeString(swGPT)
        parcel.writeString(launchVip)
    }

    /**
     * Returns 0 because every field is a String or a Float, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances, and createFromParcel delegates to the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<AppInitConfig> {
        override fun createFromParcel(parcel: Parcel): AppInitConfig {
            return AppInitConfig(parcel)
        }

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<AppInitConfig?> {
            return arrayOfNulls(size)
        }
    }
}
