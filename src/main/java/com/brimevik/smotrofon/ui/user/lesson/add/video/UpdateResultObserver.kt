package com.brimevik.smotrofon.ui.user.lesson.add.video

internal class UpdateResultObserver(private val fragment: AddVideoLessonFragment) {
    // Collects the state flow for good; it never returns normally.
    suspend fun observe() {
        // One collector instance handles every result for this observe call.
        fragment.viewModel.updateCourseLessonVideoResult.collect(UpdateResultCollector(fragment))
    }
}
