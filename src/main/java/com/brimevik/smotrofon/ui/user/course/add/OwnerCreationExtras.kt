/*
 * Builds the CreationExtras for a view model request. It uses an explicit producer when one is
 * given, then the owner's default extras, then an empty set.
 */
package com.brimevik.smotrofon.ui.user.course.add

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class OwnerCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {


    override fun invoke(): CreationExtras {
        // The producer's invoke returns a non-null value, so a supplied producer always wins and
        // the owner Lazy is never resolved.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
