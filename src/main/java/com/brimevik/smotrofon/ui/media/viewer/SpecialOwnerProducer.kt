/*
 * Plain pass-through wrapper.
 */
package com.brimevik.smotrofon.ui.media.viewer

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStoreOwner] returned by [ownerProducer].
 */
internal class SpecialOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * Calls ownerProducer anew each time, so no owner is cached here.
     */
    override fun invoke() = ownerProducer()
}
