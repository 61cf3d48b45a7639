/*
 * Undo step for merging layers into a group or splitting a group apart: undo runs the inverse of
 * the recorded operation and redo repeats it, both through the engine view model. A merge replaces
 * group with the newly built layer, so a later split acts on that layer.
 */
package com.brareto.wallpaper.vm.step.type

import com.brareto.engine.avu.engine.suspendRequireScope
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.vm.step.BaseStep

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 合并图层操作步骤
 * */
class LayerGroupStep(
    private val type: Type,
    var group: EffectsLayerImpl,
    val groupName: String,
    private val groupIndex: Int,
    list: ArrayList<ILayer>,
    private val parentLayer: EffectsLayerImpl? = null
) : BaseStep() {
    /**
     * Copied so later changes to the caller's list do not change which layers a redo merges.
     */
    private val preMergeLayers = ArrayList<ILayer>().apply {
        addAll(list)
    }

    override fun remark() {

    }

    override fun undo(call: (ILayer?) -> Unit) {
        when (type) {
            Type.Merge -> {
                split()
            }

            Type.Split -> {
                merge()
            }
        }
    }

    override fun redo(call: (ILayer?) -> Unit) {
        when (type) {
            Type.Merge -> {
                merge()
            }

            Type.Split -> {
                //拆分
                split()
            }
        }
    }

    private fun merge() {
        // The first callback shows its message as a short toast; the second receives the merged
        // layer.
        engineViewModel.mergeLayers(groupName, groupIndex, preMergeLayers, parentLayer, {
            ToastUtils.showShort(it)
        }) { layer ->
            group = layer as EffectsLayerImpl
            // Moves to the main thread, launches in the render core's scope, then on IO removes
            // and re-adds the point swing effect so it is attached to the new group element.
            CoroutineScope(Dispatchers.Main).launch {
                engineViewModel.avuProject.coreRender.suspendRequireScope().launch {
                    withContext(Dispatchers.IO) {
                        //重新挂载组内的摇摆特效
                        group.getPointSwingEffect()?.let {
                            layer.groupElement.removeEffect(it)
                            layer.groupElement.addEffect(it)
                        }
                    }
                }
            }
        }
    }

    private fun split() {
        engineViewModel.splitLayers(group) {

        }
    }

    enum class Type {
        Merge,
        Split
    }
}
