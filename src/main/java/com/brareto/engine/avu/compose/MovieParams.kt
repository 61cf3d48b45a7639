/*
 * Holds the settings of one encode, fixed once build() is called; instances come only from the
 * nested Builder, whose setters return the builder so calls chain.
 */
package com.brareto.engine.avu.compose

/**
 * What [CreateVideo] encodes: an H.264 mp4 of width x height at frameRate for totalTimeS.
 */
class MovieParams private constructor(
    val totalTimeS: Float,
    val width: Int,
    val height: Int,
    val frameRate: Int,
    val dstMp4Path: String,
) {
    class Builder {
        private var totalTimeS = 0f
        private var width = 0
        private var height = 0
        /**
         * Defaults for unset values: zero length and size, 30 fps and an empty path; build()
         * passes them on unchecked.
         */
        private var frameRate = 30
        private var dstMp4Path = ""

        fun setTotalTimeS(totalTimeS: Float) = apply { this.totalTimeS = totalTimeS }

        fun setWidth(width: Int, height: Int) = apply {
            this.width = width
            this.height = height
        }

        fun setFrameRate(frameRate: Int) = apply { this.frameRate = frameRate }

        fun setDstMp4Path(dstMp4Path: String) = apply { this.dstMp4Path = dstMp4Path }

        fun build() = MovieParams(totalTimeS, width, height, frameRate, dstMp4Path)
    }
}
