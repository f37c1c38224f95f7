/*
 * Returns the view model store of a lazily resolved owner, which is resolved on the first call and
 * reused after that.
 */
package com.brimevik.smotrofon.ui.user.course.add

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class OwnerViewModelStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke() = ownerDelegate.value.viewModelStore
}
