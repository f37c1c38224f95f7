/*
 * Retrofit calls for accounts: login and registration return a UserLogin, and the other calls read
 * or change one user's data and subscriptions. The key travels in different ways here. The
 * current-user, subscribe, password and names calls post it as a form field, and the avatar upload
 * sends it as a multipart text part. Login, registration, the header list and both subscription
 * lists send no key at all. Each call returns the raw Response, so HTTP errors don't throw.
 */
package com.brimevik.smotrofon.network.services

import com.brimevik.smotrofon.data.models.User
import com.brimevik.smotrofon.data.models.UserLogin
import com.brimevik.smotrofon.data.responses.SubscribeUserResponse
import com.brimevik.smotrofon.data.responses.UpdateUserPasswordResponse
import com.brimevik.smotrofon.data.responses.UpdateUsernamesResponse
import com.brimevik.smotrofon.data.responses.UploadUserImageResponse
import com.brimevik.smotrofon.data.responses.UserSubscribedResponse
import com.brimevik.smotrofon.data.responses.UserSubscribersResponse
import com.brimevik.smotrofon.data.responses.UsersListHeaderResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface UserService {

    /**
     * Username and password go as url-encoded form fields in the request body, not as query
     * parameters.
     */
    @FormUrlEncoded
    @POST("api/user/login/")
    suspend fun loginUser(
        @Field("username") username: String,
        @Field("password") password: String
    ): Response<UserLogin>

    /**
     * The avatar goes as the file part "image" when one was picked.
     */
    @Multipart
    @POST("api/user/registration/")
    suspend fun registrationUser(
        @Part("firstname") firstname: RequestBody,
        @Part("lastname") lastname: RequestBody,
        @Part("email") email: RequestBody,
        @Part("password") password: RequestBody,
        @Part("about") about: RequestBody,
        @Part("interests") interests: RequestBody,
        @Part("youtube") youtube: RequestBody,
        @Part image: MultipartBody.Part?
    ): Response<UserLogin>

    /**
     * Fetches a User with a POST that carries only the key as a form field, so the key never
     * appears in the URL.
     */
    @FormUrlEncoded
    @POST("api/user/current/")
    suspend fun getCurrentUserData(
        @Field("key") key: String
    ): Response<User>

    /**
     * Takes no parameters and sends no key.
     */
    @GET("api/user/list/header/")
    suspend fun getUsersListHeader(): Response<UsersListHeaderResponse>

    /**
     * Subscribes the key's owner to user_id, or unsubscribes when already subscribed.
     */
    @FormUrlEncoded
    @POST("api/user/subscribe/")
    suspend fun subscribeUser(
        @Field("key") key: String,
        @Field("user_id") userId: Int
    ): Response<SubscribeUserResponse>

    /**
     * user_id, q and p have no defaults, so callers always pass a search string and a page; only s
     * defaults to 30.
     */
    @GET("api/user/subscribers/list/")
    suspend fun getUserSubscribersList(
        @Query("user_id") user_id: Int,
        @Query("q") query: String,
        @Query("p") page: Int,
        @Query("s") size: Int = 30
    ): Response<UserSubscribersResponse>

    /**
     * Takes the same parameters as getUserSubscribersList, but for the subscribed list and
     * returning a UserSubscribedResponse.
     */
    @GET("api/user/subscribed/list/")
    suspend fun getUserSubscribedList(
        @Query("user_id") user_id: Int,
        @Query("q") query: String,
        @Query("p") page: Int,
        @Query("s") size: Int = 30
    ): Response<UserSubscribedResponse>

    /**
     * The new password is sent as a plain form field next to the key.
     */
    @FormUrlEncoded
    @POST("api/user/password/update/")
    suspend fun updateUserPassword(
        @Field("key") key: String,
        @Field("password") password: String
    ): Response<UpdateUserPasswordResponse>

    /**
     * All five text fields are required parameters with no defaults, and each one is posted on
     * every call.
     */
    @FormUrlEncoded
    @POST("api/user/names/update/")
    suspend fun updateUsernames(
        @Field("key") key: String,
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String,
        @Field("about") about: String,
        @Field("interests") interests: String,
        @Field("youtube") youtube: String
    ): Response<UpdateUsernamesResponse>

    /**
     * This is the only call here that sends the key as a multipart text part, so it must be
     * wrapped as a RequestBody. The image part carries its own name.
     */
    @Multipart
    @POST("api/user/image/upload/")
    suspend fun uploadUserImage(
        @Part("key") key: RequestBody,
        @Part image: MultipartBody.Part
    ): Response<UploadUserImageResponse>
}
