/*
 * Delegates to the wrapped producer, so each invocation may return a different owner.
 */
package com.brimevik.smotrofon.ui.media.list

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
