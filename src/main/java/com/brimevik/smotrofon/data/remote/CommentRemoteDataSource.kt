/*
 * Sends comment add, edit and remove requests to the server. Each method builds a CommentService
 * proxy from the injected Retrofit and hands a lambda that calls one endpoint with the query's
 * fields to the inherited getResponse. A fixed fallback message goes with it, and getResponse
 * returns the typed Result.
 */
package com.brimevik.smotrofon.data.remote

import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.queries.CommentsAddQuery
import com.brimevik.smotrofon.data.queries.CommentsEditQuery
import com.brimevik.smotrofon.data.queries.CommentsRemoveQuery
import com.brimevik.smotrofon.data.responses.CommentAddResponse
import com.brimevik.smotrofon.data.responses.CommentEditResponse
import com.brimevik.smotrofon.data.responses.CommentRemoveResponse
import com.brimevik.smotrofon.network.services.CommentService
import javax.inject.Inject
import retrofit2.Retrofit

class CommentRemoteDataSource @Inject constructor(
    private val retrofit: Retrofit
) : RemoteDataSource(retrofit) {

    suspend fun addCommentData(query: CommentsAddQuery): Result<CommentAddResponse> {
        // A new service proxy is created on every call, so nothing is kept between requests.
        val service = retrofit.create(CommentService::class.java)
        return getResponse(
            request = { service.addCommentData(query.app_label, query.model, query.object_id, query.parent_id, query.text, query.key) },
            defaultErrorMessage = "Error adding comment")
    }

    suspend fun editCommentData(query: CommentsEditQuery): Result<CommentEditResponse> {
        val service = retrofit.create(CommentService::class.java)
        return getResponse(
            request = { service.editCommentData(query.comment_id, query.text, query.key) },
            defaultErrorMessage = "Error editing comment")
    }

    suspend fun removeCommentData(query: CommentsRemoveQuery): Result<CommentRemoveResponse> {
        val service = retrofit.create(CommentService::class.java)
        return getResponse(
            request = { service.removeCommentData(query.comment_id, query.key) },
            defaultErrorMessage = "Error removing comment")
    }
}
