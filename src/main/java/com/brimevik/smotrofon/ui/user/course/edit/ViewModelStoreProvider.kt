/*
 * Reads the ViewModelStore from the lazily resolved owner. The first invoke initializes the Lazy,
 * and later calls reuse that owner.
 */
package com.brimevik.smotrofon.ui.user.course.edit

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    override operator fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
