/*
 * Plain mutable fields with no observers, so a reader must poll them itself; like any ViewModel
 * state, they are lost when the process dies.
 */
package com.brimevik.smotrofon.ui.mainnavhost

import androidx.lifecycle.ViewModel

/**
 * Activity-scoped flags (activityViewModels) by which an add or edit screen of the profile tells
 * the list it returns to that the list must be loaded again; the list clears the flag on reload.
 */
class MainViewModel : ViewModel() {
    var NEED_TO_RELOAD_PROFILE_COURSES_LIST = false
    var NEED_TO_RELOAD_PROFILE_COURSE_LESSON_LIST = false
    var NEED_TO_RELOAD_PROFILE_USER_DISCIPLINES_LIST = false
    var NEED_TO_RELOAD_PROFILE_VIDEO_LIST = false
}
