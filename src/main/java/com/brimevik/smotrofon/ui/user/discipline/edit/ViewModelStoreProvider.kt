/*
 * Returns the lazily resolved owner's store; the first call resolves the owner, and later calls
 * reuse it.
 */
package com.brimevik.smotrofon.ui.user.discipline.edit

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
