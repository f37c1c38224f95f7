/*
 * Checks that app resources resolve in a unit test: a formatted string from R, and a view binding
 * inflated from its layout with its views bound.
 */
package com.brimevik.smotrofon

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.brimevik.smotrofon.databinding.ItemLoadingStateBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The resource pipeline: app strings through R, and a checked-in binding inflated from its layout. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    /**
     * Wrapped in the app theme so that theme attributes used by the layout resolve while it is
     * inflated.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Smotrofon)

    @Test
    fun stringsAndBindingsComeFromTheAppResources() {
        assertEquals("Added 01.02.03", context.getString(R.string.list_element_added_date, "01.02.03"))
        val binding = ItemLoadingStateBinding.inflate(LayoutInflater.from(context))
        assertNotNull(binding.buttonRetry)
        assertEquals(R.id.progressbar, binding.progressbar.id)
    }
}
