package com.brimevik.smotrofon.ui.user.lesson.add.video

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

/**
 * Supplies the [ViewModelStore] of the lazily resolved [ViewModelStoreOwner] for the
 * `viewModels` delegate.
 */
internal class OwnerViewModelStoreProducer(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {

    /**
     * Reading ownerLazy.value resolves the owner, so this must not run before the owner exists.
     */
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
