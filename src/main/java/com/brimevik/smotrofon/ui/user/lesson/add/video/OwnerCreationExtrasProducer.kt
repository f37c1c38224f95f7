package com.brimevik.smotrofon.ui.user.lesson.add.video

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

/**
 * Supplies [CreationExtras] for the `viewModels` delegate: those of the given producer, else the
 * owner's default creation extras, else [CreationExtras.Empty].
 */
internal class OwnerCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        // A supplied producer wins, and the owner is never resolved in that case.
        val extras = if (extrasProducer != null) {
            extrasProducer()
        } else {
            val owner = ownerLazy.value
            // Owners without a default factory get empty extras instead of failing.
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
        return extras
    }
}
