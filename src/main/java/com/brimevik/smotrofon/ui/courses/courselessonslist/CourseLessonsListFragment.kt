/*
 * Shows one course's details, purchase controls and lesson list, and lets the user buy the course,
 * open its comments or go on to the video viewer. onCreateView reads the stored key and user icon
 * from the activity's private preferences. Unless a course is already cached, it asks the view
 * model for the course by its navigation id, then draws any cached data and starts two collectors.
 * The course collector caches each successful result, rebuilds the lesson list and calls uiSet
 * again, while the purchase collector switches the buttons by the returned status. Button and
 * lesson clicks check the key and userCourseId before navigating.
 */
package com.brimevik.smotrofon.ui.courses.courselessonslist

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.CourseWithLessons
import com.brimevik.smotrofon.data.models.Lesson
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.databinding.CourseLessonsListBinding
import com.brimevik.smotrofon.ui.courses.coursescontenttab.CoursesContentViewModel
import com.brimevik.smotrofon.ui.interfaces.OnClickListItemElement
import com.brimevik.smotrofon.ui.lessons.comments.CommentsListFragment
import com.brimevik.smotrofon.util.CircleTransform
import com.brimevik.smotrofon.util.loadImage
import com.brimevik.smotrofon.util.visible
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint

/**
 * Serves as the click listener for its own lesson adapter, so lesson taps arrive in
 * clickOnListItemElement.
 */
@AndroidEntryPoint
class CourseLessonsListFragment : Hilt_CourseLessonsListFragment(), OnClickListItemElement<Lesson> {
    /**
     * Scoped to this fragment; supplies both the course flow and the purchase flow collected
     * below.
     */
    private val lessonsListViewModel: CourseLessonsListViewModel by viewModels()
    private val tabViewModel: CoursesContentViewModel by activityViewModels()
    /**
     * Holds the course id used for loading the course and for every navigation to the video
     * viewer.
     */
    private val args: CourseLessonsListFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView before uiSet or either collector can touch it.
     */
    private lateinit var binding: CourseLessonsListBinding
    /**
     * Replaced by a new instance on every successful course load.
     */
    private var adapter: CourseLessonsListAdapter? = null
    private var searchView: SearchView? = null

    /**
     * An empty value is treated as not logged in. The login checks here only test for emptiness,
     * and the value is passed to the view model unchanged.
     */
    var key: String = ""
    /**
     * Picture for the comment entry row; when empty, nothing is loaded into that view.
     */
    var userIcon: String = ""

    /**
     * Last course received. It stays null until the first successful load, and both uiSet and
     * lesson clicks do nothing while it is null.
     */
    private var courseWithLessonsData: CourseWithLessons? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root to the fragment machinery, which inserts it into
        // the container itself.
        binding = CourseLessonsListBinding.inflate(layoutInflater, container, false)
        // getPreferences reads the file tied to this activity class. If the fragment has no
        // activity, both key and userIcon fall back to an empty string.
        val sharedPreferences = activity?.getPreferences(Context.MODE_PRIVATE)
        key = sharedPreferences?.getString("key", "") ?: ""
        userIcon = sharedPreferences?.getString("user_icon", "") ?: ""
        // When the fragment instance outlives its view, for example on return from the back stack,
        // the cached course is redrawn without a new request.
        if (courseWithLessonsData == null) {
            lessonsListViewModel.getCourseAndLessonsListById(args.id, key)
        }
        // On a first creation the cache is still null, so this call draws nothing until the course
        // collector calls it again.
        uiSet()
        subscribeUserCollect()
        subscribeBuyCourseCollect()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun uiSet() {
        // Does nothing until a course has arrived; every view update and listener below depends on
        // the cached data.
        courseWithLessonsData?.let { data ->
            data.icon?.let { icon ->
                binding.poster.loadImage(icon)
            }
            binding.title.text = data.title
            binding.description.text = data.text
            binding.whatToLearnDescription.text = data.whatLearn
            binding.audienceDescription.text = data.audience
            binding.requirementsDescription.text = data.requirements
            binding.userFullName.text = data.userFullName
            binding.studentsCounter.text = data.studentsCount.toString()
            binding.commentsCounter.text = data.commentsCount.toString()
            // An empty author icon URL shows the placeholder, and any other value is loaded by
            // Picasso through CircleTransform.
            if (data.userIconUrl != "")
                Picasso.get().load(data.userIconUrl).transform(CircleTransform())
                    .into(binding.userIconUrl)
            else binding.userIconUrl.setImageResource(R.drawable.placeholder)
            // There is no else branch, so an empty userIcon leaves the comment icon view as the
            // layout set it.
            if (userIcon != "")
                Picasso.get().load(userIcon).transform(CircleTransform())
                    .into(binding.commentsUserIcon)

            // For a course with 5 comments the label becomes the add-comment title followed by "
            // (5)".
            binding.addCommentTextLabel.text = StringBuffer()
                .append(getString(R.string.comments_add_comment_title))
                .append(" (")
                .append(data.commentsCount)
                .append(")")
                .toString()
            // Opens the comments list over this screen through the activity's fragment manager.
            // The three arguments identify the commented object as a course with this id.
            binding.commentsBlock.setOnClickListener {
                val nextFrag = CommentsListFragment()
                val bundle = Bundle()
                bundle.putString("current_app_label", "course")
                bundle.putString("current_model", "course")
                bundle.putInt("current_object_id", data.id)
                nextFrag.setArguments(bundle)
                nextFrag.show(requireActivity().supportFragmentManager, nextFrag.tag)
            }
            // A userCourseId of 0 means the user does not own the course. With a price of 990, the
            // button reads the buy title followed by ": 990", and comments stay hidden.
            if (data.userCourseId == 0) {
                binding.buyButton.text =
                    StringBuilder().append(resources.getString(R.string.buy_button_title))
                        .append(": ")
                        .append(data.price)
                        .toString()
                binding.buyButton.visible(true)
                binding.showCourseButton.visible(false)
                // A purchase request is sent only with a non-empty key; otherwise the login
                // message is shown.
                binding.buyButton.setOnClickListener {
                    println("CLICKED ON BUY BUTTON.")
                    if (key.isNotEmpty()) {
                        lessonsListViewModel.buyCourse(data.id, key)
                    } else showMessage(getString(R.string.need_to_login))
                }
                // uiSet can run again after a reload, so the listener of the hidden button is
                // cleared each time.
                binding.showCourseButton.setOnClickListener(null)
                binding.commentsBlock.visible(false)
            } else {
                binding.buyButton.visible(false)
                binding.showCourseButton.visible(true)
                // Opening the course also requires a key, even when the course is owned.
                binding.showCourseButton.setOnClickListener {
                    if (key.isNotEmpty()) {
                        findNavController().navigate(
                            CourseLessonsListFragmentDirections
                                .actionCourseToCourseVideoViewer(args.id)
                        )
                    } else {
                        showMessage(getString(R.string.need_to_login))
                    }
                }
                binding.buyButton.setOnClickListener(null)
                binding.commentsBlock.visible(true)
            }
            // The poster block grows from zero to full size in 300 ms every time uiSet draws data,
            // including after each reload.
            val anim: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                binding.posterBlok,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
            )
            anim.duration = 300
            anim.start()
        }
    }

    /**
     * LOADING shows the progress bar and ERROR only hides it. SUCCESS with a true result is then
     * handled by data.status.
     */
    private fun subscribeBuyCourseCollect() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                lessonsListViewModel.buyCourseData.collect {
                    when (it.status) {
                        Result.Status.LOADING -> binding.progress.visible(true)
                        Result.Status.ERROR -> binding.progress.visible(false)
                        Result.Status.SUCCESS -> {
                            val data = it.data
                            // A null payload or a false result is handled like a failed purchase:
                            // the buy button is enabled again so the user can retry.
                            if (data != null && data.result) {
                                when (data.status) {
                                    -1 -> {
                                        binding.buyButton.visible(true)
                                        binding.buyButton.isEnabled = true
                                        binding.showCourseButton.visible(false)
                                        showMessage(getString(R.string.buy_course_error))
                                    }
                                    // Status 0 means payment is pending. The button stays visible
                                    // but disabled, so no second request can be sent.
                                    0 -> {
                                        binding.buyButton.visible(true)
                                        binding.buyButton.isEnabled = false
                                        binding.showCourseButton.visible(false)
                                        showMessage(getString(R.string.buy_course_waiting_payment))
                                    }
                                    1 -> {
                                        binding.buyButton.visible(true)
                                        binding.buyButton.isEnabled = false
                                        binding.showCourseButton.visible(false)
                                        showMessage(getString(R.string.buy_course_error))
                                    }
                                    // Status 2 swaps the buttons in place without waiting for the
                                    // reload. This show-course listener has no key check, unlike
                                    // the one set in uiSet.
                                    2 -> {
                                        binding.buyButton.visible(false)
                                        binding.buyButton.setOnClickListener(null)
                                        binding.showCourseButton.visible(true)
                                        binding.showCourseButton.setOnClickListener {
                                            findNavController().navigate(
                                                CourseLessonsListFragmentDirections
                                                    .actionCourseToCourseVideoViewer(args.id)
                                            )
                                        }
                                        binding.commentsBlock.visible(true)
                                        showMessage(getString(R.string.buy_course_success))
                                        // Reloads the course so its userCourseId opens the lessons.
                                        lessonsListViewModel.getCourseAndLessonsListById(args.id, key)
                                    }
                                    else -> {
                                    }
                                }
                            } else {
                                binding.buyButton.visible(true)
                                binding.buyButton.isEnabled = true
                                binding.showCourseButton.visible(false)
                                showMessage(getString(R.string.buy_course_error))
                            }
                            // Reached after every SUCCESS emission, whichever status branch ran.
                            binding.progress.visible(false)
                        }
                        else -> binding.progress.visible(false)
                    }
                }
            }
        }
    }

    /**
     * Only SUCCESS with non-null data changes the screen. The other states just toggle the
     * progress bar and keep the previous course on display.
     */
    private fun subscribeUserCollect() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                lessonsListViewModel.courseWithLessonsData.collect {
                    when (it.status) {
                        Result.Status.LOADING -> binding.progress.visible(true)
                        Result.Status.ERROR -> binding.progress.visible(false)
                        Result.Status.SUCCESS -> {
                            it.data?.let { data ->
                                setUIOnDataReceived(data.lessons)
                                // Must be assigned before uiSet runs, because uiSet reads only
                                // this field and not the emitted value.
                                courseWithLessonsData = data
                                uiSet()
                            }
                            binding.progress.visible(false)
                        }
                        else -> binding.progress.visible(false)
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh adapter each time, with this fragment as the lesson click listener. Nested
     * scrolling is turned off, so the RecyclerView does not start nested scrolls with its parents.
     */
    private fun setUIOnDataReceived(lessons: List<Lesson>) {
        adapter = CourseLessonsListAdapter(this)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter?.setLessons(lessons)
        binding.recyclerView.visible(true)
    }

    /**
     * Clicks are ignored until a course is cached. A userCourseId of 0 or less blocks playback,
     * with a login prompt when the key is empty and a buy prompt otherwise.
     */
    override fun clickOnListItemElement(element: Lesson, type: Int, position: Int) {
        val data = courseWithLessonsData
        if (data != null) {
            if (data.userCourseId <= 0) {
                if (key.isEmpty()) showMessage(getString(R.string.need_to_login))
                else showMessage(getString(R.string.need_to_buy_course))
            } else {
                // Only the course id travels in the navigation arguments, so the clicked position
                // is handed to the viewer through this back stack entry's saved state.
                lessonsListViewModel.changedPosition = position
                // This must run before navigate, while the current entry is still this fragment's;
                // after navigation the current entry would be the viewer's.
                findNavController().currentBackStackEntry?.savedStateHandle?.set("changedPosition", position)
                findNavController().navigate(
                    CourseLessonsListFragmentDirections.actionCourseToCourseVideoViewer(args.id)
                )
            }
        }
    }

    /**
     * The Ok action has an empty handler, so tapping it only dismisses the long snackbar.
     */
    private fun showMessage(msg: String) {
        val snackBar = Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG)
        snackBar.setAction(
            "Ok"
        ) { }
        snackBar.show()
    }

    /**
     * Assumes the host is an AppCompatActivity; the cast throws otherwise. The action bar is shown
     * again in case another screen hid it.
     */
    override fun onStart() {
        super.onStart()
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        actionBar?.show()
    }

    /**
     * Repeats the onStart call, so the bar is also shown again when the fragment returns to the
     * foreground without a restart.
     */
    override fun onResume() {
        super.onResume()
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        actionBar?.show()

    }
}
