package com.brimevik.smotrofon.ui.user.lesson.add.video

import androidx.fragment.app.Fragment

/**
 * Supplies the [Fragment] itself as the owner for the `viewModels` delegate.
 */
internal class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    /**
     * Scopes view models to this fragment itself, not to its activity.
     */
    override fun invoke() = fragment
}
