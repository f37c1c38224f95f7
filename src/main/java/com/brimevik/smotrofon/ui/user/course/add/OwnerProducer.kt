/*
 * Adapts a ViewModelStoreOwner supplier to a function type; each call runs the supplier again and
 * caches nothing.
 */
package com.brimevik.smotrofon.ui.user.course.add

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
