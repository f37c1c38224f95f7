/*
 * Turns the comment add, edit and remove calls of CommentRemoteDataSource into cold flows. Each
 * collection emits a loading Result, then performs the request on Dispatchers.IO and emits its
 * Result. Calling a method only builds the flow; a comment is changed only when, and each time,
 * the flow is collected.
 */
package com.brimevik.smotrofon.data.repositories

import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.CommentsAddQuery
import com.brimevik.smotrofon.data.queries.CommentsEditQuery
import com.brimevik.smotrofon.data.queries.CommentsRemoveQuery
import com.brimevik.smotrofon.data.remote.CommentRemoteDataSource
import com.brimevik.smotrofon.data.responses.CommentAddResponse
import com.brimevik.smotrofon.data.responses.CommentEditResponse
import com.brimevik.smotrofon.data.responses.CommentRemoveResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CommentRepository @Inject constructor(
    private val remoteDataSource: CommentRemoteDataSource
) {

    suspend fun addCommentData(query: CommentsAddQuery): Flow<Result<CommentAddResponse>> = flow {
        emit(Result.loading())
        // Runs on the IO dispatcher because of the flowOn below, not on the collector's
        // dispatcher.
        emit(remoteDataSource.addCommentData(query))
    }.flowOn(Dispatchers.IO)

    suspend fun editCommentData(query: CommentsEditQuery): Flow<Result<CommentEditResponse>> = flow {
        emit(Result.loading())
        emit(remoteDataSource.editCommentData(query))
    }.flowOn(Dispatchers.IO)

    suspend fun removeCommentData(query: CommentsRemoveQuery): Flow<Result<CommentRemoveResponse>> = flow {
        emit(Result.loading())
        emit(remoteDataSource.removeCommentData(query))
    }.flowOn(Dispatchers.IO)
}
