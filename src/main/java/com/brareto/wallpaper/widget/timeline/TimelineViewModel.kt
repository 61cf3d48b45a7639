package com.brareto.wallpaper.widget.timeline

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the axis list and the selected axis behind read-only views. The mutable backing fields are
 * internal, so code in the same module can change them directly.
 */
class TimelineViewModel : ViewModel() {

    /**
     * ObservableArrayList lets data-binding observers see each add and remove.
     */
    internal val _axisList: ObservableArrayList<ITimelineAxis> = ObservableArrayList()
    internal val _curSelectedAxis: MutableLiveData<ITimelineAxis> = MutableLiveData()

    /**
     * 获取轴列表
     */
    val axisList: List<ITimelineAxis>
        get() {
            return _axisList
        }

    val curSelectedAxis: LiveData<ITimelineAxis>
        get() {
            return this._curSelectedAxis
        }


    fun addAxis(axis: ITimelineAxis) {
        _axisList.add(axis)
    }

    fun removeAxis(axis: ITimelineAxis) {
        // This removes the first equal entry and does nothing if the axis is absent.
        _axisList.remove(axis)
    }

    fun moveAxisToIndex(axis: ITimelineAxis, toIndex: Int) {

    }
}
