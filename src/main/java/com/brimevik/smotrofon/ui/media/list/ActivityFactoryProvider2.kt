/*
 * Looks up the host activity's default ViewModel factory on each invocation, so the fragment must
 * be attached then.
 */
package com.brimevik.smotrofon.ui.media.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider2(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
