package com.brareto.engine.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLUtils
import java.nio.ByteBuffer

/**
 * GL texture helpers. Every call must run on the thread that holds the GL context (the render
 * thread of AVUCoreRender).
 */
object GLTools {

    /**
     * Texture ids for SurfaceTexture (external OES), e.g. the frames of a video element.
     */
    @JvmStatic
    fun createTextureIds(count: Int): IntArray {
        val ids = IntArray(count)
        GLES20.glGenTextures(count, ids, 0)
        ids.forEach {
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, it)
            setParameters(GLES11Ext.GL_TEXTURE_EXTERNAL_OES)
        }
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
        return ids
    }

    /**
     * Uploads [bitmap] into [textureId], or into a new texture when [textureId] is 0; returns the
     * texture id.
     */
    @JvmStatic
    fun createTexture(bitmap: Bitmap, textureId: Int): Int {
        val id = bind2D(textureId)
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
        return id
    }

    /**
     * Uploads width x height RGBA bytes, as [createTexture] does a bitmap.
     */
    @JvmStatic
    fun createRGBATexture(textureId: Int, width: Int, height: Int, rgba: ByteArray): Int {
        val id = bind2D(textureId)
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
            GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(rgba)
        )
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
        return id
    }

    /**
     * A 256 x 1 texture of the gradient through [colors] ("#RRGGBB" or "#AARRGGBB") at [positions]
     * (0..1). Positions that do not match the colors are spread evenly.
     */
    @JvmStatic
    fun getTextureIdFromGradientColorBmp(colors: Array<String?>, positions: FloatArray, textureId: Int): Int {
        val argb = colors.map { runCatching { Color.parseColor(it) }.getOrDefault(Color.TRANSPARENT) }.toIntArray()
        val bitmap = Bitmap.createBitmap(256, 1, Bitmap.Config.ARGB_8888)
        if (argb.size == 1) {
            bitmap.eraseColor(argb[0])
        } else if (argb.size > 1) {
            val stops = positions.takeIf { it.size == argb.size && it.last() > 0f }
            val paint = Paint().apply {
                shader = LinearGradient(0f, 0f, 256f, 0f, argb, stops, Shader.TileMode.CLAMP)
            }
            Canvas(bitmap).drawRect(0f, 0f, 256f, 1f, paint)
        }
        val id = createTexture(bitmap, textureId)
        bitmap.recycle()
        return id
    }

    private fun bind2D(textureId: Int): Int {
        var id = textureId
        if (id == 0) {
            val ids = IntArray(1)
            GLES20.glGenTextures(1, ids, 0)
            id = ids[0]
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id)
        setParameters(GLES20.GL_TEXTURE_2D)
        return id
    }

    private fun setParameters(target: Int) {
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
    }
}
