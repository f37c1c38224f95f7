/*
 * Application class that sets up Hilt injection and hands CameraX its configuration.
 */
package com.brimevik.smotrofon

import android.util.Log
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class AppClass : Hilt_AppClass(), CameraXConfig.Provider {
    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Keeps the Camera2 defaults but limits CameraX logging to errors.
     */
    override fun getCameraXConfig(): CameraXConfig {
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
            .setMinimumLoggingLevel(Log.ERROR).build()
    }
}
