/*
 * Exposes the stored fragment as a zero-argument function returning it as is.
 */
package com.brimevik.smotrofon.ui.media.list

import androidx.fragment.app.Fragment

class FragmentProvider2(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
