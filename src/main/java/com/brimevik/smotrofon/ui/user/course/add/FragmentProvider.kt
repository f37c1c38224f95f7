/*
 * Wraps a fixed fragment as a no-argument function that returns it on each call.
 */
package com.brimevik.smotrofon.ui.user.course.add

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke() = fragment
}
