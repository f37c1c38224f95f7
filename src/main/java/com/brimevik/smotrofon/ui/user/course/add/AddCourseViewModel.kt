/*
 * Holds the state of a screen that creates or saves a course: the form fields, the chosen group
 * and the results of its network calls. Each repository call runs in viewModelScope, and every
 * value its flow emits is copied into a private MutableStateFlow that the screen reads through a
 * read-only StateFlow. formDataChanged validates the fields and stores a CourseFormState, which
 * addCourseData later reads to build its query, so the form and group position should be set
 * before saving. The course returned by a save supplies the id and group id that
 * uploadCoursePosterData sends; before any save both fall back to 0.
 */
package com.brimevik.smotrofon.ui.user.course.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.formstate.CourseFormState
import com.brimevik.smotrofon.data.models.Group
import com.brimevik.smotrofon.data.models.Media
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.AddCourseQuery
import com.brimevik.smotrofon.data.queries.UploadCoursePosterQuery
import com.brimevik.smotrofon.data.repositories.CourseRepository
import com.brimevik.smotrofon.data.repositories.GroupRepository
import com.brimevik.smotrofon.data.responses.AddCourseResponse
import com.brimevik.smotrofon.data.responses.GroupsAllListResponse
import com.brimevik.smotrofon.data.responses.RemoveCourseResponse
import com.brimevik.smotrofon.data.responses.UploadCoursePosterResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AddCourseViewModel @Inject constructor(
    private val repository: CourseRepository,
    private val groupRepository: GroupRepository
) : ViewModel() {
    /**
     * Sent as the first argument of each course query; nothing in this class assigns it, while
     * getAllGroupsListData takes its key as a parameter instead.
     */
    var key: String = ""
    var image: String = ""

    /**
     * Stays null until formDataChanged first runs; while null, addCourseData sends false, 0 and
     * empty strings for every form field.
     */
    private val _addCourseFormState = MutableStateFlow<CourseFormState?>(null)
    val addCourseFormState: StateFlow<CourseFormState?> = _addCourseFormState

    /**
     * Each result flow starts at Result.ready(), and clearAddCourseResult and
     * clearUploadPosterResult put their flows back to that same value.
     */
    private val _addCourseResult = MutableStateFlow<Result<AddCourseResponse>> (Result.ready())
    val addCourseResult: StateFlow<Result<AddCourseResponse>> = _addCourseResult

    private val _removeCourseResult = MutableStateFlow<Result<RemoveCourseResponse>> (Result.ready())
    val removeCourseResult: StateFlow<Result<RemoveCourseResponse>> = _removeCourseResult

    private val _uploadCoursePosterResult = MutableStateFlow<Result<UploadCoursePosterResponse>> (Result.ready())
    val uploadCoursePosterResult: StateFlow<Result<UploadCoursePosterResponse>> = _uploadCoursePosterResult

    private val _allGroupsList = MutableStateFlow<Result<GroupsAllListResponse>> (Result.ready())
    val allGroupsList: StateFlow<Result<GroupsAllListResponse>> = _allGroupsList

    var groups: List<Group> = listOf()

    /**
     * The value -1 means no group is chosen. formDataChanged marks the form invalid until
     * setGroupPosition stores 0 or more, and addCourseData uses this value to index the loaded
     * group list.
     */
    var currentGroupPosition: Int = -1

    var currentImagePath: String? = null
    var currentVideoPath: String? = null
    var currentVideoItem: Media? = null
    var courseData: AddCourseResponse? = null

    var needToRefreshData: Boolean = false

    /**
     * The whole flow is collected inside one coroutine, so the results reach allGroupsList in the
     * order the repository emits them; each further call starts another collector.
     */
    fun getAllGroupsListData(key: String) {
        viewModelScope.launch {
            this@AddCourseViewModel.groupRepository.getAllGroupsListData(key).collect { res ->
                _allGroupsList.value = res
            }
        }
    }

    /**
     * The group id comes from the loaded list at currentGroupPosition, so position 2 sends the
     * third element's id, and a list with no data yet sends 0. The course id is 0 until a save has
     * returned a course.
     */
    fun addCourseData() {
        viewModelScope.launch {
            this@AddCourseViewModel.repository.addCourseData(
                AddCourseQuery(
                    key,
                    courseData?.id ?: 0,
                    _addCourseFormState.value?.isActive ?: false,
                    _addCourseFormState.value?.isPaid ?: false,
                    _addCourseFormState.value?.price ?: 0,
                    _allGroupsList.value.data?.elements?.get(currentGroupPosition)?.id ?: 0,
                    _addCourseFormState.value?.title ?: "",
                    _addCourseFormState.value?.text ?: "",
                    _addCourseFormState.value?.whatToLearn ?: "",
                    _addCourseFormState.value?.requirements ?: "",
                    _addCourseFormState.value?.audience ?: "",
                    _addCourseFormState.value?.img ?: ""
                )
            ).collect { res ->
                _addCourseResult.value = res
                // A result with data replaces courseData, so later calls use the id and group id from
                // the newest saved course; loading and error results carry none and keep it.
                res.data?.let { courseData = it }
            }
        }
    }

    /**
     * Pairs the file at path with the id and group id of the last saved course.
     */
    fun uploadCoursePosterData(path: String) {
        viewModelScope.launch {
            this@AddCourseViewModel.repository.uploadCoursePoster(UploadCoursePosterQuery(
                key,
                courseData?.id ?: 0,
                courseData?.groupId ?: 0,
                path)
            ).collect { res ->
                _uploadCoursePosterResult.value = res
            }
        }
    }

    fun clearAddCourseResult() {
        _addCourseResult.value = Result.ready()
    }

    fun clearUploadPosterResult() {
        _uploadCoursePosterResult.value = Result.ready()
    }

    fun setGroupPosition(position: Int) {
        currentGroupPosition = position
    }

    /**
     * Runs on each field change and replaces the whole CourseFormState. isPaid, isActive and price
     * are stored without checks. Each error field holds a string resource id when its field fails
     * and null when it passes.
     */
    fun formDataChanged(
        title: String,
        text: String,
        whatToLearn: String,
        requirements: String,
        audience: String,
        isPaid: Boolean,
        isActive: Boolean,
        price: Int
    ) {
        val isTitleValid = isTitleValid(title)
        val isTextValid = isTextValid(text)
        val isWhatToLearnValid = isWhatToLearnValid(whatToLearn)
        val isRequirementsValid = isRequirementsValid(requirements)
        val isAudienceValid = isAudienceValid(audience)
        // For example, title "Intro", a 1600-character text, the other fields non-blank and group
        // position 1 give a set textError and isDataValid false.
        var isFormValid = isTitleValid && isTextValid &&
                isWhatToLearnValid && isRequirementsValid &&
                isAudienceValid && isGroupValid(currentGroupPosition)

        _addCourseFormState.value = CourseFormState(
            title = title,
            text = text,
            whatToLearn = whatToLearn,
            requirements = requirements,
            audience = audience,
            isPaid = isPaid,
            isActive = isActive,
            price = price,
            isDataValid = isFormValid,
            titleError = if (isTitleValid) null else R.string.add_course_invalid_title,
            textError = if (isTextValid) null else R.string.add_course_invalid_text,
            whatToLearnError = if (isWhatToLearnValid) null else R.string.add_course_invalid_what_to_learn,
            requirementsError = if (isRequirementsValid) null else R.string.add_course_invalid_requirements,
            audienceError = if (isAudienceValid) null else R.string.add_course_invalid_audience
        )
    }

    /**
     * A title of 100 characters passes and one of 101 fails; a title made only of whitespace fails
     * isNotBlank.
     */
    private fun isTitleValid(title: String): Boolean {
        return title.isNotBlank() && title.length <= 100
    }

    /**
     * Same rule with a 1500-character limit, so a text of 1501 characters fails.
     */
    private fun isTextValid(text: String): Boolean {
        return text.isNotBlank() && text.length <= 1500
    }

    /**
     * Only blankness is checked here and in the next two checks, with no length limit.
     */
    private fun isWhatToLearnValid(whatToLearn: String): Boolean {
        return whatToLearn.isNotBlank()
    }

    private fun isRequirementsValid(requirements: String): Boolean {
        return requirements.isNotBlank()
    }

    private fun isAudienceValid(audience: String): Boolean {
        return audience.isNotBlank()
    }

    /**
     * True when currentGroupPosition is 0 or more.
     */
    private fun isGroupValid(groupPosition: Int): Boolean {
        return currentGroupPosition > -1
    }
}
