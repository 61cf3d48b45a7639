/*
 * Supplies a ViewModel factory, preferring the owner's default factory and falling back to the
 * fragment's when the owner has none.
 */
package com.brareto.wallpaper_app.main.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(

    private val ownerProducer: () -> Any,

    private val fragment: Fragment

) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {

        // The owner is resolved anew on each call.
        val owner = ownerProducer.invoke()

        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory

            ?: fragment.defaultViewModelProviderFactory

    }

}
