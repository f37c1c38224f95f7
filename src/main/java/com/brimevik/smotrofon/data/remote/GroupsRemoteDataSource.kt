/*
 * Exposes the group and user-discipline endpoints of GroupService as suspend calls, each returning
 * a Result. Every method builds a GroupService from the injected Retrofit instance. It then hands
 * getResponse, inherited from RemoteDataSource, a lambda making one service call plus a fallback
 * error message. Query objects are unpacked field by field into named arguments, and each call
 * forwards the query's key. The class holds no state besides the Retrofit instance.
 */
package com.brimevik.smotrofon.data.remote

import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.models.UserDiscipline
import com.brimevik.smotrofon.data.queries.AddUserDisciplineQuery
import com.brimevik.smotrofon.data.queries.EditUserDisciplineQuery
import com.brimevik.smotrofon.data.queries.GetUserDisciplineQuery
import com.brimevik.smotrofon.data.queries.RemoveUserDisciplineQuery
import com.brimevik.smotrofon.data.responses.AddUserDisciplineResponse
import com.brimevik.smotrofon.data.responses.EditUserDisciplineResponse
import com.brimevik.smotrofon.data.responses.GroupsAllListResponse
import com.brimevik.smotrofon.data.responses.RemoveResponse
import com.brimevik.smotrofon.network.services.GroupService
import javax.inject.Inject
import retrofit2.Retrofit

/**
 * The same Retrofit instance is kept here for creating services and also passed to the
 * RemoteDataSource constructor.
 */
class GroupsRemoteDataSource @Inject constructor(
    private val retrofit: Retrofit
) : RemoteDataSource(retrofit) {

    suspend fun getAllGroupsListData(key: String): Result<GroupsAllListResponse> {
        // A fresh service proxy is created on every call rather than cached in a field.
        val service = retrofit.create(GroupService::class.java)
        // The service call is wrapped in a lambda, so it is not made here but only when
        // getResponse invokes it.
        return getResponse(
            request = { service.getAllGroupsListData(key) },
            defaultErrorMessage = "Error fetching Movie list")
    }

    /**
     * Each query field, key included, maps to a same-named argument, so a new field in
     * AddUserDisciplineQuery must be forwarded here by hand as well as declared in GroupService.
     */
    suspend fun addUserDisciplineData(query: AddUserDisciplineQuery): Result<AddUserDisciplineResponse> {
        val service = retrofit.create(GroupService::class.java)
        return getResponse(
            request = { service.addUserDisciplineData(
                key = query.key,
                disciplineId = query.disciplineId,
                isActive = query.isActive,
                price = query.price,
                title = query.title,
                description = query.description,
                city = query.city,
                ages = query.ages,
                places = query.places,
                experience = query.experience
            ) },
            defaultErrorMessage = "Error fetching Movie list")
    }

    /**
     * Matches the add call except that it also forwards the id of the user discipline being
     * edited.
     */
    suspend fun editUserDisciplineData(query: EditUserDisciplineQuery): Result<EditUserDisciplineResponse> {
        val service = retrofit.create(GroupService::class.java)
        return getResponse(
            request = { service.editUserDisciplineData(
                key = query.key,
                id = query.id,
                disciplineId = query.disciplineId,
                isActive = query.isActive,
                price = query.price,
                title = query.title,
                description = query.description,
                city = query.city,
                ages = query.ages,
                places = query.places,
                experience = query.experience
            ) },
            defaultErrorMessage = "Error fetching Movie list")
    }

    /**
     * Sends only the key and the userDisciplineId of the entry to remove.
     */
    suspend fun removeUserDisciplineData(query: RemoveUserDisciplineQuery): Result<RemoveResponse> {
        val service = retrofit.create(GroupService::class.java)
        return getResponse(
            request = { service.removeUserDisciplineData(
                key = query.key,
                userDisciplineId = query.userDisciplineId
            ) },
            defaultErrorMessage = "Error fetching Movie list")
    }

    /**
     * Takes the same two fields as removal but yields the UserDiscipline model itself rather than
     * a response type.
     */
    suspend fun getUserDisciplineData(query: GetUserDisciplineQuery): Result<UserDiscipline> {
        val service = retrofit.create(GroupService::class.java)
        return getResponse(
            request = { service.getUserDisciplineData(
                key = query.key,
                userDisciplineId = query.userDisciplineId
            ) },
            defaultErrorMessage = "Error fetching Movie list")
    }
}
