/*
 * Supplies the host activity's ViewModelStore, so view models obtained through it live at activity
 * scope.
 */
package com.brareto.wallpaper_app.main.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class MakeFragment2ActivityViewModelStore(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
