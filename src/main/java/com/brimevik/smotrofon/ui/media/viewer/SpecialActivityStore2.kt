/*
 * Wraps the store lookup as a no-argument function, run only when invoked.
 */
package com.brimevik.smotrofon.ui.media.viewer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the hosting activity's [ViewModelStore].
 */
private class SpecialActivityStore2(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * requireActivity throws when detached.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}
