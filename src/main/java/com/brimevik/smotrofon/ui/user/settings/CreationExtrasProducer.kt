/*
 * Supplies creation extras for a view model lookup by trying three sources in order: the given
 * producer, then the owner's default extras if the owner has a default factory, then
 * CreationExtras.Empty. The lazy owner is resolved only when no producer is given.
 */
package com.brimevik.smotrofon.ui.user.settings

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer (private val extrasProducer: (() -> CreationExtras)?,private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
