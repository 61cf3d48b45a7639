/*
 * Holds the state of the group layer panel: edit mode, the selected group's depth with its
 * matching back icon, the title text and whether the current layer is clipped. Assigning
 * selectGroup recomputes the depth by walking parentLayer links and then picks the back icon. The
 * title comes from mode and selectGroup, so refreshText has to be called after either of them
 * changes.
 */
package com.brareto.wallpaper.widget.grouplayerview

import androidx.lifecycle.MutableLiveData
import com.brareto.utils_standard.util.LogUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.base.BaseViewModel
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl

class GroupLayerViewModel : BaseViewModel() {


    val backIcon = MutableLiveData(R.drawable.wallpaper_group_icon_back_1)
    val layerLevel = MutableLiveData<Int>(0)
    val mode = MutableLiveData<Int>(ModeNormal)//当前编辑模式
    companion object {
        const val ModeNormal = 0

        const val ModeMerging = 1

        const val ModeInGroup = 2

    }

    /**
     * Null resets the level to 0. Level 2 uses back_2, levels 0 and 1 use back_1, and level 3 or
     * more uses back_3.
     */
    var selectGroup: ILayer? = null
        set(value) {
            field = value
            value?.let {
                layerLevel.value = getLayerLevel(it)
                LogUtils.w("当前层级:${layerLevel.value}")

            } ?: kotlin.run {
                layerLevel.value = 0
            }

            backIcon.value = when (layerLevel.value) {
                2 -> R.drawable.wallpaper_group_icon_back_2
                1,0 -> R.drawable.wallpaper_group_icon_back_1
                else -> {
                    R.drawable.wallpaper_group_icon_back_3
                }
            }
        }

    /**
     * Counts the layer plus each parent step. For example, a layer whose parent has no parent
     * gives 2. The walk also stops once it reaches a parent that is not an EffectsLayerImpl, after
     * counting it.
     */
    private fun getLayerLevel(layer: ILayer): Int {
        var level = 1
        var layerL: ILayer? = layer
        while (layerL is EffectsLayerImpl) {
            if (layerL.parentLayer == null) {
                break
            } else {
                level++
                layerL = layerL.parentLayer
            }
        }
        return level

    }


    val titleText = MutableLiveData<String>()

    val curLayer = MutableLiveData<ILayer?>()

    val isClipLayer = MutableLiveData(false)//当前正在编辑的图层是否应用了蒙版


    /**
     * A null layer resets the clip state to false.
     */
    fun refreshLayerClipState( layer: ILayer?){
        layer?. let {
            isClipLayer.value = it.isClipLayer
        }?: kotlin.run {
            isClipLayer.value = false
        }
    }


    fun refreshText() {
        setTitle()
    }


    private fun setTitle() {
        when (mode.value) {
            ModeNormal -> {
                titleText.value = "主图层编辑"
            }
            ModeInGroup -> {
                // Falls back to the fixed in-group title when there is no selected group or the
                // group has no name.
                titleText.value = selectGroup?.groupElement?.elementData?.name ?: "组内编辑"
            }
            ModeMerging -> {
                titleText.value = "合并图层"
            }
            else -> {
                // Any mode value other than the three constants shows "?".
                titleText.value = "?"
            }
        }
    }
}
