/*
 * Wraps a given lambda as a Function0 that returns its ViewModelStoreOwner on each call.
 */
package com.brimevik.smotrofon.ui.user.lesson.add.video

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerProducer()
}
