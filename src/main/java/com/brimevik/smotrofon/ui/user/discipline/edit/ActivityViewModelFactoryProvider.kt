/*
 * Yields the host activity's default view model factory, read again on every invoke.
 */
package com.brimevik.smotrofon.ui.user.discipline.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Throws IllegalStateException when the fragment has no activity yet.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
