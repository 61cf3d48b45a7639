/*
 * LiveData observer that passes each event's content to the callback once, skipping handled events
 * and null content.
 */
package com.brareto.wallpaper.base

import androidx.lifecycle.Observer

class EventObserver<T>(
    private val onEventUnhandledContent: (T) -> Unit
) : Observer<VMEvent<T?>?> {
    override fun onChanged(event: VMEvent<T?>?) {
        event?.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
