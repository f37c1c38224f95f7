/*
 * Retrofit calls for comments on any object named by the app_label, model and object_id triple.
 * Only the list call sends the key as the Authorization header. Add, edit and remove post it as a
 * form field named key instead, so the two styles can't be swapped without the server seeing no
 * key. Each call returns the raw Response for the caller to check.
 */
package com.brimevik.smotrofon.network.services

import com.brimevik.smotrofon.data.responses.CommentAddResponse
import com.brimevik.smotrofon.data.responses.CommentEditResponse
import com.brimevik.smotrofon.data.responses.CommentRemoveResponse
import com.brimevik.smotrofon.data.responses.CommentsListResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface CommentService {

    /**
     * Comments of one object, named by app_label, model and object_id; o is the sort order.
     */
    @GET("api/comments/list/")
    suspend fun getCommentsListData(
        @Header("Authorization") key: String,
        @Query("app_label") app_label: String,
        @Query("model") model: String,
        @Query("object_id") object_id: Int,
        @Query("p") page: Int,
        @Query("o") sort: Int = 0,
        @Query("s") size: Int = 10
    ): retrofit2.Response<CommentsListResponse>

    /**
     * All six values are posted as a url-encoded form, with ints such as object_id 7 sent as their
     * text, 7. parent_id is a plain number next to the object triple, and the key rides in the
     * body rather than a header.
     */
    @FormUrlEncoded
    @POST("api/comments/add/")
    suspend fun addCommentData(
        @Field("app_label") app_label: String,
        @Field("model") model: String,
        @Field("object_id") object_id: Int,
        @Field("parent_id") parent_id: Int,
        @Field("text") text: String,
        @Field("key") key: String
    ): retrofit2.Response<CommentAddResponse>

    /**
     * Only the comment id, the new text and the key are sent; the object triple isn't needed to
     * edit a comment.
     */
    @FormUrlEncoded
    @POST("api/comments/edit/")
    suspend fun editCommentData(
        @Field("comment_id") comment_id: Int,
        @Field("text") text: String,
        @Field("key") key: String
    ): retrofit2.Response<CommentEditResponse>

    /**
     * Needs nothing but the comment id and the key, both posted as form fields.
     */
    @FormUrlEncoded
    @POST("api/comments/remove/")
    suspend fun removeCommentData(
        @Field("comment_id") comment_id: Int,
        @Field("key") key: String
    ): retrofit2.Response<CommentRemoveResponse>

}
