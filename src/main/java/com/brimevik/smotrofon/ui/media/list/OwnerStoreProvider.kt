/*
 * Returns the ViewModelStore of the lazily resolved owner and triggers that resolution on the
 * first call.
 */
package com.brimevik.smotrofon.ui.media.list

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
