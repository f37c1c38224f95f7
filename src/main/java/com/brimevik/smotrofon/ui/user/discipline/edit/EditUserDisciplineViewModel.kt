/*
 * Backs the screen for editing a user discipline by turning repository flows and user input into
 * observable StateFlows. The two loaders collect each emission from the group list and from a
 * single discipline into their own flows. The screen writes the mutable fields (key, ages, places,
 * experience, groups, currentGroupPosition, userDiscipline) directly. It then calls
 * formDataChanged, which validates everything and publishes an EditUserDisciplineFormState.
 * editUserDisciplineData submits the most recently published form state, so it only does something
 * after formDataChanged has run at least once.
 */
package com.brimevik.smotrofon.ui.user.discipline.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.formstate.EditUserDisciplineFormState
import com.brimevik.smotrofon.data.models.Group
import com.brimevik.smotrofon.data.models.Media
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.models.UserDiscipline
import com.brimevik.smotrofon.data.queries.EditUserDisciplineQuery
import com.brimevik.smotrofon.data.queries.GetUserDisciplineQuery
import com.brimevik.smotrofon.data.repositories.GroupRepository
import com.brimevik.smotrofon.data.responses.EditUserDisciplineResponse
import com.brimevik.smotrofon.data.responses.GroupsAllListResponse
import com.brimevik.smotrofon.data.responses.RemoveCourseResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class EditUserDisciplineViewModel @Inject constructor(
    private val groupRepository: GroupRepository
) : ViewModel() {

    var key: String = ""
    var currentVideoItem: Media? = null
    var image: String = ""
    /**
     * Selected ages are joined with commas into the form state, so [3, 5] becomes "3,5"; places
     * works the same way, and an empty list fails validation.
     */
    var ages: MutableList<Int> = ArrayList()
    var places: MutableList<Int> = ArrayList()
    /**
     * A value of -1 means no experience is chosen; validation accepts only values above -1.
     */
    var experience : Int = -1

    var currentVideoPath: String? = null
    /**
     * This is an index into groups, not a group id, and -1 means no group is selected. Any
     * non-negative value must be below groups.size when formDataChanged runs, or the groups lookup
     * throws.
     */
    var currentGroupPosition = -1
    var needToRefreshData = false
    /**
     * Only its id is read, and it goes into the form state; while this is null the id sent is 0.
     */
    var userDiscipline : UserDiscipline? = null

    /**
     * This stays null until formDataChanged first runs.
     */
    private val _editUserDisciplineFormState = MutableStateFlow<EditUserDisciplineFormState?>(null)
    val editUserDisciplineFormState: StateFlow<EditUserDisciplineFormState?> =
        _editUserDisciplineFormState

    /**
     * Result.ready() marks the idle state, and the clear methods below restore it.
     */
    private val _editUserDisciplineResult = MutableStateFlow<Result<EditUserDisciplineResponse>>(Result.ready())
    val editUserDisciplineResult: StateFlow<Result<EditUserDisciplineResponse>> = _editUserDisciplineResult

    private val _removeCourseResult = MutableStateFlow<Result<RemoveCourseResponse>>(Result.ready())
    val removeCourseResult: StateFlow<Result<RemoveCourseResponse>> = _removeCourseResult

    private val _allGroupsList = MutableStateFlow<Result<GroupsAllListResponse>>(Result.ready())
    val allGroupsList: StateFlow<Result<GroupsAllListResponse>> = _allGroupsList

    private val _currentUserDisciplineData = MutableStateFlow<Result<UserDiscipline>>(Result.ready())
    val currentUserDisciplineData: StateFlow<Result<UserDiscipline>> = _currentUserDisciplineData

    var groups: List<Group> = emptyList()

    /**
     * Each call launches a new coroutine that writes every emitted result into _allGroupsList, so
     * repeated calls can leave several collectors writing to the same flow.
     */
    fun getAllGroupsListData(key : String) {
        viewModelScope.launch {
            groupRepository.getAllGroupsListData(key)
                .collect { result ->
                    _allGroupsList.value = result
                }
        }
    }


    fun getUserDisciplineData(key: String, userDisciplineId: Int) {
        viewModelScope.launch {
            val query = GetUserDisciplineQuery(
                key,
                userDisciplineId
            )
            groupRepository.getUserDisciplineData(query)
                .collect { result ->
                    _currentUserDisciplineData.value = result
                }
        }
    }

    fun editUserDisciplineData() {
        viewModelScope.launch {
            // The current form state is read when the coroutine runs, and if it is still null
            // nothing is sent. The key comes from this object's field, not from a parameter.
            _editUserDisciplineFormState.value?.let { state ->
                val query = EditUserDisciplineQuery(
                    key,
                    state.id,
                    state.disciplineId,
                    state.isActive,
                    state.price,
                    state.title,
                    state.description,
                    state.city,
                    state.ages,
                    state.places,
                    state.experience
                )
                groupRepository.editUserDisciplineData(query)
                    .collect { result ->
                        _editUserDisciplineResult.value = result
                    }
            }
        }
    }

    /**
     * A StateFlow replays its latest value to new collectors, so resetting it to ready stops a
     * finished result from being handled again.
     */
    fun clearEditUserDisciplineResult() {
        _editUserDisciplineResult.value = Result.ready()
    }

    fun clearGetUserDisciplineDataResult() {
        _currentUserDisciplineData.value = Result.ready()
    }

    fun clearAllGroupsList() {
        _allGroupsList.value = Result.ready()
    }

    /**
     * Same effect as setting currentGroupPosition.
     */
    fun setGroupPosition(position : Int) {
        this.currentGroupPosition = position
    }

    fun formDataChanged(
        title : String,
        description : String,
        city : String,
        price : Int,
        isActive : Boolean,
    ) {
        val disciplineValid  = isDisciplineValid()
        val titleValid = isTitleValid(title)
        val descriptionValid = isTextValid(description)
        val cityValid = isCityValid(city)
        val priceValid = isPriceValid(price)
        val agesValid = isAgesValid()
        val placesValid = isPlacesValid()
        val experienceValid  = isExperiencesValid()
        // The form is valid only when all eight checks pass.
        val formValid = titleValid
                && descriptionValid
                && disciplineValid
                && cityValid
                && priceValid
                && agesValid
                && placesValid
                && experienceValid

        _editUserDisciplineFormState.value =
            EditUserDisciplineFormState(
                userDiscipline?.id ?: 0,
                isActive,
                price,
                if(currentGroupPosition > -1) groups[currentGroupPosition].id else 0,
                title,
                description,
                city,
                ages.joinToString(","),
                places.joinToString(","),
                experience,
                formValid,
                if (priceValid) null else R.string.add_user_discipline_invalid_price,
                if (disciplineValid) null else R.string.add_user_discipline_invalid_discipline,
                if (titleValid) null else R.string.add_user_discipline_invalid_title,
                if (descriptionValid) null else R.string.add_user_discipline_invalid_description,
                if (cityValid) null else R.string.add_user_discipline_invalid_city,
                if (agesValid) null else R.string.add_user_discipline_invalid_ages,
                if (placesValid) null else R.string.add_user_discipline_invalid_places,
                if (experienceValid) null else R.string.add_user_discipline_invalid_experiences,
            )
    }

    private fun isTitleValid(title: String) : Boolean {
        // A title must hold at least one non-whitespace character and be at most 100 characters
        // long, so "   " fails.
        return title.isNotBlank() && title.length <= 100
    }

    private fun isTextValid(description: String) : Boolean {
        // The same rule applies with a 1500-character limit.
        return description.isNotBlank() && description.length <= 1500
    }

    private fun isCityValid(city: String) : Boolean {
        return city.isNotBlank()
    }

    private fun isAgesValid() : Boolean {
        return ages.isNotEmpty()
    }

    private fun isPlacesValid() : Boolean {
        return places.isNotEmpty()
    }

    private fun isExperiencesValid() : Boolean {
        return experience> -1
    }

    private fun isDisciplineValid() : Boolean {
        // This passes only when currentGroupPosition is 0 or more.
        return !(currentGroupPosition <= -1)
    }

    private fun isPriceValid(price: Int) : Boolean {
        // A price of 0 or any negative number fails.
        return price > 0
    }
}
