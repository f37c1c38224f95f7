/*
 * Turns each upload-image result into fragment UI changes. LOADING shows the progress indicator,
 * and every other status hides it and clears the stored result in the view model. On SUCCESS with
 * a true result flag, the returned image is loaded with Picasso into the fragment's image view and
 * saved through the fragment. ERROR, and a SUCCESS without that flag, show the save-error message.
 */
package com.brimevik.smotrofon.ui.user.settings

import com.brimevik.smotrofon.R
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.responses.UploadUserImageResponse
import com.brimevik.smotrofon.util.RoundedRectTransform
import com.brimevik.smotrofon.util.visible
import com.squareup.picasso.Picasso

import kotlinx.coroutines.flow.FlowCollector

internal class UploadUserImageCollector(
    private val fragment: SettingsFragment
): FlowCollector<Result<UploadUserImageResponse>> {

    override suspend fun emit(result: Result<UploadUserImageResponse>) {
        when (result.status) {
            Result.Status.ERROR -> {
                fragment.showMessage(fragment.requireActivity().getString(R.string.edit_video_save_error))
                fragment.binding.imageProgress.visible(false)
                fragment.viewModel.clearUploadUserImageResult()
            }
            Result.Status.LOADING -> {
                println("RESULT LOADING")
                // LOADING leaves the result in place, while the ERROR, SUCCESS and other branches
                // clear it.
                fragment.binding.imageProgress.visible(true)
            }
            Result.Status.SUCCESS -> {
                // A null data counts as failure here, just as a false flag does.
                if (result.data?.result == true) {
                    Picasso.get()
                        .load(result.data.image)
                        .placeholder(R.drawable.placeholder)
                        .transform(RoundedRectTransform())
                        .into(fragment.binding.image)
                    fragment.saveUserImage(result.data)
                    fragment.showMessage(fragment.activity?.getString(R.string.edit_video_save_success))
                } else {
                    fragment.showMessage(fragment.requireActivity().getString(R.string.edit_video_save_error))
                }
                fragment.binding.imageProgress.visible(false)
                fragment.viewModel.clearUploadUserImageResult()
            }
            else -> {
                // Any other status only hides the progress indicator and clears the result, and
                // shows no message.
                fragment.binding.imageProgress.visible(false)
                fragment.viewModel.clearUploadUserImageResult()
            }
        }
    }
}
