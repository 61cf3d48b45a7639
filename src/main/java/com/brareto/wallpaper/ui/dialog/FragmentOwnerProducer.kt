/*
 * A producer that always returns the fragment it was built with.
 */
package com.brareto.wallpaper.ui.dialog

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
