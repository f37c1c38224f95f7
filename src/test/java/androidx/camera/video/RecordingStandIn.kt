package androidx.camera.video

import android.net.Uri
import java.io.File

/**
 * Robolectric has no camera: the event CameraX sends when a recording into [uri] is finalized,
 * built with camera-video's own package-private factories.
 */
fun finalizedRecording(uri: Uri): VideoRecordEvent =
    VideoRecordEvent.finalize(
        FileOutputOptions.Builder(File(uri.path ?: "")).build(),
        RecordingStats.of(3_000_000_000L, 1000L, AudioStats.of(AudioStats.AUDIO_STATE_DISABLED, null, 0.0, 0L)),
        OutputResults.of(uri)
    )
