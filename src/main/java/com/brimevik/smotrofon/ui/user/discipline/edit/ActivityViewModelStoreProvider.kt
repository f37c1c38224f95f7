/*
 * Returns the host activity's view model store, so view models fetched through it are shared by
 * that activity's fragments.
 */
package com.brimevik.smotrofon.ui.user.discipline.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
