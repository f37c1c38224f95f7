/*
 * Wraps the factory lookup as a no-argument function, so it runs only when invoked.
 */
package com.brimevik.smotrofon.ui.media.viewer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the hosting activity's default [ViewModelProvider.Factory].
 */
private class SpecialActivityFactory1(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Looked up on each call; requireActivity throws if no activity is attached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
