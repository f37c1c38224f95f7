/*
 * Returns the host activity's default view model factory; requireActivity throws
 * IllegalStateException if the fragment is detached at call time.
 */
package com.brimevik.smotrofon.ui.user.course.add

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class RequireActivityFactory(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
