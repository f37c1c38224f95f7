/*
 * Receives taps on media rows; the adapter passes type 1 for avatar taps.
 */
package com.brimevik.smotrofon.ui.channels.content

import com.brimevik.smotrofon.data.models.Media

interface OnClickUserMediaListElement {

    fun clickOnUserMediaListElement(
        media: Media,
        type: Int = 0
    )
}
