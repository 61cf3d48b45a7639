/*
 * Downloads a bound-material descriptor into the shape-mask cache directory and parses it as a
 * BoundDetailBean. It then downloads each child image into the same directory and points the child
 * at its local copy. Downloads run one after another on the calling coroutine, with the descriptor
 * first because its children list names the images.
 */
package com.brareto.wallpaper.vm

import com.syrira.common.utils.util.GsonUtils
import com.brareto.utils_standard.util.FileIOUtils
import com.brareto.utils_standard.util.FileUtils
import com.brareto.wallpaper.ui.dialog.bound.bean.BoundDetailBean
import com.brareto.wallpaper.utils.FileManager
import kotlin.coroutines.cancellation.CancellationException

/**
 * 下载绑定素材的描述文件及其中的图片，并把图片地址替换为本地缓存路径；失败时返回 null
 */
internal class BoundResLoader(
    private val resourceUrl: String,
    private val model: WallpaperEngineViewModel,
) {
    suspend fun load(): BoundDetailBean? {
        // Any failure in a download, the read or the JSON parse gives null rather than a partly
        // filled bean. Coroutine cancellation is rethrown to the caller.
        return try {
            // 绑定信息
            val boundResCachePath = FileManager.getOnlineShapeMaskResCachePath() + FileUtils.getFileName(resourceUrl)
            model.suspendDownload(resourceUrl, boundResCachePath)
            val boundDetailBean = GsonUtils.fromJson(
                FileIOUtils.readFile2String(boundResCachePath),
                BoundDetailBean::class.java
            )
            boundDetailBean.children.forEach { child ->
                child.image?.let { image ->
                    val boundCachePath = FileManager.getOnlineShapeMaskResCachePath() + FileUtils.getFileName(image)
                    model.suspendDownload(image, boundCachePath)
                    child.image = boundCachePath
                }
            }
            boundDetailBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
    }
}
