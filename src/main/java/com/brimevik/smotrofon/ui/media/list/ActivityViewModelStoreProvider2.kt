/*
 * Gives the activity-wide ViewModelStore through the fragment, and requireActivity throws if the
 * fragment is detached.
 */
package com.brimevik.smotrofon.ui.media.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider2(
    private val fragment: Fragment,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
