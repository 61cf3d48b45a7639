/*
 * A singleton Bundle-to-Unit function; invoking it ignores the bundle.
 */
package com.brareto.wallpaper

import android.os.Bundle

object PicRemoveResultHandler : (Bundle) -> Unit {
    override fun invoke(it: Bundle) {

    }
}
