package com.brimevik.smotrofon.ui.user.lesson.add.video

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Supplies the [Fragment]'s arguments for the `navArgs` delegate, failing when they are null.
 */
internal class NavArgsBundleProducer(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        // Null arguments are an error here; no empty bundle is substituted.
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
