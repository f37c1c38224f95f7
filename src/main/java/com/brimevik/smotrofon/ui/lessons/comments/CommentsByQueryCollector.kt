/*
 * Hands each newest query result to commentsByQueryLatest, cancelling handling of a superseded
 * one.
 */
package com.brimevik.smotrofon.ui.lessons.comments

import kotlinx.coroutines.flow.collectLatest

suspend fun CommentsListFragment.collectCommentsByQuery() = commentsListViewModel.commentsByQueryData.collectLatest {
    it.commentsByQueryLatest(this)
}
