/*
 * Returns the host activity's default view-model factory on each call; requireActivity throws if
 * the fragment is detached.
 */
package com.brimevik.smotrofon.ui.lessons.comments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
