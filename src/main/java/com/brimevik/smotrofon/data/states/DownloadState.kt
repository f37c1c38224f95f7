/*
 * Models a download as Ready, Downloading with progress and an optional poster URL, Failed with an
 * optional cause, or Finished with an optional stored record.
 */
package com.brimevik.smotrofon.data.states

import com.brimevik.smotrofon.room.entities.DownloadedMedia

/**
 * Represents the status of a download.
 */
sealed class DownloadState {
  object Ready : DownloadState()
  data class Downloading(val progress: Float, val posterUrl: String? = null) : DownloadState()
  data class Failed(val error: Throwable? = null) : DownloadState()
  class Finished(val downloadedMedia: DownloadedMedia? = null) : DownloadState()
}
