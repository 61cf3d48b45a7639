package com.brareto.wallpaper.inter

/**
 * 具备特效类，可以添加多个特效
 */
interface IEffectsLayer : ILayer {
    /**
     * 新增
     */
    fun createAnimEffect(
        effectId: Int,
        effectName: String? = null,
        guideId: String? = null,
        isNew: Boolean,
        isSupportMask: Boolean,
        sourceDir: String?,
        previewImg: String?,
        defaultParamValue: List<LinkedHashMap<String, String>>?,
        paramSortValue: List<LinkedHashMap<String, String>>?,
        createSuccess: ((effect: IWallpaperEffect) -> Unit),
        createFailed: ((errorCode: Int) -> Unit)
    )

    /**
     * 新增
     */
    fun createMediaEditEffect(
        effectId: Int,
        effectName: String? = null,
        isNew: Boolean,
        previewImg: String?,
        defaultParamValue: List<LinkedHashMap<String, String>>?,
        paramSortValue: List<LinkedHashMap<String, String>>?,
        createSuccess: ((effect: IWallpaperEffect) -> Unit),
        createFailed: ((errorCode: Int) -> Unit)
    )

    /**
     * 获取图层效果列表
     */
    val animEffects: List<IWallpaperEffect>

    /**
     * 移除一个特效动画
     */
    fun removeAnimEffect(effect: IWallpaperEffect?)

    /**
     * 移除一个特效状态
     */
    fun removeMediaEditEffect(effect: IWallpaperEffect?)

    /**
     * 获取图层宽度
     */
    val elementWidth: Int

    /**
     * 获取图层高度
     */
    val elementHeight: Int
}
