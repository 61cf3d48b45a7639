/*
 * Returns the produced owner's ViewModelStore; an owner that isn't a ViewModelStoreOwner throws
 * ClassCastException.
 */
package com.brareto.wallpaper.ui.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> Any): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }

}
