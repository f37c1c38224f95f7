/*
 * Hands back the wrapped fragment unchanged, for use as an owner producer.
 */
package com.brimevik.smotrofon.ui.user.course.edit

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val fragment: Fragment
) : Function0<Fragment> {

    override operator fun invoke(): Fragment {
        return fragment
    }
}
