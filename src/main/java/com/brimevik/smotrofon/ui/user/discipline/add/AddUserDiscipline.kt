/*
 * Private constants scoped to this file only: a numeric prefix, a default position of -1, and a
 * key string.
 */
package com.brimevik.smotrofon.ui.user.discipline.add

private const val EXPERIENCES_ID_PREFIX = 3000000
private const val GROUP_DEFAULT_POSITION = -1
private const val GROUP_POSITION_KEY = "profile_add_course_group_element_position"
