/*
 * Sets out the engine contract for layers: listing, removing, showing and reordering them, and
 * creating effects layers, a light layer and material effects. Some creation methods return the
 * layer or suspend. Others report only through success and failure callbacks, so with those the
 * result may not exist yet when the call returns.
 */
package com.brareto.wallpaper.inter

import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.inter.impl.LightEffectsLayerImpl

interface IWallpaperEngine : IEngine {

    val layers: List<ILayer>

    fun removeLayer(layer: ILayer)

    fun showLayer(layer: ILayer?, enterGroup: Boolean = true)

    /**
     * 显示当前层级的所有图层
     */
    fun showCurLayerGroupAll()

    /**
     * 显示所有图层
     */
    fun showAll()

    /**
     * 将图层移动到index位置
     */
    fun moveLayerToIndex(layer: ILayer, index: Int)

    /**
     * This overload builds a layer from content text and returns it directly. The overload below
     * builds from a file path and size and reports through createSuccess.
     */
    fun createEffectsLayer(content: String, sourceType: SourceType): IEffectsLayer

    suspend fun copyEffectsLayer(layer: EffectsLayerImpl): IEffectsLayer

    fun createEffectsLayer(
        width: Int,
        height: Int,
        filePath: String,
        sourceType: SourceType,
        createSuccess: (IEffectsLayer) -> Unit
    )


    /**
     * A single nullable slot, so the engine holds at most one light layer at a time.
     */
    var lightLayer: LightEffectsLayerImpl?

    fun createLightEffectsLayer(
        width: Int,
        height: Int,
        createSuccess: (IEffectsLayer) -> Unit
    )

    fun createMaterialEffects(
        is_qr:Boolean=false,
        filePath: String?,
        effectId: Int,
        effectName: String?=null,
        guideId: String?,
        effectJsonFileZip: String?=null,
        isSupportScale: Boolean,
        isSupportMask: Boolean,
        defaultParamValue: List<LinkedHashMap<String,String>>?,
        paramSortValue: List<LinkedHashMap<String,String>>?,
        createFailure: (String) -> Unit,
        createSuccess: (IWallpaperMaterialEffect) -> Unit
    )

    /**
     * Failure here is reported as an Int, while createMaterialEffects reports a String.
     */
    fun effectsLayerAddEffect(
        layer: IEffectsLayer,
        effectId: Int,
        effectName: String?,
        guideId: String?,
        isNew: Boolean,
        isSupportMask: Boolean,
        effectJsonFileZip: String?,
        previewImg: String?,
        defaultParamValue: List<LinkedHashMap<String,String>>?,
        paramSortValue: List<LinkedHashMap<String,String>>?,
        createFailure: (Int) -> Unit,
        createSuccess: (IWallpaperEffect) -> Unit
    )
}
