/*
 * Returns the captured fragment, letting it act as its own owner.
 */
package com.brimevik.smotrofon.ui.user.discipline.edit

import androidx.fragment.app.Fragment

private class OwnerFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
