/*
 * Edits one user discipline: the fragment fills a form from the view model and sends every field
 * or chip change back through formDataChanged, so the view model always holds a full snapshot of
 * the form. The group is chosen in a bottom sheet that lives in the activity layout, so its
 * behavior and callback are set up on each open and the callback is removed with the view. Setup
 * runs in a fixed order: onCreateView wires back handling, group loading and click listeners;
 * onViewCreated fills the fields, attaches the text watchers, then starts the flow collectors.
 */
package com.brimevik.smotrofon.ui.user.discipline.edit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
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
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.databinding.FragmentUserDisciplineEditBinding
import com.brimevik.smotrofon.ui.adapters.BottomSheetGroupsListBaseAdapter
import com.brimevik.smotrofon.ui.interfaces.OnClickBottomSheetListElement
import com.brimevik.smotrofon.ui.mainnavhost.MainViewModel
import com.brimevik.smotrofon.util.afterTextChanged
import com.brimevik.smotrofon.util.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EditUserDisciplineFragment : Hilt_EditUserDisciplineFragment() {
    internal val viewModel: EditUserDisciplineViewModel by viewModels()
    /**
     * Scoped to the activity, so it is shared with other screens; the fragment's own view model is
     * scoped to this fragment alone.
     */
    internal val mainActivityViewModel: MainViewModel by activityViewModels()
    lateinit var binding: FragmentUserDisciplineEditBinding
    internal val args: EditUserDisciplineFragmentArgs by navArgs()
    /**
     * Stays null until the group sheet is opened for the first time, which is why the back handler
     * checks it before reading its state.
     */
    var sheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * Kept so the same callback can be removed on reopen and in onDestroyView.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        binding = FragmentUserDisciplineEditBinding.inflate(layoutInflater, container, false)

        // Bound to viewLifecycleOwner, so the handler goes away with the view. The first back
        // press hides an open group sheet; only a later press pops the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                if (sheetBehavior != null && sheetBehavior!!.state != BottomSheetBehavior.STATE_HIDDEN)	{
                    sheetBehavior?.state = STATE_HIDDEN
                } else findNavController().popBackStack()
            }
        })
        val sharedPref = activity?.getPreferences(Context.MODE_PRIVATE)

        // Gives an empty key when there is no activity or no stored value.
        viewModel.key = sharedPref?.getString("key", "") ?: ""
        println("GEOUPS: " + viewModel.groups)
        // Groups are fetched only while the list is empty, so a recreated view reuses the list the
        // view model already holds.
        if (viewModel.groups.isEmpty())  {
            val key = sharedPref?.getString("key", "") ?: ""
            viewModel.getAllGroupsListData(key)
        }

        // Stops the parent from intercepting touches while the description is touched, so the
        // field can scroll its own text. The lock is released on ACTION_UP, and returning false
        // lets the field still handle the event.
        binding.description.setOnTouchListener(OnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Masking removes the pointer index bits, so only the action type is compared.
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.performClick()
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        })

        binding.isActive.setOnCheckedChangeListener { buttonView, isChecked ->
            formDataChanged()
        }

        binding.disciplinesList.setOnClickListener {
            showSelectGroupBottomSheet()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // updateUI fills the fields before subscribeUI attaches the text watchers, so the first
        // fill does not send text changes. The isActive listener is already attached in
        // onCreateView, though, so setting the switch can still call formDataChanged.
        updateUI()
        subscribeUI()

        // Unlike the three collectors below, this one runs for the whole view lifetime and is not
        // paused when the view drops below STARTED.
        formStateCollect()
        collectWhileStarted { editUserDisciplineCollect() }
        collectWhileStarted { groupsListCollect() }
        collectWhileStarted { getUserDisciplineDataCollect() }
    }

    override fun onDestroyView() {
        // The sheet belongs to the activity and outlives this view, so its callback has to be
        // removed here, or it keeps a reference to the old close button.
        sheetCallback?.let { sheetBehavior?.removeBottomSheetCallback(it) }
        sheetCallback = null
        super.onDestroyView()
    }

    /**
     * Runs a collector of this package while the view is at least STARTED.
     */
    private fun collectWhileStarted(block: suspend () -> Unit) {
        // repeatOnLifecycle cancels the block when the view falls below STARTED and starts it
        // again on return, so each collector restarts its flow from the beginning.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { block() }
        }
    }

    /**
     * The chip handlers change the view model's lists first and then call this, so every snapshot
     * includes the latest chip choices.
     */
    fun formDataChanged() {
        // The price is parsed as a float and truncated, so "12.9" becomes 12; an empty field or
        // text that is not a number counts as 0.
        val price = if (binding.price.text?.isNotEmpty() == true) binding.price.text.toString()
            .toFloatOrNull()?.toInt() ?: 0 else 0
        viewModel.formDataChanged(
            binding.title.text.toString(), binding.description.text.toString(),
            binding.city.text.toString(), price, binding.isActive.isChecked
        )
    }

    private fun subscribeUI() {
        binding.title.afterTextChanged {
            formDataChanged()
        }

        binding.description.afterTextChanged {
            formDataChanged()
        }

        binding.price.afterTextChanged {
            formDataChanged()
        }

        binding.city.afterTextChanged {
            formDataChanged()
        }

        // The enabled state of this button comes from isDataValid in updateUI.
        binding.save.setOnClickListener {
            viewModel.editUserDisciplineData()
        }
    }

    /**
     * Does nothing until userDiscipline is loaded. Form state, when present, takes priority over
     * the loaded discipline, so edits survive a view recreation.
     */
    internal fun updateUI() {
        viewModel.userDiscipline?.let {
            binding.titleCourses.text = it.groupName

            // A chosen position, 0 included, overrides the group name from the loaded discipline.
            if (viewModel.currentGroupPosition > -1)
                binding.titleCourses.text = viewModel.groups[viewModel.currentGroupPosition].name

            // A form state exists once formDataChanged has run, and its values are restored.
            // Without one, the fields start from the discipline itself.
            if (viewModel.editUserDisciplineFormState.value != null) {
                binding.price.setText(
                    viewModel.editUserDisciplineFormState.value?.price?.toString() ?: "0"
                )
                binding.isActive.isChecked =
                    viewModel.editUserDisciplineFormState.value?.isActive ?: false
                binding.title.setText(viewModel.editUserDisciplineFormState.value?.title)
                binding.description.setText(viewModel.editUserDisciplineFormState.value?.description)
                binding.city.setText(viewModel.editUserDisciplineFormState.value?.city)
                binding.save.isEnabled =
                    viewModel.editUserDisciplineFormState.value?.isDataValid ?: false
            } else {
                // Truncated, so a price1h of 12.9 is shown as "12".
                binding.price.setText(it.price1h.toInt().toString())
                binding.isActive.isChecked = it.isActive
                binding.title.setText(it.title)
                binding.description.setText(it.description)
                binding.city.setText(it.cityName)
            }

            val ages = resources.getStringArray(R.array.ages)
            val places = resources.getStringArray(R.array.places)
            val experiences = resources.getStringArray(R.array.experiences)

            // Clearing first means repeated calls rebuild the chips instead of adding duplicates.
            binding.ages.removeAllViews()
            ages.forEachIndexed { index, age ->
                val chip = LayoutInflater.from(requireContext()).inflate(R.layout.chip, null) as Chip
                chip.text = age
                // Age chips allow several choices. viewModel.ages stores positions in
                // R.array.ages, so reordering that array changes which ages are selected.
                chip.setOnClickListener { view ->
                    val isClickedChip = viewModel.ages.contains(index)
                    if (isClickedChip) {
                        viewModel.ages.remove(index)
                    } else {
                        viewModel.ages.add(index)
                    }
                    view.isSelected = !isClickedChip
                    formDataChanged()
                }
                binding.ages.addView(chip)
                // Selection is read back from the view model, so chips stay selected after a view
                // is recreated.
                chip.isSelected = viewModel.ages.contains(index)
            }
            binding.places.removeAllViews()
            places.forEachIndexed { index, place ->
                val chip = LayoutInflater.from(requireContext()).inflate(R.layout.chip, null) as Chip
                chip.text = place
                chip.setOnClickListener { view ->
                    val isClickedChip = viewModel.places.contains(index)
                    if (isClickedChip) {
                        viewModel.places.remove(index)
                    } else {
                        viewModel.places.add(index)
                    }
                    view.isSelected = !isClickedChip
                    formDataChanged()
                }
                binding.places.addView(chip)
                chip.isSelected = viewModel.places.contains(index)
            }
            binding.experiences.removeAllViews()
            // Experience allows a single choice: viewModel.experience holds one index, or -1 when
            // nothing is chosen.
            experiences.forEachIndexed { index, experience ->
                val chip = LayoutInflater.from(requireContext()).inflate(R.layout.chip, null) as Chip
                chip.text = experience
                // Experience chips get offset ids so the previously selected one can be found again
                chip.id = 3000000 + index
                chip.setOnClickListener { view ->
                    val isClickedChip = index == viewModel.experience
                    if (isClickedChip) {
                        viewModel.experience = -1
                    } else {
                        // Switching choices clears the old chip by its offset id. Example: with
                        // experience 1, clicking index 3 deselects chip 3000001, sets experience
                        // to 3, and selects chip 3000003. Clicking 3 again sets experience to -1.
                        if (viewModel.experience > -1) {
                            this@EditUserDisciplineFragment.view
                                ?.findViewById<Chip>(3000000 + viewModel.experience)?.isSelected =
                                false
                        }
                        viewModel.experience = index
                    }
                    view.isSelected = !isClickedChip
                    formDataChanged()
                }
                binding.experiences.addView(chip)
                chip.isSelected = index == viewModel.experience
            }
        }
    }

    private fun formStateCollect() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.editUserDisciplineFormState.collect(formStateCollector())
        }
    }

    /**
     * The sheet views are looked up in the activity and its behavior is taken again on each open,
     * since the sheet is shared host layout and not part of this fragment's binding.
     */
    private fun showSelectGroupBottomSheet() {
        val preferences = requireActivity().getPreferences(Context.MODE_PRIVATE)
        val currentGroupPosition = viewModel.currentGroupPosition
        val closeButton = requireActivity().findViewById<ImageButton>(R.id.icon_clear_down)
        val bottomSheetLayout = requireActivity().findViewById<FrameLayout>(R.id.bottom_sheet)
        sheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
        sheetBehavior?.isDraggable = false
        val list: ListView = requireActivity().findViewById(R.id.bottom_sheet_list_main)

        // Removing the previous callback keeps repeated opens from stacking several callbacks on
        // the same sheet.
        sheetCallback?.let { sheetBehavior?.removeBottomSheetCallback(it) }
        sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Forcing EXPANDED as soon as a drag starts, together with isDraggable = false,
                // keeps the sheet fully open until it is closed by the button, a pick, or back.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    sheetBehavior?.state = STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The close button turns with the slide: offset 1 (expanded) gives 180°, offset
                // 0.5 gives 90°.
                closeButton.rotation = slideOffset * 180
            }
        }.also { sheetBehavior?.addBottomSheetCallback(it) }
        // The current position is passed to the adapter so it can mark the group that is already
        // chosen.
        val adapter =
            BottomSheetGroupsListBaseAdapter(requireContext(), viewModel.groups, currentGroupPosition)
        adapter.setListener(GroupBottomSheetClickListener(preferences, this, adapter))
        list.adapter = adapter
        bottomSheetLayout.visible(true)
        println("ADD COURSE SELECT GROUP")

        if (sheetBehavior?.state != STATE_EXPANDED)
            sheetBehavior?.state = STATE_EXPANDED

        closeButton.setOnClickListener {
            if (sheetBehavior?.state != STATE_HIDDEN)
                sheetBehavior?.state = STATE_HIDDEN
        }
    }

    /**
     * Linear search that returns the index of the first group with a matching id, or -1 when none
     * matches or the list is empty. Example: with group ids [5, 9], id 9 gives 1.
     */
    fun getPositionByGroupId(id: Int): Int {
        for (i in 0 until viewModel.groups.size) {
            if (viewModel.groups[i].id == id) {
                return i
            }
        }
        return -1
    }

    /**
     * A null message shows nothing. The "OK!" action has an empty body, so tapping it only
     * dismisses the Snackbar.
     */
    internal fun showMessage(msg: String?) {
        msg?.let {
            Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG)
                .setAction("OK!") {}
                .show()
        }
    }
}
