/*
 * Builds a form for adding a user discipline, keeps its state in a fragment-scoped view model and
 * sends it for saving. Text fields, the active switch, the chip groups and the group picker all
 * end in formDataChanged, which pushes the current values to the view model. Flows from the view
 * model then drive the error texts, the save button and the progress bars, and close the screen
 * after a successful save. Group selection uses a bottom sheet from the activity layout, whose
 * behavior and callback this fragment holds and must unregister when its view is destroyed.
 */
package com.brimevik.smotrofon.ui.user.discipline.add

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ListView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.databinding.FragmentUserDisciplineAddBinding
import com.brimevik.smotrofon.ui.adapters.BottomSheetGroupsListBaseAdapter
import com.brimevik.smotrofon.ui.interfaces.OnClickBottomSheetListElement
import com.brimevik.smotrofon.ui.mainnavhost.MainViewModel
import com.brimevik.smotrofon.util.afterTextChanged
import com.brimevik.smotrofon.util.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddUserDisciplineFragment : Hilt_AddUserDisciplineFragment() {

    /**
     * Assigned on every onCreateView and never cleared, so it always points at the most recently
     * inflated view.
     */
    lateinit var binding: FragmentUserDisciplineAddBinding

    /**
     * Fragment-scoped, so groups, chip selections and form state survive view recreation and are
     * restored from it below.
     */
    private val viewModel: AddUserDisciplineViewModel by viewModels()

    private val mainActivityViewModel: MainViewModel by activityViewModels()

    /**
     * Null until the group sheet is first opened; while null, a back press simply pops this
     * screen.
     */
    private var sheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * Held so it can be removed later: the sheet belongs to the activity and outlives this view,
     * so a forgotten callback would keep firing with this fragment's captured views.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun onDestroyView() {
        sheetCallback?.let { sheetBehavior?.removeBottomSheetCallback(it) }
        sheetCallback = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserDisciplineAddBinding.inflate(layoutInflater, container, false)

        this.requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Net effect: if a sheet behavior exists and the sheet is not hidden, the
                    // first back press only hides it; otherwise the screen is popped.
                    if (!(sheetBehavior != null && sheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN)) {
                        if (sheetBehavior != null) {
                            sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                            return
                        }
                    }
                    findNavController().popBackStack()
                }
            })

        val sharedPref = activity?.getPreferences(Context.MODE_PRIVATE)
        // The stored "key" falls back to an empty string when preferences or the entry are
        // missing.
        viewModel.key = sharedPref?.getString("key", "") ?: ""

        // Groups are fetched only when the view model holds none, so recreating the view does not
        // reload them.
        if (viewModel.groups.isEmpty()) {
            viewModel.getAllGroupsListData(sharedPref?.getString("key", "") ?: "")
        }

        // Relies on groups still holding the list that the saved index came from; -1 means no
        // group is chosen.
        if (viewModel.currentGroupPosition > -1) {
            binding.titleCourses.text = viewModel.groups[viewModel.currentGroupPosition].name
        }

        // Disallows parent interception on every touch so the multi-line description can scroll
        // inside its scrolling parent, and re-allows it on ACTION_UP; returning false lets the
        // field still handle the event itself.
        binding.description.setOnTouchListener(View.OnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                v.performClick()
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        })

        binding.isActive.setOnCheckedChangeListener { _, _ ->
            formDataChanged()
        }

        binding.disciplinesList.setOnClickListener {
            showSelectGroupBottomSheet()
        }

        // Refills the fields from the last form state; with no state yet the price shows "0", the
        // switch is off and save stays disabled.
        val formState = viewModel.addUserDisciplineFormState.value
        binding.title.setText(formState?.title)
        binding.description.setText(formState?.description)
        binding.price.setText((formState?.price ?: 0).toString())
        binding.isActive.isChecked = formState?.isActive ?: false
        binding.city.setText(formState?.city)

        binding.save.isEnabled = formState?.isDataValid ?: false

        return binding.root
    }

    /**
     * Single entry point for every input listener; chip selections are not passed here because
     * they live directly in the view model's ages, places and experience fields.
     */
    fun formDataChanged() {
        val price = binding.price.text
        // The price is parsed as a float and then truncated, so "12.5" is sent as 12. Empty text
        // is sent as 0, and so is text that is not a number.
        val priceNew = if (price != null && price.isNotEmpty()) {
            binding.price.text.toString().toFloatOrNull()?.toInt() ?: 0
        } else 0

        viewModel.formDataChanged(
            binding.title.text.toString(),
            binding.description.text.toString(),
            binding.city.text.toString(),
            priceNew,
            binding.isActive.isChecked
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Chips are inflated from string arrays and identified by array index, so the view model
        // stores indexes, not labels; selection is reapplied after adding each chip so it survives
        // view recreation.
        val ages = resources.getStringArray(R.array.ages)
        ages.forEachIndexed  { i, age ->
            val chip: Chip = LayoutInflater.from(this.context).inflate(R.layout.chip, null) as Chip
            chip.text = age
            chip.setOnClickListener {
                // Toggle by membership: with ages holding {0}, tapping chip 1 adds it to give {0,
                // 1} and selects the chip, and a second tap removes it again.
                val isAdded = viewModel.ages.contains(i)

                if (isAdded) {
                    viewModel.ages.remove(i)
                } else {
                    viewModel.ages.add(i)
                }
                it.isSelected = !isAdded
                formDataChanged()
            }
            binding.ages.addView(chip)
            chip.isSelected = viewModel.ages.contains(i)
        }

        val places = resources.getStringArray(R.array.places)
        places.forEachIndexed { i, place ->
            val chip: Chip = LayoutInflater.from(this.context).inflate(R.layout.chip, null) as Chip
            chip.text = place
            chip.setOnClickListener {
                val isAdded = viewModel.places.contains(i)

                if (isAdded) {
                    viewModel.places.remove(i)
                } else {
                    viewModel.places.add(i)
                }
                it.isSelected = !isAdded
                formDataChanged()
            }
            binding.places.addView(chip)
            chip.isSelected = viewModel.places.contains(i)
        }

        // Experience is single-choice: viewModel.experience holds one index, or -1 for none.
        val experiences = resources.getStringArray(R.array.experiences)
        experiences.forEachIndexed { i, exp ->
            val chip: Chip = LayoutInflater.from(this.context).inflate(R.layout.chip, null) as Chip
            chip.text = exp
            // Experience chips get ids offset by 3000000 so the selected one can be found again
            chip.id = 3000000 + i

            chip.setOnClickListener {
                val isAdded = i == viewModel.experience

                if (isAdded) {
                    viewModel.experience = -1
                } else {
                    if (viewModel.experience > -1) {
                        // Example: with experience 2 selected, tapping chip 4 looks up id 3000002,
                        // deselects it, then stores 4.
                        val chipSelected: Chip = view.findViewById(viewModel.experience + 3000000)
                        chipSelected.isSelected = false
                    }

                    viewModel.experience = i
                }

                it.isSelected = !isAdded
                formDataChanged()
            }
            binding.experiences.addView(chip)
            chip.isSelected = i == viewModel.experience
        }

        // Listeners and collectors start only after the chips exist, since form-state updates may
        // refer to the rendered views.
        subscribeUI()
        formStateCollect()
        addUserDisciplineCollect()
        groupsListCollect()
    }

    /**
     * Every text change re-sends the whole form, so validation always sees all current values
     * together.
     */
    private fun subscribeUI() {
        binding.title.afterTextChanged { formDataChanged() }
        binding.description.afterTextChanged { formDataChanged() }
        binding.price.afterTextChanged { formDataChanged() }
        binding.city.afterTextChanged { formDataChanged() }

        binding.save.setOnClickListener { viewModel.addUserDisciplineData() }
    }

    /**
     * Runs in the view lifecycle scope, so it is cancelled with the view; each state enables save
     * from isDataValid and sets or clears every field error from its string resource id.
     */
    private fun formStateCollect() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.addUserDisciplineFormState.collect { data ->
                data?.let {
                    println(it)

                    println("/// IS VALID FORM DATA ${it.isDataValid}")
                    binding.save.isEnabled = it.isDataValid

                    println("/// IS ENABLED: ${binding.save.isEnabled}")

                    if (it.titleError != null) {
                        binding.titleLayout.error = requireActivity().getString(it.titleError)
                    } else {
                        binding.titleLayout.error = null
                    }

                    if (it.descriptionError != null) {
                        binding.descriptionLayout.error = requireActivity().getString(it.descriptionError)
                    } else {
                        binding.descriptionLayout.error = null
                    }


                    if (it.priceError != null) {
                        binding.priceLayout.error = requireActivity().getString(it.priceError)
                    } else {
                        binding.priceLayout.error = null
                    }

                    if (it.cityError != null) {
                        binding.cityLayout.error = requireActivity().getString(it.cityError)
                    } else {
                        binding.cityLayout.error = null
                    }
                }
            }
        }
    }

    /**
     * Collection is active only while the view is at least STARTED and restarts on each return to
     * STARTED.
     */
    private fun groupsListCollect() {
        this.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.allGroupsList.collect {
                    when (it.status) {
                        Result.Status.ERROR -> {
                            visible(binding.prependProgress, false)
                            visible(binding.appendProgress, false)
                        }
                        Result.Status.LOADING -> {
                            visible(binding.prependProgress, true)
                            visible(binding.appendProgress, true)
                        }
                        Result.Status.SUCCESS -> {
                            visible(binding.prependProgress, false)
                            visible(binding.appendProgress, false)

                            if (it.data != null) {
                                // The loaded elements are copied into the view model before the
                                // list result is cleared, so later openings of the sheet use
                                // viewModel.groups.
                                viewModel.groups = it.data.elements
                                viewModel.clearAllGroupsList()
                            } else {
                                // A success without data is reported by showing the result's own
                                // string form.
                                showMessage(it.toString())
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * LOADING disables save and shows progress; every other status hides progress and clears the
     * stored result, so the same result is not handled again.
     */
    private fun addUserDisciplineCollect() {
        this.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.addUserDisciplineResult.collect { result ->
                    when (result.status) {
                        Result.Status.ERROR -> {
                            showMessage(requireActivity().getString(R.string.edit_video_save_error))

                            visible(binding.prependProgress, false)
                            visible(binding.appendProgress, false)

                            // Re-enabled after an error so the user can retry the save.
                            binding.save.isEnabled = true
                            viewModel.clearAddUserDisciplineResult()
                        }
                        Result.Status.LOADING -> {
                            println("RESULT LOADING")
                            visible(binding.prependProgress, true)
                            visible(binding.appendProgress, true)

                            binding.save.isEnabled = false
                        }
                        Result.Status.SUCCESS -> {
                            if (result.data?.result == true) {
                                // Set on the activity-scoped view model so the profile's
                                // discipline list can see that it must reload once this screen is
                                // gone.
                                mainActivityViewModel.NEED_TO_RELOAD_PROFILE_USER_DISCIPLINES_LIST = true
                                showMessage(activity?.getString(R.string.edit_video_save_success))

                                // The lines after this still run, hiding progress and clearing the
                                // result on the way out.
                                findNavController().popBackStack()
                            } else {
                                showMessage(requireActivity().getString(R.string.edit_video_save_error))
                            }

                            visible(binding.prependProgress, false)
                            visible(binding.appendProgress, false)

                            viewModel.clearAddUserDisciplineResult()
                            viewModel.needToRefreshData = true
                            binding.save.isEnabled = true
                        }
                        else -> {
                            visible(binding.prependProgress, false)
                            visible(binding.appendProgress, false)

                            viewModel.clearAddUserDisciplineResult()
                        }
                    }
                }

            }
        }
    }

    /**
     * The sheet, its list and its close button are looked up in the activity layout, not in this
     * fragment's binding, and the behavior and callback are rebuilt on each opening.
     */
    private fun showSelectGroupBottomSheet() {
        val sharedPref = requireActivity().getPreferences(Context.MODE_PRIVATE)
        val savedPosition = viewModel.currentGroupPosition

        val close: ImageButton = requireActivity().findViewById(R.id.icon_clear_down)
        val bottomSheet: FrameLayout = requireActivity().findViewById(R.id.bottom_sheet)
        sheetBehavior = BottomSheetBehavior.from(bottomSheet)
        sheetBehavior?.isDraggable = false

        val listView: ListView = requireActivity().findViewById(R.id.bottom_sheet_list_main)
        // Removes the callback from a previous opening so callbacks do not pile up on the shared
        // sheet.
        sheetCallback?.let { sheetBehavior?.removeBottomSheetCallback(it) }
        sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset runs from -1 when hidden to 1 when expanded, so the icon turns from
                // -180 through 0 at collapsed to 180 degrees.
                close.rotation = slideOffset * 180
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Together with isDraggable = false, any drag that starts is forced back to
                // EXPANDED.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        sheetCallback?.let { sheetBehavior?.addBottomSheetCallback(it) }

        // The saved position lets the adapter mark the group that is already chosen.
        val adapter = BottomSheetGroupsListBaseAdapter(requireContext(), viewModel.groups, savedPosition)
        adapter.setListener(object : OnClickBottomSheetListElement {
            // Checking a row selects that index, and unchecking resets everything to -1 and the
            // placeholder title; the choice is written to preferences, to currentGroupPosition and
            // through setGroupPosition.
            override fun clickOnBottomSheetListElement(position: Int, isChecked: Boolean) {
                val editor = sharedPref.edit()
                if (isChecked) {
                    editor.putInt("profile_add_course_group_element_position", position)
                    adapter.setCurrentPosition(position)

                    binding.titleCourses.text = viewModel.groups[position].name

                    viewModel.currentGroupPosition = position
                } else {
                    editor.putInt("profile_add_course_group_element_position", -1)
                    adapter.setCurrentPosition(-1)

                    binding.titleCourses.text = resources.getString(R.string.fragment_add_course_select_group)

                    viewModel.currentGroupPosition = -1
                }

                // apply writes the preference change asynchronously, without blocking the click
                // handler.
                editor.apply()
                adapter.notifyDataSetChanged()

                viewModel.setGroupPosition(if (isChecked) position else -1)
                // Re-sends the form so validity can reflect the new group choice, then closes the
                // sheet.
                formDataChanged()
                if (!(sheetBehavior != null && sheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN)) {
                    sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
        })

        listView.adapter = adapter

        // The sheet view is made visible before its state is set to EXPANDED.
        visible(bottomSheet, true)

        println("ADD COURSE SELECT GROUP")

        if (sheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // The listener is replaced on each opening and only hides a sheet that is not already
        // hidden.
        close.setOnClickListener {
            if (!(sheetBehavior != null && sheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN)) {
                sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    /**
     * A null message, as from activity?.getString once the fragment is detached, is silently
     * skipped; the OK action has an empty body, so tapping it only dismisses the snackbar.
     */
    fun showMessage(msg: String?) {
        if (null != msg) {
            val snackbar = Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG)
            snackbar.setAction("OK!") {

            }
                .show()
        }
    }
}
