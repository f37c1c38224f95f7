/*
 * Callback contract for clicks on Media list items, with an optional type.
 */
package com.brimevik.smotrofon.ui.media.list

import com.brimevik.smotrofon.data.models.Media

interface OnClickMediaListElement {
    fun clickOnMediaListElement(media: Media, type: Int = 0)
}
