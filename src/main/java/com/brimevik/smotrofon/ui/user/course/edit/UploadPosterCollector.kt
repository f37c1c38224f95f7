/*
 * Collects the results of a course poster upload and applies each one to the edit fragment's views
 * and view models. It reaches straight into the fragment's binding, its view models and
 * showMessage, and it calls requireActivity, so it needs the fragment attached while it collects.
 * LOADING shows the spinner with a loading label. SUCCESS with an accepted response shows the new
 * image and flags the profile course list for reload. ERROR and any other status hide the spinner
 * and reset the stored result.
 */
package com.brimevik.smotrofon.ui.user.course.edit

import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.responses.UploadCoursePosterResponse
import com.brimevik.smotrofon.util.RoundedRectTransform
import com.brimevik.smotrofon.util.visible
import com.squareup.picasso.Picasso

import kotlinx.coroutines.flow.FlowCollector

// Updates the poster views according to the state of the poster upload
internal class UploadPosterCollector(private val fragment: EditCourseFragment) :
    FlowCollector<Result<UploadCoursePosterResponse>> {

    override suspend fun emit(result: Result<UploadCoursePosterResponse>) {
        when (result.status) {
            Result.Status.SUCCESS -> {
                // SUCCESS alone is not enough. The response's result flag must be true, and a null
                // body counts as failure.
                if (result.data?.result == true) {
                    // Picasso loads the returned image address and shows the placeholder
                    // meanwhile. It rounds the corners before setting the image into the poster
                    // view.
                    Picasso.get()
                        .load(result.data.img)
                        .placeholder(R.drawable.placeholder)
                        .transform(RoundedRectTransform())
                        .into(fragment.binding.poster)
                    fragment.binding.posterLoadingStatus.text =
                        fragment.getString(R.string.poster_to_upload_loaded)
                    // Marks the profile course list for reload after a poster is accepted.
                    fragment.mainActivityViewModel.NEED_TO_RELOAD_PROFILE_COURSES_LIST = true
                } else {
                    // A missing body or a false result flag is reported with the save error
                    // message.
                    fragment.showMessage(fragment.requireActivity().getString(R.string.edit_video_save_error))
                }
                // Runs after both branches, so the spinner stops whether or not the server
                // accepted the poster.
                fragment.binding.posterProgress.visible(false)
                // On success the stored result is kept, and the data is only marked for refresh.
                fragment.viewModel.needToRefreshData = true
            }
            Result.Status.ERROR -> {
                fragment.showMessage(fragment.requireActivity().getString(R.string.edit_video_save_error))
                fragment.binding.posterProgress.visible(false)
                // An error clears the stored result, unlike SUCCESS, which keeps it.
                fragment.viewModel.clearUploadPosterResult()
                // Only the label reports the failure; the poster view keeps the image it already
                // had.
                fragment.binding.posterLoadingStatus.text =
                    fragment.getString(R.string.poster_to_upload_loading_error)
            }
            Result.Status.LOADING -> {
                println("RESULT LOADING")
                // LOADING leaves the stored result as it is, so the final state still reaches this
                // collector through the same flow.
                fragment.binding.posterProgress.visible(true)
                fragment.binding.posterLoadingStatus.text =
                    fragment.getString(R.string.poster_to_upload_loading)
            }
            else -> {
                // Any other status hides the spinner and clears the stored result.
                fragment.binding.posterProgress.visible(false)
                fragment.viewModel.clearUploadPosterResult()
            }
        }
    }
}
