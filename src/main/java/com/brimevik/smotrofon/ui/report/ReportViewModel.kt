/*
 * Sends a report through ReportRepository and publishes the outcome as a StateFlow. addReport
 * builds a ReportAddQuery, collects the repository flow in viewModelScope and maps each emission
 * to true, false or no change. The setters let the screen reset the result or store a view id at
 * any time.
 */
package com.brimevik.smotrofon.ui.report

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.ReportAddQuery
import com.brimevik.smotrofon.data.repositories.ReportRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Sends a report about an object; reportAddResult is null until an outcome is known, and
 * reportViewId names the view to hide once it is.
 */
@HiltViewModel
class ReportViewModel @Inject constructor(
    private val repository: ReportRepository
) : ViewModel() {

    private val _reportAddResult = MutableStateFlow<Boolean?>(null)
    val reportAddResult: StateFlow<Boolean?> = _reportAddResult.asStateFlow()

    private var _reportViewId = View.NO_ID
    val reportViewId: Int get() = _reportViewId

    fun setReportAddResult(value: Boolean?) {
        _reportAddResult.value = value
    }

    fun setReportViewId(id: Int) {
        _reportViewId = id
    }

    fun addReport(appLabel: String, model: String, objectId: Int, key: String, text: String = "") {
        // Runs in viewModelScope, so collection ends when the view model is cleared; each call
        // starts its own collection.
        viewModelScope.launch {
            repository.addReportData(ReportAddQuery(appLabel, model, objectId, key = key, text = text)).collect {
                when (it.status) {
                    // True only if data is present with result true, so a success without data
                    // gives false; other statuses leave the value as it was.
                    Result.Status.SUCCESS -> _reportAddResult.value = it.data?.result == true
                    Result.Status.ERROR -> _reportAddResult.value = false
                    else -> {}
                }
            }
        }
    }
}
