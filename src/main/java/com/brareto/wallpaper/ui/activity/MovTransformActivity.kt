/*
 * Converts a local video into an animated WebP and returns the output path to the caller as a
 * result extra under PIC_TRANSFORM_URL. initData reads videoPath and starts the flow. The output
 * name is derived from the source path, so if that file already exists the user can reuse it or
 * convert again before FfmpegTools runs. Progress is shown as a percentage, and the activity
 * finishes on success.
 */
package com.brareto.wallpaper.ui.activity

import android.app.Activity
import android.content.Intent
import com.github.penfeizhou.animation.loader.ResourceStreamLoader
import com.github.penfeizhou.animation.webp.WebPDrawable
import com.brareto.architecture.base.LibActivity
import com.brareto.ui.dialog.CommonDialog
import com.brareto.ui.dialog.CommonMessageDialog
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperActMovBinding
import com.brareto.wallpaper.utils.FileManager
import com.brareto.wallpaper.utils.MD5
import com.brareto.wallpaper.utils.ffmpeg.FfmpegTools
import com.brareto.wallpaper.utils.ffmpeg.MovieGeneratorProgressCallback

import java.io.File

/**
 * 视频转换动图页面
 */
class MovTransformActivity : LibActivity<WallpaperActMovBinding>() {

    private var videoPath: String? = null

    private val outputForm = ".webp"

    override fun getLayoutId() = R.layout.wallpaper_act_mov

    override fun setLoadingDialog(show: Boolean, msg: String) {

    }

    override fun initData() {
        videoPath = intent.getStringExtra("videoPath")
        moveToLivePic()
    }

    override fun initView() {

        // Shows an animated loading image from resources while the conversion runs.
        val loader = ResourceStreamLoader(this, R.drawable.ui_loading)
        val webPDrawable = WebPDrawable(loader)
        binding.imGif.setImageDrawable(webPDrawable)

    }

    private fun moveToLivePic() {
        // If the source path is empty or the file is missing, a toast is shown and the activity
        // stays open with no result set.
        if (videoPath.isNullOrEmpty()) {
            ToastUtils.showShort("视频地址为空")
            return
        }
        if (!FileUtils.isFileExists(videoPath)) {
            ToastUtils.showShort("文件不存在")
            return
        }
        // All conversions share the movCache folder under the temp cache directory, which is
        // created if absent.
        val cacheDir = (FileManager.tempCacheDir.absolutePath
                + "/movCache/")
        FileUtils.createOrExistsDir(cacheDir)

        // Hashing the source path gives each video a stable file name, so converting the same path
        // again finds the earlier output; the timestamp is used only when the hash is null.
        val cacheMovieName = (MD5.getMD5(videoPath!!)
            ?: System.currentTimeMillis().toString())+outputForm

        val cachePath = cacheDir + cacheMovieName

        if (FileUtils.isFileExists(cachePath)) {
            val dialog = CommonDialog.showMessageDialog("发现上次转换完成的文件，直接使用还是重新转换？")
                .setTitle("提示")

                .setOnCancelListener(object :
                    CommonMessageDialog.OnCancelListener {
                    override fun cancel() {
                        // The old output is deleted before converting again to the same path.
                        FileUtils.delete(cachePath)
                        transform(cachePath)
                    }

                    override fun cancelText(): String {
                        return "重新转换"
                    }

                })
            // The dialog cannot be dismissed, so the user must choose between reuse and
            // reconversion.
            dialog.isCancelable = false
            dialog.show(supportFragmentManager, object : CommonMessageDialog.OnSureListener {

                    override fun ok() {
                        val intent = Intent()
                        intent.putExtra(PIC_TRANSFORM_URL,cachePath)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                    override fun okText(): String {
                        return "直接使用"
                    }
                })
        } else {
            transform(cachePath)
        }
    }

    internal fun transform(filePath:String){
        FfmpegTools.movToAnimPic(
            this,
            videoPath,
            filePath,
            "2",
            "25",
            object : MovieGeneratorProgressCallback() {

                override fun onBegin() {
                    ToastUtils.showShort("开始转换")
                }

                override fun onProgress(progress: Float) {
                    // Treats progress as a fraction and keeps one decimal: 0.4567 becomes 456,
                    // which is shown as 45.6%.
                    binding.pecent.text = "${(progress * 1000).toInt() / 10f}%"
                }

                override fun onFinish(file: File?, duration: Float) {
                    val intent = Intent()
                    // Returns the path that was passed in, not the callback's file argument.
                    intent.putExtra(PIC_TRANSFORM_URL,filePath)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                override fun onFail(code: Int) {
                    // On failure only the error code is toasted, and the activity stays open
                    // without a result.
                    ToastUtils.showShort("失败:$code")
                }

            }
        )
    }

    companion object {
        const val PIC_TRANSFORM_URL = "pictureTransform"
    }
}
