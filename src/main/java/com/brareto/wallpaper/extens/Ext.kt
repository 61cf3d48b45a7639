/*
 * Deep-copies point lists and formats colors as #AARRGGBB strings with two lowercase hex digits
 * per channel.
 */
package com.brareto.wallpaper.extens

import android.graphics.Color
import android.graphics.PointF

/**
 * Every inner list and every PointF is copied, so changes to the result do not reach the source.
 */
fun ArrayList<ArrayList<PointF>>.copyPoints(): ArrayList<ArrayList<PointF>> {
    val result = arrayListOf<java.util.ArrayList<PointF>>()
    this.forEach {
        result.add(it.copy())
    }
    return result
}
fun ArrayList<PointF>.copy():ArrayList<PointF>{
    val list = arrayListOf<PointF>()
    this.forEach {
        list.add(PointF(it.x,it.y))
    }
    return list
}
/**
 * Parses the color string with Color.parseColor and replaces its alpha with alphaInt; "#FF8000"
 * with 128 gives "#80ff8000". A single hex digit is padded, so 5 becomes "05", which keeps two
 * digits for values from 0 to 255.
 */
fun String.getHexAlphaString(alphaInt: Int): String {
    val alphaHex = Integer.toHexString(alphaInt).let { hex ->
        if (hex.length < 2) "0$hex" else hex
    }

    val colorInt = Color.parseColor(this)

    val redHex = Integer.toHexString(Color.red(colorInt)).let { hex ->
        if (hex.length < 2) "0$hex" else hex
    }

    val greenHex = Integer.toHexString(Color.green(colorInt)).let { hex ->
        if (hex.length < 2) "0$hex" else hex
    }

    val blueHex = Integer.toHexString(Color.blue(colorInt)).let { hex ->
        if (hex.length < 2) "0$hex" else hex
    }

    return "#$alphaHex$redHex$greenHex$blueHex"
}

/**
 * Formats an ARGB int in the same way; 0x80FF0000 gives "#80ff0000".
 */
fun Int.getHexString(): String {
    val alphaHex = Integer.toHexString(Color.alpha(this)).let { hex ->
        if (hex.length < 2) "0$hex" else hex
    }

    val redHex = Integer.toHexString(Color.red(this)).let { hex ->
        if (hex.length < 2) "0$hex" else hex
    }

    val greenHex = Integer.toHexString(Color.green(this)).let { hex ->
        if (hex.length < 2) "0$hex" else hex
    }

    val blueHex = Integer.toHexString(Color.blue(this)).let { hex ->
        if (hex.length < 2) "0$hex" else hex
    }

    return "#$alphaHex$redHex$greenHex$blueHex"
}
