/*
 * Hands out the hosting activity's view-model store, so view models obtained through it are shared
 * at activity scope.
 */
package com.brimevik.smotrofon.ui.user.course.add

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
