/*
 * Supplies the host activity's default ViewModel factory; requireActivity throws if the fragment
 * has no activity.
 */
package com.brareto.wallpaper_app.main.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class MakeFragment2DefaultFactory(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
