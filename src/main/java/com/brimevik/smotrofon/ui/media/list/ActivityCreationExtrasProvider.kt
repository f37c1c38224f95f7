/*
 * Supplies creation extras for a ViewModel, using the given producer's result when there is one.
 */
package com.brimevik.smotrofon.ui.media.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        // The fallback needs an attached fragment, because requireActivity throws otherwise.
        return extras
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
