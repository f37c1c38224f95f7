/*
 * Supplies the fragment's argument bundle. If no arguments were set, it fails fast with an
 * IllegalStateException that names the fragment.
 */
package com.brimevik.smotrofon.ui.user.course.edit

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val fragment: Fragment
) : Function0<Bundle> {

    override operator fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
