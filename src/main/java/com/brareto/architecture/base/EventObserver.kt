/*
 * Forwards an event's content to the callback only when contentIfNotHandled is non-null; null
 * events are ignored.
 */
package com.brareto.architecture.base

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) :
    Observer<VMEvent<T>?> {
    override fun onChanged(event: VMEvent<T>?) {
        event?.contentIfNotHandled?.let {
            onEventUnhandledContent(it)
        }
    }
}
