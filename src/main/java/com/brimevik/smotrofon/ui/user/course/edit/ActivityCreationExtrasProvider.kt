/*
 * Picks the ViewModel creation extras for an activity-scoped lookup: a supplied producer wins,
 * otherwise the host activity's defaults are used.
 */
package com.brimevik.smotrofon.ui.user.course.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {

    override operator fun invoke(): CreationExtras {
        // requireActivity throws IllegalStateException if the fragment is detached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
