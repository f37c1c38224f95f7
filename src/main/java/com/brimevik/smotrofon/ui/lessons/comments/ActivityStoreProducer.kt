/*
 * Yields the host activity's view-model store, so view models resolved through it are
 * activity-scoped.
 */
package com.brimevik.smotrofon.ui.lessons.comments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
