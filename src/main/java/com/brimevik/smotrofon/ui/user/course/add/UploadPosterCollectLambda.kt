/*
 * Collects the fragment view model's poster upload results into an UploadPosterCollector.
 */
package com.brimevik.smotrofon.ui.user.course.add

internal class UploadPosterCollectLambda(private val fragment: AddCourseFragment) {

    /**
     * The collect call returns Nothing, so it suspends until its coroutine is cancelled.
     */
    suspend operator fun invoke(): Nothing =
        fragment.viewModel.uploadCoursePosterResult.collect(UploadPosterCollector(fragment))
}
