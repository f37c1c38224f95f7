/*
 * Every ten seconds, sends the fragment's playback position and an ended flag to the media view
 * model, looping until its coroutine is cancelled.
 */
package com.brimevik.smotrofon.ui.media.viewer

import android.util.Log
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.delay

internal class CollectPlayerStatisticLoop(private val fragment: MediaViewerFragment) {
    suspend operator fun invoke() {
        do {
            val player = fragment.player

            if (player?.isPlaying == true || player?.playbackState == Player.STATE_ENDED)
            {
                Log.e("PLAYER IS PLAYING", "${(fragment.player!!.playbackState).toString()}")
                // Milliseconds become seconds, so a position of 12500 is sent as 12.5.
                fragment.mediaViewModel.fetchSetMediaTiming(fragment.userKey, player.playbackState == Player.STATE_ENDED, player.currentPosition.toFloat() / 1000.0f)
            }

            delay(10000)
        } while (true)
    }
}
