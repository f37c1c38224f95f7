package com.brimevik.smotrofon.ui.user.lesson.add.video

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies [CreationExtras] for the `activityViewModels` delegate: those of the given producer,
 * or else the hosting activity's default creation extras.
 */
internal class ActivityViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) :
    Function0<CreationExtras> {
    /**
     * The activity is reached only when no producer was given, so requireActivity cannot throw
     * otherwise.
     */
    override fun invoke() =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
