/*
 * Plays one step of a lesson at a time: the step's text and an animation of its frame images. The
 * lesson comes from the activity-scoped LessonInfoViewModel and the current index from this
 * screen's StepsInfoViewModel. Each index collected while the view is started redraws the step.
 * The next, previous and replay buttons only change or resend that index. Every redraw cancels the
 * running frame animation before it starts a new one.
 */
package com.brimevik.smotrofon.ui.lessons.stepsinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.databinding.FragmentStepsInfoBinding
import com.brimevik.smotrofon.ui.courses.lessoninfo.loadLessonImage
import com.brimevik.smotrofon.ui.lessons.lessoninfo.LessonInfoViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Steps through the downloaded lesson opened in LessonInfoFragment: each step's text and its
 * frames played in turn at the lesson's animation interval; replay plays them again.
 */
@AndroidEntryPoint
class StepsInfoFragment : Hilt_StepsInfoFragment() {
    private val lessonViewModel: LessonInfoViewModel by activityViewModels()
    private val stepsViewModel: StepsInfoViewModel by viewModels()
    private val args: StepsInfoFragmentArgs by navArgs()
    private lateinit var binding: FragmentStepsInfoBinding
    /**
     * The running frame loop, kept so that the next redraw can stop the previous step's animation.
     */
    private var framesJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStepsInfoBinding.inflate(inflater, container, false)
        // Only the index changes here; the collector in onViewCreated does the redraw.
        binding.next.setOnClickListener { stepsViewModel.setCurrentStep(stepsViewModel.currentStep.value + 1) }
        binding.preview.setOnClickListener { stepsViewModel.setCurrentStep(stepsViewModel.currentStep.value - 1) }
        // Calls showStep directly because setting the same index again would not be emitted by the
        // StateFlow.
        binding.replay.setOnClickListener { showStep(stepsViewModel.currentStep.value) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The StateFlow gives its current index on every restart, so the step and its
                // animation play again each time the view returns to STARTED.
                stepsViewModel.currentStep.collect { showStep(it) }
            }
        }
    }

    private fun showStep(position: Int) {
        val lesson = lessonViewModel.lessonData.value.data ?: return
        // Draws nothing while the shared view model holds a lesson other than the one this screen
        // was opened for.
        if (lesson.ident != args.ident) return
        val steps = lesson.steps
        if (position !in steps.indices) return
        val step = steps[position]
        binding.stepsCounter.text = getString(R.string.steps_counter, position + 1, steps.size)
        // Empty parts are dropped so no blank paragraph appears; for example, a title and tips
        // with an empty text give the title, one blank line, then the tips.
        binding.description.text = listOf(step.title, step.text, step.tips).filter { it.isNotEmpty() }.joinToString("\n\n")
        binding.preview.isEnabled = position > 0
        binding.next.isEnabled = position < steps.size - 1
        framesJob?.cancel()
        framesJob = viewLifecycleOwner.lifecycleScope.launch {
            // Frames play once in sortOrder, each held for animationInterval; the last frame stays
            // on screen after the loop ends.
            for (frame in step.frames.sortedBy { it.sortOrder }) {
                binding.img.loadLessonImage(lessonViewModel.lessonDir, frame.image)
                delay(lesson.animationInterval)
            }
        }
    }
}
