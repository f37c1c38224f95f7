/*
 * Callback contract for options-menu actions on an item of type T; the view argument defaults to
 * null.
 */
package com.brimevik.smotrofon.ui.lessons.comments

import android.view.View

interface OptionsMenuClickListener<T> {
    fun onOptionsMenuComposeMessageClicked(item: T, view: View? = null)
    fun onOptionsMenuReportClicked(item: T, view: View? = null)
    fun onOptionsMenuBlockClicked(item: T, view: View? = null)
}
