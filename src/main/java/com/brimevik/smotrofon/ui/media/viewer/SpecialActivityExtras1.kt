package com.brimevik.smotrofon.ui.media.viewer

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the produced [CreationExtras], falling back to the hosting activity's defaults.
 */
private class SpecialActivityExtras1(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * A non-null producer always wins; activity defaults are read only when it is null and need an
     * attached fragment.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
