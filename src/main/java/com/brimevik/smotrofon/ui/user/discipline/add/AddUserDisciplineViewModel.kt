/*
 * Holds the state of a form that adds a user discipline. The screen sends field values to
 * formDataChanged, which checks them along with the lists, experience and group position kept on
 * this view model, then publishes a form state with an error string resource for each failing
 * field. addUserDisciplineData sends the last published form and the key to the group repository.
 * getAllGroupsListData loads the group list. Each request copies its emissions into a StateFlow
 * that starts at Result.ready, and the clear methods put those flows back to ready.
 * setGroupPosition must point inside groups before formDataChanged reads that index.
 */
package com.brimevik.smotrofon.ui.user.discipline.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.formstate.AddUserDisciplineFormState
import com.brimevik.smotrofon.data.models.Group
import com.brimevik.smotrofon.data.models.Media
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.AddUserDisciplineQuery
import com.brimevik.smotrofon.data.repositories.CourseRepository
import com.brimevik.smotrofon.data.repositories.GroupRepository
import com.brimevik.smotrofon.data.responses.AddCourseResponse
import com.brimevik.smotrofon.data.responses.AddUserDisciplineResponse
import com.brimevik.smotrofon.data.responses.GroupsAllListResponse
import com.brimevik.smotrofon.data.responses.RemoveCourseResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AddUserDisciplineViewModel @Inject constructor(
  private val repository: CourseRepository,
  private val groupRepository: GroupRepository
) : ViewModel() {

  var courseData: AddCourseResponse? = null
  var currentVideoItem: Media? = null
  var currentVideoPath: String? = null
  var needToRefreshData = false
  var key: String = ""
  var image: String = ""
  /**
   * ages and places are only checked for being non-empty; formDataChanged joins them with commas,
   * so [1, 4] becomes "1,4".
   */
  var ages: MutableList<Int> = mutableListOf()
  var places: MutableList<Int> = mutableListOf()
  /**
   * -1 means no choice has been made; isExperiencesValid accepts any value above it, including 0.
   */
  var experience: Int = -1
  /**
   * -1 means no group has been picked; any other value is used as an index into groups.
   */
  var currentGroupPosition = -1

  // Form
  private val _addUserDisciplineFormState = MutableStateFlow<AddUserDisciplineFormState?>(null)
  /**
   * Stays null until the first formDataChanged call; addUserDisciplineData does nothing while it
   * is null.
   */
  val addUserDisciplineFormState: StateFlow<AddUserDisciplineFormState?> = _addUserDisciplineFormState

  // Add User Discipline Data
  private val _addUserDisciplineResult = MutableStateFlow<Result<AddUserDisciplineResponse>>(Result.ready())
  val addUserDisciplineResult: StateFlow<Result<AddUserDisciplineResponse>> = _addUserDisciplineResult

  // Remove Discipline
  private val _removeCourseResult: MutableStateFlow<Result<RemoveCourseResponse>> =
    MutableStateFlow(Result.ready())
  val removeCourseResult: StateFlow<Result<RemoveCourseResponse>> = _removeCourseResult

  // Get Groups List
  private val _allGroupsList = MutableStateFlow<Result<GroupsAllListResponse>>(Result.ready())
  val allGroupsList: StateFlow<Result<GroupsAllListResponse>> = _allGroupsList
  /**
   * Indexed by currentGroupPosition to get the discipline id, so it must cover that index when
   * formDataChanged runs.
   */
  var groups: List<Group> = emptyList()

  /**
   * Each emission from the repository flow replaces the current value, so observers see loading
   * and final results in turn.
   */
  fun getAllGroupsListData(key: String) {
    viewModelScope.launch {
      groupRepository.getAllGroupsListData(key).collect {
        _allGroupsList.value = it
      }
    }
  }

  /**
   * Reads the form when the coroutine starts, so it sends what the last formDataChanged call
   * published, not the live ages and places lists.
   */
  fun addUserDisciplineData() {
    viewModelScope.launch {
      val form = _addUserDisciplineFormState.value
      if (form != null) {
        groupRepository.addUserDisciplineData(
          AddUserDisciplineQuery(
            key = key,
            disciplineId = form.disciplineId,
            isActive = form.isActive,
            price = form.price,
            title = form.title,
            description = form.description,
            city = form.city,
            ages = form.ages,
            places = form.places,
            experience = form.experience
          )
        ).collect { _addUserDisciplineResult.value = it }
      }
    }
  }

  /**
   * Puts the flow back to ready, so the previous success or error is no longer its current value.
   */
  fun clearAddUserDisciplineResult() {
    _addUserDisciplineResult.value = Result.ready()
  }

  fun clearAllGroupsList() {
    _allGroupsList.value = Result.ready()
  }

  /**
   * Not range-checked here; an index past the end of groups makes formDataChanged throw.
   */
  fun setGroupPosition(position: Int) {
    currentGroupPosition = position
  }

  /**
   * Every validator runs on each call, so all field errors appear together instead of one at a
   * time.
   */
  fun formDataChanged(
    title: String,
    description: String,
    city: String,
    price: Int,
    isActive: Boolean
  ) {
    val isDisciplineValid = isDisciplineValid()
    val isTitleValid = isTitleValid(title)
    val isDescriptionValid = isTextValid(description) // Represent text
    val isCityValid = isCityValid(city)
    val isPriceValid = isPriceValid(price)
    val isAgesValid = isAgesValid()
    val isPlacesValid = isPlacesValid()
    val isExperiencesValid = isExperiencesValid()
    // and is a plain Boolean infix call that evaluates every operand; all checks have already run
    // anyway.
    val isDataValid = isTitleValid
      .and(isDescriptionValid)
      .and(isDisciplineValid)
      .and(isCityValid)
      .and(isPriceValid)
      .and(isAgesValid)
      .and(isPlacesValid)
      .and(isExperiencesValid)

    _addUserDisciplineFormState.value = AddUserDisciplineFormState(
      disciplineId = if (currentGroupPosition > -1) {
        groups[currentGroupPosition].id
      } else 0,
      isActive = isActive,
      price = price,
      title = title,
      description = description,
      city = city,
      ages = ages.joinToString(","),
      places = places.joinToString(","),
      experience = experience,
      isDataValid = isDataValid,
      priceError = if (!isPriceValid) R.string.add_user_discipline_invalid_price else null,
      disciplineIdError = if (!isDisciplineValid) R.string.add_user_discipline_invalid_discipline else null,
      titleError = if (!isTitleValid) R.string.add_user_discipline_invalid_title else null,
      descriptionError = if (!isDescriptionValid) R.string.add_user_discipline_invalid_description else null,
      cityError = if (!isCityValid) R.string.add_user_discipline_invalid_city else null,
      agesError = if (!isAgesValid) R.string.add_user_discipline_invalid_ages else null,
      placesError = if (!isPlacesValid) R.string.add_user_discipline_invalid_places else null,
      experiencesError = if (!isExperiencesValid) R.string.add_user_discipline_invalid_experiences else null
    )
  }

  /**
   * Valid titles are 1 to 100 characters and not only whitespace; a 101-character title fails.
   */
  private fun isTitleValid(title: String): Boolean =
    title.isNotBlank() && title.length <= 100

  /**
   * The same rule as the title, but with a limit of 1500 characters.
   */
  private fun isTextValid(desc: String): Boolean =
    desc.isNotBlank() && desc.length <= 1500

  private fun isCityValid(city: String): Boolean =
    city.isNotBlank()

  private fun isAgesValid(): Boolean =
    ages.isNotEmpty()

  private fun isPlacesValid(): Boolean =
    places.isNotEmpty()

  private fun isExperiencesValid(): Boolean =
    experience > -1

  private fun isDisciplineValid(): Boolean =
    currentGroupPosition > -1

  /**
   * Zero and negative prices fail; 1 is the smallest valid price.
   */
  private fun isPriceValid(price: Int): Boolean =
    price > 0
}
