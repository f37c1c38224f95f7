/*
 * Supplies creation extras for an activity-scoped view model: the given producer's extras when one
 * is passed, otherwise the hosting activity's defaults.
 */
package com.brimevik.smotrofon.ui.user.course.add

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
