/*
 * Moves each child of an effects group layer up one level, into either a parent effects layer or
 * the view model's root layer list, and then removes and deletes the group. The children are
 * inserted where the group was. The layer list and the engine element tree change together: each
 * child's element is moved by outToGroupSafe into the parent's content group element, or into the
 * root group element if there is no parent. After a 100 ms pause, the success callback is launched
 * on the main dispatcher.
 */
package com.brareto.wallpaper.vm

import androidx.lifecycle.viewModelScope
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun splitLayersCoroutine(
    selectedLayer: ILayer,
    viewModel: WallpaperEngineViewModel,
    splitLayersSuccess: () -> Unit
) {
    // This cast throws if the selected layer is not an EffectsLayerImpl.
    val subLayers = (selectedLayer as EffectsLayerImpl).subLayers
    val parentLayer = selectedLayer.parentLayer
    var parentLayerFromList = viewModel.getRootGroupEle()
    val layers: CopyOnWriteArrayList<ILayer> = if (parentLayer is EffectsLayerImpl) {
        LogUtils.w("合并组:被拆分到->parentLayer:${parentLayer.layerName}")
        parentLayerFromList = parentLayer.getContentGroupElement() ?: viewModel.getRootGroupEle()
        parentLayer.subLayers
    } else {
        LogUtils.w("合并组:被拆分到->根节点")
        viewModel.layers
    }

    // If the group is not found in the list, its children are placed at the front.
    val index = layers.indexOf(selectedLayer).let {
        if (it < 0) 0
        else it
    }
    subLayers.forEachIndexed { i, iLayer ->
        if (selectedLayer.groupElement is AVUGroupElement) {
            val groupSrc = selectedLayer.groupElement as AVUGroupElement
            // Child i goes to index + i, which keeps the children in order ahead of the group. For
            // example, a group at 3 with two children puts them at 3 and 4 and pushes the group to
            // 5.
            layers.add(index + i, iLayer)
            val ele = groupSrc.getElements().getOrNull(0)
            if (ele is AVUGroupElement) {
                ele.outToGroupSafe(iLayer.groupElement, parentLayerFromList, index + i)
                if (iLayer is EffectsLayerImpl) {
                    iLayer.updateParentElement(parentLayerFromList)
                    iLayer.parentLayer = parentLayer
                }
            } else {
                ToastUtils.showShort("部分图层合成失败:-1")
            }
        } else {
            ToastUtils.showShort("部分图层合成失败:-2")
        }
    }
    // The group is removed only after all its children have been inserted.
    layers.remove(selectedLayer)
    selectedLayer.delete()
    delay(100L)
    viewModel.viewModelScope.launch(Dispatchers.Main) {
        splitLayersSuccess()
    }
}
