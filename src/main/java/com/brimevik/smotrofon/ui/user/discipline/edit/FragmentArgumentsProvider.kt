/*
 * Supplies the fragment's argument bundle, reading it on each call and throwing when no arguments
 * were set.
 */
package com.brimevik.smotrofon.ui.user.discipline.edit

import android.os.Bundle
import androidx.fragment.app.Fragment

private class FragmentArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
