/*
 * Finds the first face mesh in an image file with MediaPipe Face Mesh, turning its callback into
 * one suspending call. Each call builds its own FaceMesh, sends the decoded bitmap, and waits for
 * a listener to resume the coroutine. The mesh is closed afterwards, and a failure or the 5000 ms
 * timeout yields null.
 */
package com.brareto.wallpaper.utils

import android.app.Activity
import android.graphics.BitmapFactory
import android.util.Log
import com.google.mediapipe.formats.proto.LandmarkProto
import com.google.mediapipe.solutions.facemesh.FaceMesh
import com.google.mediapipe.solutions.facemesh.FaceMeshOptions
import com.brareto.utils_standard.util.ToastUtils
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

object GoogleFaceUtil {

    /**
     * 检测图片中的第一张人脸网格，超时或失败时返回 null
     */
    suspend fun getImageDefaultFaceMesh(
        activity: Activity,
        imageFile: File,
    ):LandmarkProto.NormalizedLandmarkList?{
        return withTimeoutOrNull(5000) {
            runCatching {
                // Static image mode with refined landmarks, run on GPU.
                val facemesh = FaceMesh(
                    activity.application,
                    FaceMeshOptions.builder()
                        .setStaticImageMode(true)
                        .setRefineLandmarks(true)
                        .setRunOnGpu(true).build()
                )
                try {
                suspendCancellableCoroutine<LandmarkProto.NormalizedLandmarkList?>{cancallback->
                    facemesh.setResultListener {
                        val faceLandmarkList = it.multiFaceLandmarks().getOrNull(0)
                        // Only a first face with exactly 478 landmarks is accepted; no face or
                        // another count fails, and getOrElse turns that into null.
                        if (faceLandmarkList!=null && faceLandmarkList.landmarkCount==478) {
                            cancallback.resume(faceLandmarkList)
                        }else{
                            cancallback.resumeWithException(IllegalArgumentException())
                        }
                    }
                    // This only logs and never resumes the coroutine, so after an error the call
                    // waits until the timeout.
                    facemesh.setErrorListener{message,e->
                        Log.e("MediaPipe", "MediaPipe Face Mesh error:$message")
                    }
                    val bmp = BitmapFactory.decodeFile(imageFile.absolutePath)
                    facemesh.send(bmp)
                }
                } finally {
                    // The finally block closes the mesh whether the wait resumed, threw or was
                    // cancelled.
                    facemesh.close()
                }
            }.getOrElse{
                ToastUtils.showShort(it.message)
                null
            }
        }
    }
}
