/*
 * Backs a course-editing screen: it loads a course and the full group list, validates form input,
 * and sends edits and poster uploads through the course and group repositories. Each network
 * action launches a coroutine in viewModelScope, collects the repository flow, and copies every
 * emission into its own StateFlow for the UI to observe. Form input goes through formDataChanged
 * into editCourseFormState, which editCourseData later reads to build its query, so
 * formDataChanged has to run first or the query is built from defaults. The plain fields course,
 * key, groups and currentGroupPosition are shared state that callers set, and setGroupPosition
 * must come before formDataChanged for the chosen group to count.
 */
package com.brimevik.smotrofon.ui.user.course.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.formstate.CourseFormState
import com.brimevik.smotrofon.data.models.Course
import com.brimevik.smotrofon.data.models.Group
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.EditCourseQuery
import com.brimevik.smotrofon.data.queries.GetCourseQuery
import com.brimevik.smotrofon.data.queries.UploadCoursePosterQuery
import com.brimevik.smotrofon.data.repositories.CourseRepository
import com.brimevik.smotrofon.data.repositories.GroupRepository
import com.brimevik.smotrofon.data.responses.GroupsAllListResponse
import com.brimevik.smotrofon.data.responses.RemoveCourseResponse
import com.brimevik.smotrofon.data.responses.UploadCoursePosterResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EditCourseViewModel @Inject constructor (
    private val repository: CourseRepository,
    private val groupRepository: GroupRepository,
): ViewModel() {

    /**
     * Stays null until the first formDataChanged call; while it is null, editCourseData sends 0,
     * false or an empty string for every form field.
     */
    private val _editCourseFormState = MutableStateFlow<CourseFormState?>(null)
    val editCourseFormState: StateFlow<CourseFormState?> = _editCourseFormState

    /**
     * Each result flow starts at Result.ready(); the two clear methods below put the edit and
     * poster results back to that state.
     */
    private val _editCourseResult = MutableStateFlow<Result<Course>>(Result.ready())
    val editCourseResult: StateFlow<Result<Course>> = _editCourseResult

    private val _removeCourseResult = MutableStateFlow<Result<RemoveCourseResponse>>(Result.ready())
    val removeCourseResult: StateFlow<Result<RemoveCourseResponse>> = _removeCourseResult

    private val _uploadCoursePosterResult = MutableStateFlow<Result<UploadCoursePosterResponse>>(Result.ready())
    val uploadCoursePosterResult: StateFlow<Result<UploadCoursePosterResponse>> = _uploadCoursePosterResult

    private val _allGroupsList = MutableStateFlow<Result<GroupsAllListResponse>>(Result.ready())
    val allGroupsList: StateFlow<Result<GroupsAllListResponse>> = _allGroupsList

    private val _currentCourseData = MutableStateFlow<Result<Course>>(Result.ready())
    val currentCourseData: StateFlow<Result<Course>> = _currentCourseData

    /**
     * Callers must assign this: editCourseData sends nothing while it is null, and
     * uploadCoursePosterData then sends course id and group id 0.
     */
    var course: Course? = null
    var key: String = ""
    var image: String = ""

    /**
     * -1 means no group is chosen; any higher value is used as an index into groups, so position 2
     * needs at least three groups when formDataChanged runs.
     */
    var currentGroupPosition = -1
    var groups = listOf<Group>()

    var needToRefreshData = false

    /**
     * Each call starts a new collector, and every collector writes into the same _allGroupsList.
     */
    fun getAllGroupsListData(key: String) {
        viewModelScope.launch {
            groupRepository.getAllGroupsListData(key).collect {
                _allGroupsList.value = it
            }
        }
    }

    fun getCourseData(key: String, courseId: Int) {
        viewModelScope.launch {
            val query = GetCourseQuery(
                key,
                courseId
            )
            repository.getCourseData(query).collect {
                _currentCourseData.value = it
            }
        }
    }

    fun editCourseData() {
        println("UPDATE DATTA")
        viewModelScope.launch {
            // The null check runs inside the coroutine, so a missing course just ends the launched
            // job without emitting a result.
            if (course == null) return@launch

            // The course id comes from course, not from the form state; every other field is taken
            // from the latest form state.
            val query = EditCourseQuery(
                key,
                course!!.id,
                _editCourseFormState.value?.groupId ?: 0,
                _editCourseFormState.value?.isActive ?: false,
                _editCourseFormState.value?.isPaid ?: false,
                _editCourseFormState.value?.price ?: 0,
                _editCourseFormState.value?.title ?: "",
                _editCourseFormState.value?.text ?: "",
                _editCourseFormState.value?.whatToLearn ?: "",
                _editCourseFormState.value?.requirements ?: "",
                _editCourseFormState.value?.audience ?: "",
                _editCourseFormState.value?.img ?: ""
            )
            repository.editCourseData(query).collect {
                _editCourseResult.value = it
            }
        }
    }

    /**
     * Unlike editCourseData there is no null guard here, so a null course still produces a query
     * with both ids set to 0.
     */
    fun uploadCoursePosterData(path: String) {
        viewModelScope.launch {
            val query = UploadCoursePosterQuery(
                key,
                course?.id ?: 0,
                course?.groupId ?: 0,
                path
            )

            repository.uploadCoursePoster(query).collect {
                _uploadCoursePosterResult.value = it
            }
        }
    }

    fun clearEditCourseResult() {
        _editCourseResult.value = Result.ready()
    }

    fun clearUploadPosterResult() {
        _uploadCoursePosterResult.value = Result.ready()
    }

    fun setGroupPosition(position: Int) {
        currentGroupPosition = position
    }

    /**
     * Recomputes all six checks on every call and replaces the whole form state; isDataValid is
     * true only when all of them pass, while price, isPaid and isActive are stored unchecked. For
     * example, a blank title sets titleError to add_course_invalid_title and makes isDataValid
     * false.
     */
    fun formDataChanged(title: String, text: String, whatToLearn: String, requirements: String, audience: String, isPaid: Boolean, isActive: Boolean, price: Int) {

        val groupIsValid = isGroupValid(currentGroupPosition)
        val titleIsValid = isTitleValid(title)
        val textIsValid = isTextValid(text)
        val whatToLearnIsValid = isWhatToLearnValid(whatToLearn)
        val requirementsIsValid = isRequirementsValid(requirements)
        val audienceIsValid = isAudienceValid(audience)

        val isDataValid = titleIsValid and
                textIsValid and
                groupIsValid and
                whatToLearnIsValid and
                requirementsIsValid and
                audienceIsValid

        _editCourseFormState.value = CourseFormState(
            id = course?.id ?: 0,
            isActive = isActive,
            isPaid = isPaid,
            price = price,
            groupId = if (currentGroupPosition > -1) groups[currentGroupPosition].id else 0,
            title = title,
            text = text,
            whatToLearn = whatToLearn,
            requirements = requirements,
            audience = audience,
            isDataValid = isDataValid,
            groupIdError = if (groupIsValid) null else R.string.add_course_invalid_group,
            titleError = if (titleIsValid) null else R.string.add_course_invalid_title,
            textError = if (textIsValid) null else R.string.add_course_invalid_text,
            whatToLearnError = if (whatToLearnIsValid) null else R.string.add_course_invalid_what_to_learn,
            requirementsError = if (requirementsIsValid) null else R.string.add_course_invalid_requirements,
            audienceError = if (audienceIsValid) null else R.string.add_course_invalid_audience
        )
    }

    /**
     * A title of 100 characters passes, 101 fails, and whitespace only fails.
     */
    private fun isTitleValid(title: String): Boolean {
        return if (title.isBlank()) false else title.length <= 100
    }

    /**
     * Passes only non-blank text of 1 to 1500 characters.
     */
    private fun isTextValid(text: String): Boolean {
        return if (text.isBlank()) false else text.length <= 1500
    }

    /**
     * This check and the two below only reject empty or whitespace-only input, with no length
     * limit.
     */
    private fun isWhatToLearnValid(whatToLearn: String): Boolean {
        return if (whatToLearn.isBlank()) false else true
    }

    private fun isRequirementsValid(requirements: String): Boolean {
        return if (requirements.isBlank()) false else true
    }

    private fun isAudienceValid(audience: String): Boolean {
        return if (audience.isBlank()) false else true
    }

    /**
     * The result depends only on currentGroupPosition; the argument is not read.
     */
    private fun isGroupValid(positionInGroupList: Int): Boolean {
        return currentGroupPosition > -1
    }
}
