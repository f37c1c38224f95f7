/*
 * Holds the index of the step being shown, from 0, in a state flow that StepsInfoFragment
 * observes. It is scoped to that fragment, so the index survives configuration changes and starts
 * again at 0 for a new screen.
 */
package com.brimevik.smotrofon.ui.lessons.stepsinfo

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The step shown of the lesson being stepped through, from 0.
 */
@HiltViewModel
class StepsInfoViewModel @Inject constructor() : ViewModel() {
    private val _currentStep = MutableStateFlow(0)
    val currentStep: StateFlow<Int> = _currentStep.asStateFlow()

    fun setCurrentStep(step: Int) {
        _currentStep.value = step
    }
}
