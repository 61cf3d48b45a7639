/*
 * Holds two fixed palettes of text colours as "#AARRGGBB" strings, all fully opaque: TEXT_COLORS
 * has 27 entries and PRESET_COLORS has 42. In PRESET_COLORS a grey step sits at every seventh
 * index, running from white at index 0 to black at index 35.
 */
package com.brareto.wallpaper.ui.dialog.font

/**
 * A single shared object: each array reference is a val, but its elements can still be reassigned,
 * and any such change is seen by every user of the palette.
 */
object FontConstants {

    /**
     * 文字颜色
     */
    val TEXT_COLORS = arrayOf(
        "#ff000000",
        "#ffffffff",
        "#ffd0021b",
        "#ff4169e1",
        "#ff05d109",
        "#ff02c9ff",
        "#ff9013fe",
        "#ff8b6508",
        "#ffff0080",
        "#ff02F78E",
        "#ff00FFFF",
        "#ffFFD709",
        "#ff4876FF",
        "#ff19FF2F",
        "#ffDA70D6",
        "#ffFF6347",
        "#ff5B45AE",
        "#ff8B1C62",
        "#ff8B7500",
        "#ff228B22",
        "#ffC0FF3E",
        "#ff00BFFF",
        "#ffABABAB",
        "#ff6495ED",
        "#ff0000E3",
        "#ffE066FF",
        "#ffF08080"
    )

    /**
     * 预设文字颜色
     */
    val PRESET_COLORS = arrayOf(
        "#FFFFFFFF",
        "#FFFF7373",
        "#FFFFDC7D",
        "#FFBDFFE3",
        "#FF98FFFF",
        "#FFFF91CB",
        "#FFCCBEFF",
        "#FFD8D8D8",
        "#FFFF3D3D",
        "#FFF7B500",
        "#FF95FFD2",
        "#FF8ECEFF",
        "#FFFF7BE7",
        "#FFA48AFF",
        "#FFB9B9B9",
        "#FFEB1C1C",
        "#FFFE4219",
        "#FF2CFFA6",
        "#FF58B7FF",
        "#FFFF53AE",
        "#FF7F5BFF",
        "#FF8E8E8E",
        "#FFC60D0D",
        "#FFAC3217",
        "#FF0AD881",
        "#FF0091FF",
        "#FFF50D87",
        "#FF592DF6",
        "#FF3A3A3A",
        "#FF940909",
        "#FF66281A",
        "#FF009858",
        "#FF3855FF",
        "#FFB60B65",
        "#FF4216DF",
        "#FF000000",
        "#FF5E0606",
        "#FF3A1209",
        "#FF075C38",
        "#FF0025FF",
        "#FF830949",
        "#FF3615AC"
    )
}
