package com.brimevik.smotrofon.ui.user.lesson.add.video

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the hosting activity's default [ViewModelProvider.Factory] for the
 * `activityViewModels` delegate.
 */
internal class ActivityViewModelFactoryProducer(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Resolved on each call, so it throws if the fragment is detached then.
     */
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
