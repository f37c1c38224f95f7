/*
 * Collects the view model's poster upload flow and mirrors each status on the poster progress view
 * and status text. A success whose payload reports result true loads the returned image into the
 * poster view with a placeholder and rounded corners, and flags the main activity's course lesson
 * list for reload. A failed payload or an error shows the error text; only the error branch also
 * shows a message and resets the flow with clearUploadPosterResult.
 */
package com.brimevik.smotrofon.ui.user.lesson.add.video

import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.util.RoundedRectTransform
import com.brimevik.smotrofon.util.visible
import com.squareup.picasso.Picasso

/**
 * Shows the lesson poster upload on the fragment's poster views; suspends while the flow runs.
 */
internal suspend fun uploadPosterCollectBody(fragment: AddVideoLessonFragment) {
    fragment.viewModel.uploadPosterResult.collect { result ->
        when (result.status) {
            Result.Status.LOADING -> {
                fragment.binding.posterProgress.visible(true)
                fragment.binding.posterLoadingStatus.text =
                    fragment.getString(R.string.poster_to_upload_loading)
            }
            Result.Status.SUCCESS -> {
                if (result.data?.result == true) {
                    // result.data is non-null here, because the safe call above equals true only
                    // when data exists.
                    Picasso.get().load(result.data.image)
                        .placeholder(R.drawable.placeholder)
                        .transform(RoundedRectTransform())
                        .into(fragment.binding.poster)
                    fragment.binding.posterLoadingStatus.text =
                        fragment.getString(R.string.poster_to_upload_loaded)
                    fragment.mainActivityViewModel.NEED_TO_RELOAD_PROFILE_COURSE_LESSON_LIST = true
                } else {
                    fragment.binding.posterLoadingStatus.text =
                        fragment.getString(R.string.poster_to_upload_loading_error)
                }
                fragment.binding.posterProgress.visible(false)
            }
            Result.Status.ERROR -> {
                fragment.showMessage(fragment.getString(R.string.edit_video_save_error))
                fragment.binding.posterProgress.visible(false)
                fragment.binding.posterLoadingStatus.text =
                    fragment.getString(R.string.poster_to_upload_loading_error)
                fragment.viewModel.clearUploadPosterResult()
            }
            else -> fragment.binding.posterProgress.visible(false)
        }
    }
}
