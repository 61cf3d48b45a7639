/*
 * A singleton no-argument function object whose invoke does nothing.
 */
package com.brareto.wallpaper

object CheckVipCallback : () -> Unit {

    override fun invoke() {

    }
}
