/*
 * Collects the video upload flow and answers each confirmed chunk with the next upload call, so
 * the whole transfer is a chain of emissions on this one flow. Loading, a failed payload and
 * errors show on the video progress view and status text. The last chunk stores lesson_id,
 * rebuilds the form state and may start the poster upload.
 */
package com.brimevik.smotrofon.ui.user.lesson.add.video

import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.util.visible

/**
 * Runs the chunked lesson video upload: every confirmed chunk starts the next one from the
 * server's nextChunk until is_end; then the lesson id is kept so the poster upload and the save
 * use it. Suspends while the flow runs.
 */
internal suspend fun uploadVideoCollectBody(fragment: AddVideoLessonFragment) {
    val viewModel = fragment.viewModel
    fragment.viewModel.uploadVideoResult.collect { result ->
        when (result.status) {
            Result.Status.LOADING -> {
                fragment.binding.videoProgress.visible(true)
                fragment.binding.videoLoadingStatus.text =
                    fragment.getString(R.string.video_to_upload_loading)
            }
            Result.Status.SUCCESS -> {
                val data = result.data
                if (data != null && data.result) {
                    // Stored on every confirmed chunk, so the view model holds the latest upload
                    // id even if a later chunk fails.
                    viewModel.videoId = data.id
                    if (!data.is_end) {
                        // Passes back the server's chunk index, upload id and lesson id with this
                        // screen's id argument, e.g. a reply with nextChunk 3 and is_end false
                        // sends chunk 3 next.
                        viewModel.uploadVideo(data.nextChunk, data.id, fragment.args.id, data.lesson_id)
                    } else {
                        viewModel.lessonId = data.lesson_id
                        fragment.binding.videoProgress.visible(false)
                        fragment.binding.videoLoadingStatus.text =
                            fragment.getString(R.string.video_to_upload_loaded)
                        // The form state copies the lesson id, so it is built again with it.
                        fragment.formDataChanged()
                        // A poster picked before the lesson existed is uploaded now.
                        if (viewModel.image != "" &&
                            viewModel.uploadPosterResult.value.status == Result.Status.READY) {
                            viewModel.uploadMediaPoster()
                        }
                    }
                } else {
                    // A null payload or result false ends the chain, since no further chunk is
                    // requested.
                    fragment.binding.videoProgress.visible(false)
                    fragment.binding.videoLoadingStatus.text =
                        fragment.getString(R.string.video_to_upload_loading_error)
                }
            }
            Result.Status.ERROR -> {
                fragment.showMessage(fragment.getString(R.string.edit_video_save_error))
                fragment.binding.videoProgress.visible(false)
                fragment.binding.videoLoadingStatus.text =
                    fragment.getString(R.string.video_to_upload_loading_error)
            }
            else -> {}
        }
    }
}
