/*
 * Copies the bundled shape files from the shape3d assets folder into the cache directory and emits
 * their absolute paths, sorted by file name. The work runs on the io scheduler and the result is
 * delivered on the main thread.
 */
package com.brareto.wallpaper.utils

import com.brareto.utils_standard.util.ResourceUtils
import com.brareto.utils_standard.util.Utils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * 读取 assets 里自带的素材
 */
class AssetResourceUtil {

    /**
     * 自带形状（assets/shape3d）拷到缓存目录，发出这些文件的路径
     */
    fun loadShapeResource(): Observable<List<String>> {
        return Observable.fromCallable {
            // A missing folder gives null from list, which becomes an empty list.
            val names = Utils.getApp().assets.list(SHAPE_DIR)?.sorted() ?: emptyList()
            names.map { name ->
                val file = File(Utils.getApp().cacheDir, name)
                // An existing cached file is kept as is, so later subscriptions reuse it instead
                // of copying again.
                if (!file.exists()) ResourceUtils.copyFileFromAssets("$SHAPE_DIR/$name", file.absolutePath)
                file.absolutePath
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        private const val SHAPE_DIR = "shape3d"
    }
}
