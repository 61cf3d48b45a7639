/*
 * Launches the callback in viewModelScope on its main dispatcher, without waiting for it to
 * finish.
 */
package com.brareto.wallpaper.vm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private fun WallpaperEngineViewModel.waitForRender(call: () -> Unit) {
    viewModelScope.launch {
        call.invoke()
    }
}
