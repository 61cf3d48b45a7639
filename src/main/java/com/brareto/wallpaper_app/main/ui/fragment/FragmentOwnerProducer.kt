/*
 * Wraps a fragment in a function returning it on every call.
 */
package com.brareto.wallpaper_app.main.ui.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(

    private val fragment: Fragment

) : () -> Fragment {

    override fun invoke(): Fragment {

        return fragment

    }

}
