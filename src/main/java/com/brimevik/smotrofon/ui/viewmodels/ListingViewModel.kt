package com.brimevik.smotrofon.ui.viewmodels

import androidx.lifecycle.ViewModel
import com.brimevik.smotrofon.data.repositories.AudioRepository
import com.brimevik.smotrofon.data.repositories.MediaRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Bound in the component (ListingViewModel_Factory, _HiltModules); no screen of the present code
 * uses it, so it holds only its repositories.
 */
@HiltViewModel
class ListingViewModel @Inject constructor(
    private val videoRepository: MediaRepository,
    private val audioRepository: AudioRepository
) : ViewModel()
