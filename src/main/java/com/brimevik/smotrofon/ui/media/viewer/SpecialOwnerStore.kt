package com.brimevik.smotrofon.ui.media.viewer

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of the lazily resolved owner.
 */
internal class SpecialOwnerStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Reading value resolves the owner; the store is then looked up on every call.
     */
    override fun invoke() = ownerDelegate.value.viewModelStore
}
