/*
 * Shows one course lesson and starts its offline copy. onCreateView asks the activity-wide view
 * model for the lesson named by the ident argument and gives it the lesson's folder. onViewCreated
 * then renders each state the view model publishes. The begin button leads to the steps screen,
 * which reads the same view model, so the button is enabled only once the lesson has loaded.
 */
package com.brimevik.smotrofon.ui.courses.lessoninfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.databinding.CoursesLessonInfoFragmentBinding
import com.brimevik.smotrofon.util.visible
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.launch

/**
 * A course lesson's picture and description; opening it downloads the lesson for offline use,
 * and begin steps through it.
 */
@AndroidEntryPoint
class CourseLessonInfoFragment : Hilt_CourseLessonInfoFragment() {
    /**
     * Activity scope lets the steps screen read this lesson without loading it again.
     */
    private val lessonViewModel: CourseLessonInfoViewModel by activityViewModels()
    private val args: CourseLessonInfoFragmentArgs by navArgs()
    private lateinit var binding: CoursesLessonInfoFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CoursesLessonInfoFragmentBinding.inflate(inflater, container, false)
        // Called on every view creation; the view model returns at once if this ident is already
        // loaded. For ident 42 the folder is courses/c_42 under the app's files directory.
        lessonViewModel.getLesson(args.ident, File(requireContext().filesDir, "courses/c_${args.ident}"))
        binding.begin.setOnClickListener {
            findNavController().navigate(R.id.coursesLessonSteps)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collecting only while started stops UI work in the background. The state flow hands
            // back its latest value on each restart, so an error state shows its Snackbar again
            // after the user returns to the screen.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                lessonViewModel.lessonData.collect {
                    binding.loading.visible(it.status == Result.Status.LOADING)
                    // Stays disabled in the ready, loading and error states.
                    binding.begin.isEnabled = it.status == Result.Status.SUCCESS
                    when (it.status) {
                        Result.Status.SUCCESS -> it.data?.let { lesson ->
                            binding.description.text = getString(R.string.lesson_description, lesson.title, lesson.text)
                            // lessonDir is the folder given in getLesson, so the image is looked
                            // for among the files unpacked there.
                            binding.img.loadLessonImage(lessonViewModel.lessonDir, lesson.image)
                        }
                        Result.Status.ERROR -> Snackbar.make(
                            binding.root, getString(R.string.lesson_download_error), Snackbar.LENGTH_LONG
                        ).show()
                        else -> {}
                    }
                }
            }
        }
    }
}
