package com.brimevik.smotrofon.ui.media.viewer

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the ViewModel owner.
 */
internal class SpecialOwnerFragment(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same fragment instance on every call; nothing is created here.
     */
    override fun invoke() = fragment
}
