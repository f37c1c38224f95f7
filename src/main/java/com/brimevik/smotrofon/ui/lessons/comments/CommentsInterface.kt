/*
 * Callbacks for actions on a comment (user, like, dislike, edit, remove), mostly given the item
 * position, plus reporting the total comment count.
 */
package com.brimevik.smotrofon.ui.lessons.comments

import com.brimevik.smotrofon.data.models.Comment

interface CommentsInterface {
    fun clickOnUserElement(element: Comment)
    fun clickOnLikeButton(position: Int, element: Comment)
    fun clickOnCommentEdit(position: Int, element: Comment)
    fun clickOnCommentRemove(position: Int, element: Comment)
    fun clickOnDislikeButton(position: Int, element: Comment)
    fun setTotalCommentsCounter(counter: Int)
}
