package com.brimevik.smotrofon.ui.user.lesson.add.video

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

/**
 * Supplies the owner's default [ViewModelProvider.Factory] for the `viewModels` delegate,
 * falling back to the [Fragment]'s own default factory.
 */
internal class OwnerViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // This read forces the Lazy, resolving the owner even when it ends up unused.
        val owner = ownerLazy.value
        // Owners without a default factory, such as a bare ViewModelStoreOwner, fall back to the
        // fragment's own default factory.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
