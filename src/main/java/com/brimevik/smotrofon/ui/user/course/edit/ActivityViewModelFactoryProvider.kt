/*
 * Returns the host activity's default ViewModel factory, so ViewModels created with it are scoped
 * to the activity. It throws when the fragment is detached.
 */
package com.brimevik.smotrofon.ui.user.course.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {

    override operator fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
