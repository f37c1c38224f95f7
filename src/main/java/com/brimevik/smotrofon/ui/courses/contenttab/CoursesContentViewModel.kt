package com.brimevik.smotrofon.ui.courses.contenttab

import androidx.lifecycle.ViewModel

/**
 * Вьюмодель, хранящая текущий таб контента курсов
 */
class CoursesContentViewModel : ViewModel() {

    /**
     * Index of the selected tab, 0 until set; must stay below the pager's two pages.
     */
    var currentTab: Int = 0

}
