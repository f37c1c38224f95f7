/*
 * Wraps each call on GroupsRemoteDataSource in a cold Flow that emits Result.loading() and then
 * the Result that call returns. Nothing reaches the remote source until a collector starts the
 * flow, and each new collection repeats the call. flowOn(Dispatchers.IO) runs the flow body, and
 * so the remote call, on the IO dispatcher, while the collector keeps its own context.
 */
package com.brimevik.smotrofon.data.repositories

import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.models.UserDiscipline
import com.brimevik.smotrofon.data.queries.AddUserDisciplineQuery
import com.brimevik.smotrofon.data.queries.EditUserDisciplineQuery
import com.brimevik.smotrofon.data.queries.GetUserDisciplineQuery
import com.brimevik.smotrofon.data.queries.RemoveUserDisciplineQuery
import com.brimevik.smotrofon.data.remote.GroupsRemoteDataSource
import com.brimevik.smotrofon.data.responses.AddUserDisciplineResponse
import com.brimevik.smotrofon.data.responses.EditUserDisciplineResponse
import com.brimevik.smotrofon.data.responses.GroupsAllListResponse
import com.brimevik.smotrofon.data.responses.RemoveResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GroupRepository @Inject constructor(
    private val remoteDataSource: GroupsRemoteDataSource
) {
    /**
     * The key goes to the remote source unchanged; if the call throws, the exception reaches the
     * collector after the loading value.
     */
    suspend fun getAllGroupsListData(key: String): Flow<Result<GroupsAllListResponse>> =
        flow<Result<GroupsAllListResponse>> {
            // Emitted first so a collector can show progress while the request is running.
            emit(Result.loading())

            emit(remoteDataSource.getAllGroupsListData(key))
        }.flowOn(Dispatchers.IO)

    /**
     * The add, edit, remove and fetch functions below follow the same pattern, passing each query
     * object to the matching remote method as is.
     */
    suspend fun addUserDisciplineData(query: AddUserDisciplineQuery): Flow<Result<AddUserDisciplineResponse>> =
        flow<Result<AddUserDisciplineResponse>> {
            emit(Result.loading())

            emit(remoteDataSource.addUserDisciplineData(query))
        }.flowOn(Dispatchers.IO)

    suspend fun editUserDisciplineData(query: EditUserDisciplineQuery): Flow<Result<EditUserDisciplineResponse>> =
        flow<Result<EditUserDisciplineResponse>> {
            emit(Result.loading())

            emit(remoteDataSource.editUserDisciplineData(query))
        }.flowOn(Dispatchers.IO)

    suspend fun removeUserDisciplineData(query: RemoveUserDisciplineQuery): Flow<Result<RemoveResponse>> =
        flow<Result<RemoveResponse>> {
            emit(Result.loading())

            emit(remoteDataSource.removeUserDisciplineData(query))
        }.flowOn(Dispatchers.IO)

    suspend fun getUserDisciplineData(query: GetUserDisciplineQuery): Flow<Result<UserDiscipline>> =
        flow<Result<UserDiscipline>> {
            emit(Result.loading())

            emit(remoteDataSource.getUserDisciplineData(query))
        }.flowOn(Dispatchers.IO)
}
