/*
 * Key string and fallback value of -1 for a group element position.
 */
package com.brimevik.smotrofon.ui.user.course.add

private const val GROUP_POSITION_KEY = "profile_add_course_group_element_position"

private const val GROUP_DEFAULT_POSITION = -1
