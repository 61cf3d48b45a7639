/*
 * Draws a strip of repeated thumbnail tiles for one clip between trimIn and trimOut. Time maps to
 * width at 50 dp per second, and the strip is cut into fixed tiles of about 500 ms each. Every
 * tile draws the same centred square crop of thumbBmp. onDraw derives the first tile from trimIn,
 * shifts that tile right by the part of trimIn that falls inside it, and moves the last tile so
 * its right edge meets the width of trimOut.
 */
package com.brareto.wallpaper.widget.timeline.impl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.brareto.wallpaper.widget.timeline.utils.getDp

class ThumbListView : View {
    /**
     * 15 s becomes 750 dp, which is split into 30 tiles, so each tile is about 25 dp wide and
     * stands for 500 ms. UnitSize is a getter with no backing field, so it can be used here even
     * though it is declared further down.
     */
    private val UNIT_WIDTH = timeMsToViewWidth(15 * 1000L) / 30
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)


    private val srcRect = Rect()
    private val destRect = Rect()
    private var thumbBmp: Bitmap? = null
    var trimIn: Long = 0 // 在轨道的时间单位
        set(value) {
            field = value
            invalidate()
        }
    var trimOut: Long = 15 // 在轨道的时间单位
        set(value) {
            field = value
            invalidate()
        }

    fun setThumbFile(bitmap: Bitmap?, trimIn: Long, trimOut: Long) {
        thumbBmp = bitmap
        this.trimIn = trimIn
        this.trimOut = trimOut
        invalidate()
    }


    /**
     * Pixels per millisecond: 50 dp per 1000 ms.
     */
    private val UnitSize
        get() = 50.getDp() / 1000f

    private fun timeMsToViewWidth(time: Long): Int {
        return (time * UnitSize).toInt()
    }

    private fun viewWidthToTimeMs(width: Int): Long {
        return (width / UnitSize).toLong()
    }

    /**
     * lastStart is not assigned anywhere in this class, so it stays 0 and tiles are counted from
     * the left edge.
     */
    private var lastVisibleCount = 0
    private var lastStart = 0


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val totalWidth = timeMsToViewWidth(trimOut)
        lastVisibleCount = totalWidth / UNIT_WIDTH + 1

        // 3、1个单位宽度对应的时间
        val unitTime = viewWidthToTimeMs(UNIT_WIDTH)
        // 4、计算第一个单位为开始0
        val start = (lastStart + trimIn / unitTime).toInt()
        // With a 500 ms tile and a trimIn of 1200 ms, start is 2 and addPreWidth is the width of
        // the leftover 200 ms, about 10 dp.
        val addPreWidth = timeMsToViewWidth(trimIn % unitTime)
        for (offset in 0 until lastVisibleCount) {
            // 5、offset位置的单位
            val atPx = (offset + start) * unitTime
            val pxOffset = timeMsToViewWidth(atPx)
            // A null bitmap ends drawing on the first pass, leaving the strip empty.
            val srcBitmap =  thumbBmp ?: return
            // 6、截取位图中间的正方形区域
            if (srcBitmap.width > srcBitmap.height) {
                val rate = srcBitmap.height * 1.0f / srcBitmap.width
                val height = (srcBitmap.width * rate).toInt()
                val diffWidth = (srcBitmap.width - height) / 2
                srcRect.set(
                    diffWidth,
                    0,
                    srcBitmap.width - diffWidth,
                    srcBitmap.height
                )
            } else {
                val rate = srcBitmap.width * 1.0f / srcBitmap.height
                val width = (srcBitmap.height * rate).toInt()
                val diffHeight = (srcBitmap.height - width) / 2
                srcRect.set(
                    0,
                    diffHeight,
                    srcBitmap.width,
                    srcBitmap.height - diffHeight
                )
            }
            // 如果是在开始裁剪位置之前的，则要裁剪
            if (atPx < trimIn) {
                srcRect.left += addPreWidth
            }
            // 2、计算每个索引的偏移
            var offsetX = (offset + lastStart) * UNIT_WIDTH
            // 7、第一个单位要加上起始位置左边去掉的距离
            if (offset == 0) {
                offsetX += addPreWidth
            }
            destRect.set(
                offsetX,
                0,
                offsetX + UNIT_WIDTH,
                height
            )
            // 8、最后一个单位要根据结束位置调整右边
            if (offset == lastVisibleCount - 1) {
                // Both branches shift the tile by totalWidth minus lastEnd, which puts its right
                // edge at totalWidth. For a trimOut of 15000 ms there are 31 tiles, so this tile
                // moves back by one tile width.
                val lastEnd = UNIT_WIDTH * lastVisibleCount
                // 最后一个单位出点在出点之前||最后一个单位出点在出点之后，都要挪到结束位置
                if (totalWidth < lastEnd) {
                    destRect.offset(totalWidth - lastEnd, 0)
                } else {
                    destRect.offset(totalWidth - lastEnd, 0)
                }
            }
            // 9、绘制bitmap
            canvas.drawBitmap(
                srcBitmap,
                srcRect,
                destRect,
                null
            )
        }
    }
}
