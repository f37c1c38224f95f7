/*
 * Wraps an owner-producing function so it can be passed as a class instance. Each call runs that
 * function again, with no caching.
 */
package com.brimevik.smotrofon.ui.user.settings

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer (private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
