package com.brimevik.smotrofon.ui.user.lesson.edit.video

const val BASE_ID = 1000000

const val CIRCULAR_BUTTON_MARGIN = 10

/**
 * In #AARRGGBB form, the 77 alpha makes both fills translucent.
 */
const val COLOR_INACTIVE = "#77777777"

const val COLOR_ACTIVE = "#7754B435"

const val COLOR_STROKE = "#00FFFFFF"
