/*
 * Wraps an owner-producing lambda as a Function0 and calls it again on every invoke, without
 * caching the result.
 */
package com.brimevik.smotrofon.ui.user.course.edit

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {

    override operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
