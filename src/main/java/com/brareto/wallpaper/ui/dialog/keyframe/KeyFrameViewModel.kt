/*
 * Holds the state a key frame dialog shares with its views, mostly as LiveData that can be
 * observed, plus a few plain fields that are read directly and do not notify. The defaults give
 * the starting state: step 5, scale binding on, the curve hidden, distortion step 0, and every
 * axis flag enabled.
 */
package com.brareto.wallpaper.ui.dialog.keyframe

import androidx.lifecycle.MutableLiveData
import com.brareto.engine.avu.keyframe.BaseKeyFrame
import com.brareto.wallpaper.base.BaseViewModel
import kotlin.Pair

class KeyFrameViewModel : BaseViewModel() {

    //当前选中的一对关键帧
    var curKeyFrame: Pair<BaseKeyFrame<*>?, BaseKeyFrame<*>?>? = null

    /**
     * This is a plain field, so changing it notifies no observer.
     */
    var onlyShowDistortion: Boolean = false

    //当前点击的选中状态
    val selectedKeyFrame = MutableLiveData(false)

    //dialog显示步长状态
    val offsetStep = MutableLiveData(5)

    //当前类型名称
    val keyFrameType = MutableLiveData("")

    //当前缩放绑定状态
    val scaleBindMode = MutableLiveData(true)

    //曲线title
    val tips = MutableLiveData("")

    //是否显示曲线图
    val showCurve = MutableLiveData(false)

    //前面点击的关键帧索引
    val firstKeyFrameIndex = MutableLiveData("")

    //后面点击的关键帧索引
    val secondKeyFrameIndex = MutableLiveData("")

    //是否允许更新曲线数据
    var canCurveUpdate = true

    //自由形变显示状态
    val distortionStep = MutableLiveData(0)

    /**
     * Each flag starts true, and any of them can be set to false on its own.
     */
    val scaleXEnable = MutableLiveData(true)
    val scaleYEnable = MutableLiveData(true)
    val offsetXEnable = MutableLiveData(true)
    val offsetYEnable = MutableLiveData(true)

    /**
     * Both display flags start true, like the axis flags above.
     */
    val showLineAndPoint = MutableLiveData(true)
    val isGridPoints = MutableLiveData(true)
}
