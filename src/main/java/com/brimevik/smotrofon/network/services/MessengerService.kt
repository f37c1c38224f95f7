/*
 * Retrofit endpoints for messaging: listing conversation partners, listing messages with one user,
 * and sending a message. Every call is a form-encoded POST that carries the key as a form field
 * rather than a header.
 */
package com.brimevik.smotrofon.network.services

import com.brimevik.smotrofon.data.responses.MessagesListResponse
import com.brimevik.smotrofon.data.responses.MessengerContragentsListResponse
import com.brimevik.smotrofon.data.responses.SendMessageResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MessengerService {

    /**
     * Page size defaults to 30; because size comes before key, callers relying on the default must
     * pass key by name.
     */
    @FormUrlEncoded
    @POST("api/messenger/contragents/list/")
    suspend fun getContragentsListData(
        @Field("p") page: Int,
        @Field("s") size: Int = 30,
        @Field("key") key: String
    ): retrofit2.Response<MessengerContragentsListResponse>

    /**
     * Lists messages exchanged with user_id, paged in the same way as the partner list.
     */
    @FormUrlEncoded
    @POST("api/messenger/messages/list/")
    suspend fun getMessagesListData(
        @Field("p") page: Int,
        @Field("s") size: Int = 30,
        @Field("user_id") user_id: Int,
        @Field("key") key: String
    ): retrofit2.Response<MessagesListResponse>

    /**
     * Sends text to the user whose id is user_to.
     */
    @FormUrlEncoded
    @POST("api/messenger/messages/send/")
    suspend fun sendMessageData(
        @Field("user_to") user_to: Int,
        @Field("text") text: String,
        @Field("key") key: String
    ): retrofit2.Response<SendMessageResponse>

}
