/*
 * Wraps an owner producer as a function object, calling it anew on every invoke.
 */
package com.brimevik.smotrofon.ui.user.discipline.edit

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
