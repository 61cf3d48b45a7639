/*
 * Records one layer add, remove or reorder so that it can be undone and redone. At construction it
 * notes the layer's parent and its position, either among the parent's sub-layers or in the view
 * model's root layer list. Undo and redo run the add and remove paths in opposite directions. They
 * pass the restored layer, or null after a removal, to the callback, and reorders go through the
 * group layer view.
 */
package com.brareto.wallpaper.vm.step.type

import com.brareto.engine.avu.engine.suspendRequireScope
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.vm.ViewModelManager
import com.brareto.wallpaper.vm.step.BaseStep

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 图层
 */
class LayerStep(val layer: ILayer, val type: Type, val any: Any? = null) : BaseStep() {

    enum class Type {
        Add, Remove, MoveIndex // MoveIndex 的额外字段为重做时要移动到的位置.
    }

    /**
     * Position taken at construction. addLayer uses it as the insert position, and undoing a
     * MoveIndex moves the layer back to it.
     */
    private var index = -1

    /**
     * Set only when the layer is an EffectsLayerImpl. addLayer uses this saved parent to choose
     * between the group path and the root path.
     */
    private var parentLayer: ILayer? = null

    init {
        // 记录当前的在主图层的位置.
        index = if (layer is EffectsLayerImpl) {
            parentLayer = layer.parentLayer
            if (parentLayer is EffectsLayerImpl) {
                (parentLayer as EffectsLayerImpl).subLayers.indexOf(layer)
            } else {
                engineViewModel.layers.indexOf(layer)
            }
        } else {
            engineViewModel.layers.indexOf(layer)
        }
        // A layer missing from its list gives -1 from indexOf, which is turned into 0 so that
        // later add(index, …) calls get a valid position.
        if (index == -1) {
            index = 0
        }
    }

    override fun undo(call: (ILayer?) -> Unit) {
        when (type) {
            Type.Add -> {
                LogUtils.w("撤销添加")
                removeLayer()
                call(null)
            }

            Type.Remove -> {
                LogUtils.w("撤销移除")
                addLayer()
                call(this.layer)
            }

            // The callback is not called for moves.
            Type.MoveIndex -> {
                moveTo(index)
            }
        }
    }

    private fun moveTo(index: Int) {
        // Group or root reordering is chosen from the layer's parent at call time, not from the
        // saved parentLayer.
        if (layer is EffectsLayerImpl) {
            val parentLayer = layer.parentLayer
            if (parentLayer != null && parentLayer is EffectsLayerImpl) {
                ViewModelManager.groupLayerView?.moveLayerToIndexInGroup(layer, index)
            } else {
                ViewModelManager.groupLayerView?.moveLayerToIndexInRoot(layer, index)
            }
        } else {
            ViewModelManager.groupLayerView?.moveLayerToIndexInRoot(layer, index)
        }
    }

    override fun redo(call: (ILayer?) -> Unit) {
        when (type) {
            Type.Add -> {
                LogUtils.w("重新添加")
                addLayer()
                call(this.layer)
            }

            Type.Remove -> {
                LogUtils.w("重新移除")
                removeLayer()
                call(null)
            }

            Type.MoveIndex -> {
                // any holds the target position for redo. A value that is not an Int only shows a
                // toast and leaves the order unchanged.
                val index = any
                if (index is Int) {
                    moveTo(index)
                } else {
                    ToastUtils.showShort("图层顺序移动失败:$any")
                }
            }
        }
    }

    private fun addLayer() {
        val parentLayer = parentLayer
        // The element joins the project first, whichever parent later receives it.
        engineViewModel.avuProject.addElement(layer.groupElement)
        if (parentLayer is EffectsLayerImpl) { // 在结构层中添加
            parentLayer.addSubLayer(layer, index)
            parentLayer.getContentGroupElement()?.addElement(index, layer.groupElement)
            // 渲染就绪后, 把父图层的摆动特效移除再重新添加
            CoroutineScope(Dispatchers.Main).launch {
                engineViewModel.avuProject.coreRender.suspendRequireScope()
                    .launch {
                        withContext(Dispatchers.IO) {
                            parentLayer.getPointSwingEffect()?.let {
                                parentLayer.groupElement.removeEffect(it)
                                parentLayer.groupElement.addEffect(it)
                            }
                        }
                    }
            }
        } else {
            // The layers list and the root group element get the same index, which keeps their
            // orders matched.
            engineViewModel.layers.add(index, layer)
            engineViewModel.getRootGroupEle().addElement(index, layer.groupElement)
        }
    }

    private fun removeLayer() {
        if (layer is EffectsLayerImpl) {
            val parentLayer = layer.parentLayer
            if (parentLayer is EffectsLayerImpl) {
                parentLayer.subLayers.remove(this@LayerStep.layer)
            } else {
                engineViewModel.layers.remove(this@LayerStep.layer)
            }
        } else {
            engineViewModel.layers.remove(this@LayerStep.layer)
        }
        // delete() runs on every removal path, and a later addLayer puts this same layer object
        // back.
        this@LayerStep.layer.delete()
    }

    override fun remark() {

    }

}
