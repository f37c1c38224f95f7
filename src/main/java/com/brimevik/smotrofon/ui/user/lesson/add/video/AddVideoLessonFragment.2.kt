package com.brimevik.smotrofon.ui.user.lesson.add.video

/**
 * Colors use #AARRGGBB; alpha 77 is partly transparent, 00 invisible.
 */
const val COLOR_ACTIVE = "#7754B435"
const val COLOR_INACTIVE = "#77777777"
const val COLOR_STROKE = "#00FFFFFF"
const val BASE_ID = 1000000
const val CIRCULAR_BUTTON_MARGIN = 10
