package com.brimevik.smotrofon.ui.user.profile

// Storage permissions requested before Android 13
internal val PERMISSIONS_REQUIRED: Array<String> = arrayOf(
    "android.permission.READ_EXTERNAL_STORAGE",
    "android.permission.WRITE_EXTERNAL_STORAGE"
)

// Granular media permissions requested on Android 13 and later
internal val PERMISSIONS_REQUIRED_33: Array<String> = arrayOf(
    "android.permission.READ_MEDIA_VIDEO",
    "android.permission.READ_MEDIA_AUDIO",
    "android.permission.READ_MEDIA_IMAGES"
)
