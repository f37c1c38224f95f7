package com.brimevik.smotrofon.ui.user.lesson.add.video

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the [ViewModelStore] of the [Fragment]'s hosting activity for the
 * `activityViewModels` delegate.
 */
internal class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    /**
     * Resolved on each call, so it throws if the fragment is detached then.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}
