/*
 * Holds one adjustable effect parameter (its uniform name, labels, range, default, current value
 * and a time-ordered keyframe list) and carries it across Android Parcels. Instances come from GL
 * shader parameters through createByGLParam, which maps the GL numeric type through paramTypeMap,
 * or from the secondary constructors for parameters that are not sourced from GL. addKeyFrame
 * keeps keyFrames sorted by timeMs, and changeKeyFrameTimeMs depends on that by removing a frame
 * and re-adding it. writeToParcel and Creator.createFromParcel must handle the same sixteen fields
 * in the same order.
 */
package com.brareto.engine.avu.effect

import android.os.Parcel
import android.os.Parcelable
import com.brareto.engine.avu.engine.ParamType
import com.brareto.engine.avu.keyframe.AVUKeyFrame
import com.valtara.time3d.render.GLSDKShaderEffectParam
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 类型映射表
 */
val paramTypeMap: HashMap<Int, ParamType> by lazy {
    // Keyed by each ParamType's numeric type code and built once, on first access. If two
    // constants shared a code, the one later in values() order would overwrite the earlier.
    hashMapOf<Int, ParamType>().apply {
        ParamType.values().forEach {
            this[it.type] = it
        }
    }
}

/**
 * Equality, hashing and copying are written out by hand below. keyFrames is a
 * CopyOnWriteArrayList, so iteration works on a snapshot while frames are added or removed.
 */
data class AVUEffectParam(
    var name: String? = null, //uniform字段，对应GLSL中的UNIFORM字段
    var labelName: String? = null, //参数标签中文
    var labelNameEN: String? = null, //参数标签英文
    var value: String = "", //参数值
    var defaultVal: Float = 0f, //默认值-数字类型
    var defaultValStr: String = "", //默认值-字符串类型
    var min: Float = 0f, //最小值
    var max: Float = 0f, //最大值
    var step: Float = 0f, //步进值
    var ticks: String? = null, //刻度
    var snap: String? = null, //是否吸附运动
    var groupName: String? = null, //参数所属组
    var isHidden: Int = 0, //是否可见 0可见 1不可见
    var type: ParamType = ParamType.Unknown, //参数类型
    var isGLParam: Boolean = true, //参数来源是否为GL

    var keyFrames: CopyOnWriteArrayList<AVUKeyFrame> = CopyOnWriteArrayList() //当前参数的关键帧信息
) : Parcelable {

    /**
     * An engine-side parameter (not from GL), e.g. the swing settings; [item] holds the radio
     * choices as the ticks JSON.
     */
    constructor(
        name: String, nameAlias: String, nameAliasEn: String, value: String, defaultValue: String,
        minValue: Float, maxValue: Float, step: Float, item: String? = null, type: ParamType
    ) : this(
        name, nameAlias, nameAliasEn, value, defaultValue.toFloatOrNull() ?: 0f, defaultValue,
        minValue, maxValue, step, item, type = type, isGLParam = false
    )

    /**
     * The same, in the positional form the distortion effects use; no parameter holds keyframe
     * switches, so [enableKeyFrame] only documents the call.
     */
    constructor(
        name: String, labelName: String, labelNameEN: String, value: String, defaultValue: String,
        minValue: Float, maxValue: Float, stepValue: Float, paramType: ParamType, enableKeyFrame: Boolean
    ) : this(name, labelName, labelNameEN, value, defaultValue, minValue, maxValue, stepValue, null, paramType)

    /**
     * The named form the particle effect uses; paramKey is the uniform name, as name is, and
     * isDynamic marks a parameter the effect sets up itself rather than GL.
     */
    constructor(
        paramKey: String, labelName: String, name: String, valueStr: String, defaultValStr: String,
        min: Float, max: Float, step: Float, isDynamic: Boolean, type: ParamType
    ) : this(
        name, labelName, null, valueStr, defaultValStr.toFloatOrNull() ?: 0f, defaultValStr,
        min, max, step, type = type, isGLParam = !isDynamic
    )

    /**
     * The field order here is the wire format. createFromParcel reads the same values in the same
     * sequence, so adding or moving a field means changing both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(labelName)
        parcel.writeString(labelNameEN)
        parcel.writeString(value)
        parcel.writeFloat(defaultVal)
        parcel.writeString(defaultValStr)
        parcel.writeFloat(min)
        parcel.writeFloat(max)
        parcel.writeFloat(step)
        parcel.writeString(ticks)
        parcel.writeString(snap)
        parcel.writeString(groupName)
        parcel.writeInt(isHidden)
        // type is written by enum name, not by its numeric code.
        parcel.writeString(type.name)
        parcel.writeInt(if (isGLParam) 1 else 0)
        // The whole keyframe list is written as one Serializable object.
        parcel.writeSerializable(keyFrames)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun addKeyFrame(keyFrame: AVUKeyFrame) {
        if (keyFrames.isEmpty()) {
            keyFrames.add(keyFrame)
        } else {
            // The insertion point is the first frame whose time is not earlier than the new one,
            // so a frame added at an existing time lands before it; for example, times [0, 500,
            // 1000] plus a new 500 give index 1. If there is no such frame, the index stays at
            // size and the frame is appended.
            var index = keyFrames.size
            for ((i, temp) in keyFrames.withIndex()) {
                if (temp.timeMs >= keyFrame.timeMs) {
                    index = i
                    break
                }
            }
            keyFrames.add(index, keyFrame)

            //保持关键帧按时间排序；API 26 以下先排序副本再回填
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // sortBy is stable, so the full sort keeps the order the insertion chose among
                // frames with equal times.
                if (keyFrames.size > 1) {
                    keyFrames.sortBy { key -> key.timeMs }
                }
            } else {
                val temp = ArrayList(keyFrames)
                if (temp.size > 1) {
                    temp.sortBy { key -> key.timeMs }
                }

                keyFrames.clear()
                keyFrames.addAll(temp)
            }
        }
    }

    fun changeKeyFrameTimeMs(keyFrame: AVUKeyFrame, newTimeMs: Long) {
        // The frame is found by equals, its time is changed, and it is reinserted through
        // addKeyFrame so its position follows the new time. A frame that was not already in the
        // list is simply added.
        keyFrames.remove(keyFrame)
        keyFrame.timeMs = newTimeMs
        this.addKeyFrame(keyFrame)
    }

    /**
     * 重置当前参数
     */
    fun reset() {
        // Only the value and the keyframes are reset; range, labels, type and defaults are kept.
        this.value = this.getDefaultStrValueByType()
        this.keyFrames.clear()
    }

    /**
     * 复制当前参数
     */
    fun copy(): AVUEffectParam {
        // Builds a new instance field by field. keyFrames gets a fresh list holding frame.copy()
        // of each frame, rather than sharing this list.
        return AVUEffectParam().also {
            it.name = name
            it.labelName = labelName
            it.labelNameEN = labelNameEN
            it.value = value
            it.defaultVal = defaultVal
            it.defaultValStr = defaultValStr
            it.min = min
            it.max = max
            it.step = step
            it.ticks = ticks
            it.snap = snap
            it.groupName = groupName
            it.isHidden = isHidden
            it.type = type
            it.isGLParam = isGLParam
            it.keyFrames = CopyOnWriteArrayList<AVUKeyFrame>().apply {
                keyFrames.forEach { frame ->
                    this.add(frame.copy())
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AVUEffectParam) return false

        if (name != other.name) return false
        if (labelName != other.labelName) return false
        if (labelNameEN != other.labelNameEN) return false
        if (value != other.value) return false
        // Floats are compared with compareTo, so NaN equals NaN while 0.0 and -0.0 differ, which
        // matches Float.hashCode in hashCode below.
        if (defaultVal.compareTo(other.defaultVal) != 0) return false
        if (defaultValStr != other.defaultValStr) return false
        if (min.compareTo(other.min) != 0) return false
        if (max.compareTo(other.max) != 0) return false
        if (step.compareTo(other.step) != 0) return false
        if (ticks != other.ticks) return false
        if (snap != other.snap) return false
        if (groupName != other.groupName) return false
        if (isHidden != other.isHidden) return false
        if (type != other.type) return false
        if (isGLParam != other.isGLParam) return false
        // keyFrames compare as lists, element by element and in order.
        if (keyFrames != other.keyFrames) return false

        return true
    }

    /**
     * Combines the same sixteen fields that equals checks, using multiplier 31, so equal
     * parameters hash alike. A null string counts as 0 and isGLParam as 1 or 0. Every field is
     * mutable, so changing one after the object is stored in a hash set or used as a map key
     * changes its hash.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (labelName?.hashCode() ?: 0)
        result = 31 * result + (labelNameEN?.hashCode() ?: 0)
        result = 31 * result + value.hashCode()
        result = 31 * result + defaultVal.hashCode()
        result = 31 * result + defaultValStr.hashCode()
        result = 31 * result + min.hashCode()
        result = 31 * result + max.hashCode()
        result = 31 * result + step.hashCode()
        result = 31 * result + (ticks?.hashCode() ?: 0)
        result = 31 * result + (snap?.hashCode() ?: 0)
        result = 31 * result + (groupName?.hashCode() ?: 0)
        result = 31 * result + isHidden
        result = 31 * result + type.hashCode()
        result = 31 * result + (if (isGLParam) 1 else 0)
        result = 31 * result + keyFrames.hashCode()
        return result
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AVUEffectParam> = Creator()

        /**
         * 通过GL参数类创建AVU参数类
         */
        fun createByGLParam(glParam: GLSDKShaderEffectParam): AVUEffectParam {
            return AVUEffectParam().also {
                it.name = glParam.name
                it.labelName = glParam.lablename
                it.labelNameEN = glParam.lablename_en
                it.min = glParam.min
                it.max = glParam.max
                it.step = glParam.step
                it.ticks = glParam.ticks
                it.snap = glParam.snap
                it.groupName = glParam.groupname
                it.isHidden = glParam.ishidden
                // A GL type code with no matching ParamType becomes Unknown instead of null.
                it.type = paramTypeMap[glParam.type] ?: ParamType.Unknown
                it.defaultValStr = glParam.default_val_str
                it.defaultVal = glParam.default_val
                // value is filled last, once type and both defaults are in place for this
                // parameter.
                it.value = it.getDefaultStrValueByType()
            }
        }
    }

    class Creator : Parcelable.Creator<AVUEffectParam> {

        override fun createFromParcel(parcel: Parcel): AVUEffectParam {
            // Reads in writeToParcel's order. value, defaultValStr and the type name were written
            // from non-null properties, hence the !!. valueOf throws IllegalArgumentException if
            // the name is not a current ParamType constant.
            return AVUEffectParam(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                ParamType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readSerializable() as CopyOnWriteArrayList<AVUKeyFrame>
            )
        }

        /**
         * Returns an all-null array of the requested size for the Parcel code to fill.
         */
        override fun newArray(size: Int): Array<AVUEffectParam?> {
            return arrayOfNulls(size)
        }
    }
}
