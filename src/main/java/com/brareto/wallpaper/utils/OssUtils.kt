/*
 * Uploads local files to an OSS bucket through one client built from temporary STS credentials,
 * and downloads files by URL through DownloadManager. Upload progress, success and failure are
 * each posted to the main thread through a shared Handler. The download listener is called
 * directly from inside the TransmitCallback, without posting. Each upload builds its own request
 * and completion callback.
 */
package com.brareto.wallpaper.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.brareto.network.optional.transmit.DownloadManager
import com.brareto.network.optional.transmit.DownloadRequest
import com.brareto.network.optional.transmit.TransmitCallback

/**
 * 阿里云 OSS 上传（用服务端下发的 STS 临时凭证），以及结果文件的下载。回调都在主线程。
 */
class OssUtils(
    context: Context,
    accessKeyId: String?,
    accessKeySecret: String?,
    endpoint: String?,
    securityToken: String?
) {
    /**
     * Built once per instance, so endpoint and credentials stay fixed for its life; new
     * credentials need a new OssUtils.
     */
    private val client = OSSClient(
        context.applicationContext, endpoint,
        OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)
    )

    /**
     * 上传本地文件到 bucket 的 objectKey，成功时回调 objectKey
     */
    fun uploadFile(bucketName: String?, objectKey: String, filePath: String, listener: OnUploadListener) {
        val request = PutObjectRequest(bucketName, objectKey, filePath)
        // Posted on every progress callback, so the listener sees many calls per upload, each with
        // the bytes sent so far and the total.
        request.setProgressCallback { req, currentSize, totalSize ->
            main.post { listener.onUploadProgress(req, currentSize, totalSize) }
        }
        client.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                // Reports the object key from the request, so the caller works out the file's
                // location from bucket and key.
                main.post { listener.onUploadSuccess(request.objectKey) }
            }

            override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
                // The client-side message wins over the service's raw message; when both are null,
                // the fixed text is sent.
                val msg = clientException?.message ?: serviceException?.rawMessage ?: "upload failed"
                main.post { listener.onUploadFail(msg) }
            }
        })
    }

    interface OnUploadListener {
        fun onUploadProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long)
        fun onUploadSuccess(path: String)
        fun onUploadFail(msg: String)
    }

    interface OnDownListener {
        fun onDownloadSuccess()
        fun onDownloadFail(msg: String)
    }

    companion object {
        /**
         * One Handler on the main Looper, shared by every instance and every upload.
         */
        private val main = Handler(Looper.getMainLooper())

        /**
         * 下载 url 到 localPath
         */
        @JvmStatic
        fun downloadFileByUrl(context: Context, url: String, localPath: String, listener: OnDownListener) {
            val request = DownloadRequest.downloadToFile(url, localPath)
            request.setCallback(object : TransmitCallback {
                // Progress is ignored; only the outcome reaches the listener.
                override fun onProgress(transmittedBytes: Long, totalBytes: Long) {}

                override fun onSuccess(request: DownloadRequest?) {
                    listener.onDownloadSuccess()
                }

                override fun onError(exception: Exception?) {
                    listener.onDownloadFail(exception?.message ?: "download failed")
                }
            })
            // Starts the transfer and returns at once; the outcome arrives through the listener.
            DownloadManager.getInstance().startDownload(request)
        }
    }
}
