/*
 * Moves the layers in preMergeLayers into the first child group element of the target group's
 * element, then refreshes the group's preview and calls success with the group. run must be called
 * from a coroutine. It requires the group's element to be an AVUGroupElement with at least one
 * child; if there is no child, it calls failed and stops. Each layer that merges is removed from
 * selectGroupSubList, re-parented and added as a sub-layer. A failed merge only clears mergeAllOk,
 * so success is still reached.
 */
package com.brareto.wallpaper.vm

import com.brareto.engine.avu.element.waitElementCreated
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.delay

class AddLayerToGroupTask(
    private val group: EffectsLayerImpl,
    private val failed:(String) -> Unit,
    private val preMergeLayers: ArrayList<ILayer>,
    private val model: WallpaperEngineViewModel,
    private val selectGroupSubList: CopyOnWriteArrayList<ILayer>,
    private val success: (ILayer) -> Unit
) {
    suspend fun run() {
        delay(200)
        val groupElement = group.groupElement
        // The cast throws if groupElement is not an AVUGroupElement, and getOrNull turns an empty
        // child list into the failure branch.
        val firstAvuGroupEleImpl =  (groupElement as AVUGroupElement).getElements().getOrNull(0)
        if (null == firstAvuGroupEleImpl) {
            failed.invoke("合成失败，请再试一次")
            return
        }
        // Suspends until the child exists, so it is ready before it is cast and used as the merge
        // target.
        firstAvuGroupEleImpl.waitElementCreated()
        val avueGroupEleImpl = (firstAvuGroupEleImpl) as AVUGroupElement
        LogUtils.w("合并入目标组->jniUid:" + group.groupElement.jniUid)

        var mergeAllOk = true
        //将待合并的图层逐个合并入目标分组元素
        preMergeLayers.forEachIndexed { index, iLayer ->
            val merged = model.getRootGroupEle().outToGroupSafe((iLayer.groupElement),avueGroupEleImpl, index)
            if (!merged) {
                mergeAllOk = false
            } else {
                selectGroupSubList.remove(iLayer)
                if (iLayer is EffectsLayerImpl) {
                    iLayer.updateParentElement(avueGroupEleImpl)
                    iLayer.parentLayer = group
                }
                group.addSubLayer(iLayer)
            }
        }
        // A partial failure only shows a toast; the preview update and success still follow.
        if (!mergeAllOk) {
            ToastUtils.showShort("部分图层未成功合并！")
        }
        delay(100)
        model.updateGroupPreviewImg(group){
            success(group)
        }
    }
}
