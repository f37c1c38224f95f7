package com.brimevik.smotrofon.ui.courses.coursescontenttab

import androidx.lifecycle.ViewModel

class CoursesContentViewModel : ViewModel() {

    /**
     * Index of the selected tab; keep it in 0..3.
     */
    var currentTab: Int = 0
}
