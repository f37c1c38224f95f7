/*
 * Enables the send button only while the text is non-empty; a null button is skipped.
 */
package com.brimevik.smotrofon.ui.lessons.comments

import android.widget.ImageButton

class EditCommentTextEnabler(
    private val send: ImageButton?
) : (String) -> Unit {
    override fun invoke(text: String) {
        send?.isEnabled = text.isNotEmpty()
    }
}
