/*
 * A function object that returns the fragment it was built with on every call.
 */
package com.brimevik.smotrofon.ui.user.settings

import androidx.fragment.app.Fragment

class FragmentOwnerProducer (private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
