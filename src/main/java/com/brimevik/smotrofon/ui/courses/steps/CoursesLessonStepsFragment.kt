/*
 * Shows one lesson step at a time: the steps come from the activity-scoped lesson view model, and
 * the current index comes from this fragment's steps view model. The buttons only change that
 * index. The collector started in onViewCreated then calls showStep, which fills in the counter,
 * text and buttons and plays the step's frames after cancelling any earlier playback.
 */
package com.brimevik.smotrofon.ui.courses.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.databinding.FragmentStepsInfoBinding
import com.brimevik.smotrofon.ui.courses.lessoninfo.CourseLessonInfoViewModel
import com.brimevik.smotrofon.ui.courses.lessoninfo.loadLessonImage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt entry point, so this fragment can receive injected dependencies. Steps through the course
 * lesson opened in CourseLessonInfoFragment: each step's text and its frames played in turn.
 */
@AndroidEntryPoint
class CoursesLessonStepsFragment : Hilt_CoursesLessonStepsFragment() {
    /**
     * Activity-scoped, so it holds the lesson loaded before this fragment, including its steps and
     * lessonDir.
     */
    private val lessonViewModel: CourseLessonInfoViewModel by activityViewModels()
    private val stepsViewModel: CoursesLessonStepsViewModel by viewModels()
    private lateinit var binding: FragmentStepsInfoBinding
    /**
     * Current frame playback, kept so the next showStep call can cancel it before starting
     * another.
     */
    private var framesJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStepsInfoBinding.inflate(inflater, container, false)
        // The buttons request index ±1 without checks; showStep ignores any position outside the
        // step list.
        binding.next.setOnClickListener { stepsViewModel.setCurrentStep(stepsViewModel.currentStep.value + 1) }
        binding.preview.setOnClickListener { stepsViewModel.setCurrentStep(stepsViewModel.currentStep.value - 1) }
        binding.replay.setOnClickListener { showStep(stepsViewModel.currentStep.value) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection stops below STARTED and resumes on return, so nothing is redrawn while
            // the view is stopped.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stepsViewModel.currentStep.collect { showStep(it) }
            }
        }
    }

    private fun showStep(position: Int) {
        val steps = lessonViewModel.lessonData.value.data?.steps ?: emptyList()
        // Also returns when the lesson is not loaded, since steps is then an empty list.
        if (position !in steps.indices) return
        val step = steps[position]
        // Example: position 2 of 5 steps shows 3 and 5 in the counter, and both buttons are
        // enabled, since 2 > 0 and 2 < 4.
        binding.stepsCounter.text = getString(R.string.steps_counter, position + 1, steps.size)
        // Empty parts are dropped, so an empty title leaves just text and tips, separated by one
        // blank line.
        binding.description.text = listOf(step.title, step.text, step.tips).filter { it.isNotEmpty() }.joinToString("\n\n")
        binding.preview.isEnabled = position > 0
        binding.next.isEnabled = position < steps.size - 1
        framesJob?.cancel()
        framesJob = viewLifecycleOwner.lifecycleScope.launch {
            // Frames show in sortOrder, 500 ms apart, and the last one stays on screen; replay
            // restarts them from the first.
            for (frame in step.frames.sortedBy { it.sortOrder }) {
                binding.img.loadLessonImage(lessonViewModel.lessonDir, frame.image)
                delay(FRAME_INTERVAL)
            }
        }
    }

    companion object {
        private const val FRAME_INTERVAL = 500L
    }
}
