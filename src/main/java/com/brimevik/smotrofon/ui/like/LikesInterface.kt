/*
 * Callback for a tap on a comment's like element at a list position.
 */
package com.brimevik.smotrofon.ui.like

import com.brimevik.smotrofon.data.models.Comment

interface LikesInterface {
    fun clickOnLikeElement(position: Int, element: Comment)
}
