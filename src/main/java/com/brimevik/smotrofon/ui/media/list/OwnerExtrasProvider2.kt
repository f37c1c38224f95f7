/*
 * Returns creation extras from the optional producer first, then from the owner's defaults, and
 * ends at empty extras.
 */
package com.brimevik.smotrofon.ui.media.list

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasProvider2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        // The owner is resolved only when the producer is absent or returns null, and an owner
        // lacking defaults gives CreationExtras.Empty.
        return extras
            ?: ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty)
    }
}
