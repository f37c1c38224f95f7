/*
 * Declares Retrofit endpoints for a user's disciplines and for groups: paged listing, fetching
 * one, adding, editing and removing disciplines, and listing groups. Authenticated calls pass the
 * key as the Authorization header value verbatim, so the caller must supply any scheme prefix.
 * Write calls send form-encoded bodies whose field names must match the server. Paged list calls
 * share the p, q, o and s query convention, defaulting to an empty search, sort 0 and page size
 * 10.
 */
package com.brimevik.smotrofon.network.services

import com.brimevik.smotrofon.data.models.UserDiscipline
import com.brimevik.smotrofon.data.responses.AddUserDisciplineResponse
import com.brimevik.smotrofon.data.responses.EditUserDisciplineResponse
import com.brimevik.smotrofon.data.responses.GroupsAllListResponse
import com.brimevik.smotrofon.data.responses.GroupsListResponse
import com.brimevik.smotrofon.data.responses.RemoveResponse
import com.brimevik.smotrofon.data.responses.UserDisciplinesListResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface GroupService {

    /**
     * Only key and page are required, so a call with page 2 requests p=2&q=&o=0&s=10, with the
     * empty search still sent.
     */
    @GET("api/profile/user/disciplines/")
    suspend fun getUserDisciplinesListData(
        @Header("Authorization") key: String,
        @Query("p") page: Int,
        @Query("q") query: String = "",
        @Query("o") sort: Int = 0,
        @Query("s") size: Int = 10
    ): retrofit2.Response<UserDisciplinesListResponse>

    /**
     * Sends no Authorization header; otherwise it takes the same paging parameters and returns the
     * same response type as the profile list above.
     */
    @GET("api/user_discipline/list/")
    suspend fun getAllUserDisciplinesListData(
        @Query("p") page: Int,
        @Query("q") query: String = "",
        @Query("o") sort: Int = 0,
        @Query("s") size: Int = 10
    ): retrofit2.Response<UserDisciplinesListResponse>

    /**
     * Decodes the body straight into the UserDiscipline model rather than a wrapper response type.
     */
    @GET("api/profile/user_discipline/data/")
    suspend fun getUserDisciplineData(
        @Header("Authorization") key: String,
        @Query("id") userDisciplineId: Int
    ): retrofit2.Response<UserDiscipline>

    /**
     * Each field is sent in its string form, so isActive goes out as true or false, and ages and
     * places are passed exactly as the caller built them.
     */
    @FormUrlEncoded
    @POST("api/profile/user_discipline/add/")
    suspend fun addUserDisciplineData(
        @Header("Authorization") key: String,
        @Field("discipline_id") disciplineId: Int,
        @Field("is_active") isActive: Boolean,
        @Field("price") price: Int,
        @Field("title") title: String,
        @Field("description") description: String,
        @Field("city") city: String,
        @Field("ages") ages: String,
        @Field("places") places: String,
        @Field("experience") experience: Int
    ): retrofit2.Response<AddUserDisciplineResponse>

    /**
     * Takes the same fields as the add call plus the id of the record; every field is sent, so
     * unchanged values must still be passed.
     */
    @FormUrlEncoded
    @POST("api/profile/user_discipline/edit/")
    suspend fun editUserDisciplineData(
        @Header("Authorization") key: String,
        @Field("id") id: Int,
        @Field("discipline_id") disciplineId: Int,
        @Field("is_active") isActive: Boolean,
        @Field("price") price: Int,
        @Field("title") title: String,
        @Field("description") description: String,
        @Field("city") city: String,
        @Field("ages") ages: String,
        @Field("places") places: String,
        @Field("experience") experience: Int
    ): retrofit2.Response<EditUserDisciplineResponse>

    /**
     * Removal is a POST with the id as a form field, not an HTTP DELETE.
     */
    @FormUrlEncoded
    @POST("api/profile/user_discipline/remove/")
    suspend fun removeUserDisciplineData(
        @Header("Authorization") key: String,
        @Field("id") userDisciplineId: Int
    ): retrofit2.Response<RemoveResponse>

    /**
     * Takes no paging or search parameters, only the key.
     */
    @GET("api/group/list/all/")
    suspend fun getAllGroupsListData(
        @Header("Authorization") key: String
    ): retrofit2.Response<GroupsAllListResponse>

    /**
     * Paged groups list using the same query defaults as the discipline lists.
     */
    @GET("api/group/list/")
    suspend fun getGroupsListData(
        @Header("Authorization") key: String,
        @Query("p") page: Int,
        @Query("q") query: String = "",
        @Query("o") sort: Int = 0,
        @Query("s") size: Int = 10
    ): retrofit2.Response<GroupsListResponse>

}
