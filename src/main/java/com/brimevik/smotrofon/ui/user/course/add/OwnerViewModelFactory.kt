/*
 * Chooses the view model factory. It uses the lazily resolved owner's default factory if the owner
 * offers one, and otherwise the fragment's own default factory.
 */
package com.brimevik.smotrofon.ui.user.course.add

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class OwnerViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            // Unlike the creation extras, which fall back to an empty set, this fallback is the
            // fragment's factory.
            fragment.defaultViewModelProviderFactory
        }
    }
}
