/*
 * Gives the account screens flow versions of every UserRemoteDataSource call: login, registration,
 * current-user fetch, users list header, subscribe, and password, name and avatar updates. Each
 * method returns a cold flow that, on each collection, emits a loading Result, then calls the data
 * source on Dispatchers.IO and emits its Result. Because the work waits for collection, calling a
 * method alone sends nothing. Collecting the same flow again repeats the request, which matters
 * for registration, subscribing and uploads.
 */
package com.brimevik.smotrofon.data.repositories

import com.brimevik.smotrofon.data.formstate.LoginFormState
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.models.User
import com.brimevik.smotrofon.data.models.UserLogin
import com.brimevik.smotrofon.data.queries.RegistrationUserQuery
import com.brimevik.smotrofon.data.queries.UpdateUserPasswordQuery
import com.brimevik.smotrofon.data.queries.UpdateUsernamesQuery
import com.brimevik.smotrofon.data.queries.UploadUserImageQuery
import com.brimevik.smotrofon.data.remote.UserRemoteDataSource
import com.brimevik.smotrofon.data.responses.SubscribeUserResponse
import com.brimevik.smotrofon.data.responses.UpdateUserPasswordResponse
import com.brimevik.smotrofon.data.responses.UpdateUsernamesResponse
import com.brimevik.smotrofon.data.responses.UploadUserImageResponse
import com.brimevik.smotrofon.data.responses.UsersListHeaderResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UserRepository @Inject constructor(
    private val remoteDataSource: UserRemoteDataSource
) {
    suspend fun loginUser(query: LoginFormState): Flow<Result<UserLogin>> =
        flow<Result<UserLogin>> {
            emit(Result.loading())
            // The login form goes to the data source unchanged; this layer adds only the loading
            // step and the dispatcher switch.
            emit(remoteDataSource.loginUser(query))
        }.flowOn(Dispatchers.IO)

    suspend fun registrationUser(query: RegistrationUserQuery): Flow<Result<UserLogin>> =
        flow<Result<UserLogin>> {
            emit(Result.loading())
            // Registration builds its multipart parts inside the data source call, so that work
            // also runs on Dispatchers.IO.
            emit(remoteDataSource.registrationUser(query))
        }.flowOn(Dispatchers.IO)

    suspend fun getCurrentUserData(key: String): Flow<Result<User>> =
        flow<Result<User>> {
            emit(Result.loading())
            emit(remoteDataSource.getCurrentUserData(key))
        }.flowOn(Dispatchers.IO)

    suspend fun getUsersListHeader(): Flow<Result<UsersListHeaderResponse>> =
        flow<Result<UsersListHeaderResponse>> {
            emit(Result.loading())
            emit(remoteDataSource.getUsersListHeader())
        }.flowOn(Dispatchers.IO)

    suspend fun subscribeUser(key: String, userId: Int): Flow<Result<SubscribeUserResponse>> =
        flow<Result<SubscribeUserResponse>> {
            emit(Result.loading())
            // A second collection of this flow sends the subscribe request again.
            emit(remoteDataSource.subscribeUser(key, userId))
        }.flowOn(Dispatchers.IO)

    suspend fun updateUserPassword(query: UpdateUserPasswordQuery): Flow<Result<UpdateUserPasswordResponse>> =
        flow<Result<UpdateUserPasswordResponse>> {
            emit(Result.loading())
            emit(remoteDataSource.updateUserPassword(query))
        }.flowOn(Dispatchers.IO)

    suspend fun updateUsernames(query: UpdateUsernamesQuery): Flow<Result<UpdateUsernamesResponse>> =
        flow<Result<UpdateUsernamesResponse>> {
            emit(Result.loading())
            emit(remoteDataSource.updateUsernames(query))
        }.flowOn(Dispatchers.IO)

    suspend fun uploadUserImage(query: UploadUserImageQuery): Flow<Result<UploadUserImageResponse>> =
        flow<Result<UploadUserImageResponse>> {
            emit(Result.loading())
            emit(remoteDataSource.uploadUserImage(query))
        }.flowOn(Dispatchers.IO)
}
