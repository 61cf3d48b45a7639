/*
 * Mask declares no properties, so its instances carry no data, and Children refers to it through a
 * nullable field.
 */
package com.brareto.wallpaper.ui.dialog.bound.bean

class Mask()
