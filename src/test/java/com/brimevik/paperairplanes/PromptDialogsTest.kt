/*
 * Records on which starts of ApplicationsList and TabController an AlertDialog appears. It also
 * checks that a button of that dialog stops it appearing on later starts.
 */
package com.brimevik.paperairplanes

import android.app.AlertDialog
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromptDialogsTest {
    private fun shownOnUse(screen: Class<out android.app.Activity>): Boolean {
        // Clearing the recorded dialogs makes getLatestDialog report only a dialog shown by this
        // start.
        ShadowDialog.reset()
        Robolectric.buildActivity(screen).setup()
        return ShadowAlertDialog.getLatestDialog() != null
    }

    @Test
    fun promoShowsEverySecondUseUntilDismissedForGood() {
        assertEquals(listOf(false, true, false, true), List(4) { shownOnUse(ApplicationsList::class.java) })
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The negative button, pressed on the promo from the fourth start, stops it for the next
        // three starts.
        assertEquals(listOf(false, false, false), List(3) { shownOnUse(ApplicationsList::class.java) })
    }

    @Test
    fun rateShowsEveryFourthUseUntilDeclined() {
        assertEquals(listOf(false, false, false, true), List(4) { shownOnUse(TabController::class.java) })
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After the positive button, none of the next eight starts shows the dialog, even though
        // they include two more fourth uses.
        assertEquals(List(8) { false }, List(8) { shownOnUse(TabController::class.java) })
    }
}
