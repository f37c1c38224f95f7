package com.brimevik.smotrofon.ui.courses.steps

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point, so this fragment can receive injected dependencies.
 */
@AndroidEntryPoint
class CoursesLessonStepsFragment : Fragment()
