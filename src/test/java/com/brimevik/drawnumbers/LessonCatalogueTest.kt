/*
 * Drives the drawnumbers activities under Robolectric with a plain Application. Each activity is
 * built with setup(), and what it starts is read through its shadow. State that one activity
 * writes, a preference or a favourite, is read back by the next within the same test.
 */
package com.brimevik.drawnumbers

import android.app.Application
import android.content.Intent
import android.widget.ListView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LessonCatalogueTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun startScreenKeepsTheAdFreeDecisionAndBackHidesTheBubble() {
        // The first start leaves 0 under "AppOfTheDayUser" in the preferences file of the same
        // name. The lessons button then opens TabController.
        val first = Robolectric.buildActivity(HowToMakeOrigami::class.java).setup().get()
        val prefs = app.getSharedPreferences("AppOfTheDayUser", 0)
        assertEquals(0, prefs.getInt("AppOfTheDayUser", -1))
        first.findViewById<android.view.View>(R.id.lessons).performClick()
        assertEquals(TabController::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)

        var withBubble: HowToMakeOrigami? = null
        // appnext is not set on every start, so up to 40 starts are built until one has it. The
        // null check stops building once one is found.
        repeat(40) { if (withBubble == null) Robolectric.buildActivity(HowToMakeOrigami::class.java).setup().get().let { if (it.appnext != null) withBubble = it } }
        assertTrue(withBubble!!.appnext.isBubbleVisible)
        // Back with the bubble showing only hides it, and the activity does not finish.
        withBubble!!.onBackPressed()
        assertFalse(withBubble!!.appnext.isBubbleVisible)
        assertFalse(withBubble!!.isFinishing)

        prefs.edit().putInt("AppOfTheDayUser", 1).commit()
        // With 1 stored, none of 20 starts sets appnext.
        repeat(20) { assertNull(Robolectric.buildActivity(HowToMakeOrigami::class.java).setup().get().appnext) }
    }

    @Test
    fun categoriesFromTheDatabaseOpenTheirLessons() {
        val tabs = Robolectric.buildActivity(TabController::class.java).setup().get()
        // Runs what the activity posted to the main looper, so the list holds its rows before they
        // are counted.
        ShadowLooper.idleMainLooper()
        val list = tabs.findViewById<ListView>(android.R.id.list)
        assertEquals(4, list.adapter.count) // two fixed rows + the two categories that have items
        // Clicking row 3 starts LesonsList with "ident" 2. That list holds one lesson, whose click
        // starts the next screen with "ident" 3.
        shadowOf(list).performItemClick(3)
        val lessonsIntent = shadowOf(tabs).nextStartedActivity
        assertEquals(2, lessonsIntent.getIntExtra("ident", 0))

        val lessons = Robolectric.buildActivity(LesonsList::class.java, lessonsIntent).setup().get()
        assertEquals(1, lessons.listView.adapter.count)
        shadowOf(lessons.listView).performItemClick(0)
        assertEquals(3, shadowOf(lessons).nextStartedActivity.getIntExtra("ident", 0))
    }

    @Test
    fun lessonDetailTogglesTheFavouriteAndBeginsTheSteps() {
        val detail = Robolectric.buildActivity(LesonStep::class.java, Intent(app, LesonStep::class.java).putExtra("ident", 1)).setup().get()
        // The favourite set in LesonStep is read by a FavoritesList built afterwards, so it
        // outlives the activity that set it.
        detail.findViewById<android.view.View>(R.id.favorite).performClick()
        val favourites = Robolectric.buildActivity(FavoritesList::class.java).setup().get()
        assertEquals(listOf(1), favourites.idents)

        detail.findViewById<android.view.View>(R.id.begin).performClick()
        val stepIntent = shadowOf(detail).nextStartedActivity
        val steps = Robolectric.buildActivity(Step::class.java, stepIntent).setup().get()
        val description = steps.findViewById<android.widget.TextView>(R.id.step_description)
        assertEquals("1. A straight line down", description.text.toString())
        steps.findViewById<android.view.View>(R.id.next).performClick()
        assertEquals("2. A short stroke on top", description.text.toString())
        // This lesson has two steps, so after one next the last step disables next.
        assertFalse(steps.findViewById<android.view.View>(R.id.next).isEnabled)

        // Without an "ident" extra, Step has no steps and both buttons stay disabled.
        val noSteps = Robolectric.buildActivity(Step::class.java, Intent(app, Step::class.java)).setup().get()
        assertFalse(noSteps.findViewById<android.view.View>(R.id.next).isEnabled)
        assertFalse(noSteps.findViewById<android.view.View>(R.id.previous).isEnabled)
    }
}
