/*
 * Returns the ViewModelStore of whatever owner the function supplies.
 */
package com.brareto.wallpaper_app.main.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(

    private val ownerProducer: () -> Any

) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {

        // The owner must be a ViewModelStoreOwner, otherwise this cast throws ClassCastException.
        val owner = ownerProducer.invoke() as ViewModelStoreOwner

        return owner.viewModelStore

    }

}
