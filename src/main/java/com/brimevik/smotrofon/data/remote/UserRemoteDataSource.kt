/*
 * Wraps the account calls of UserService: login, registration, profile fetch, the users list
 * header, subscribing, and updates to the password, names and avatar. Each method builds the
 * service from the injected Retrofit and hands a request lambda with a fallback error message to
 * the inherited getResponse, which yields the Result the repositories emit. Registration and
 * avatar upload send multipart bodies: text fields become request bodies and the picture is
 * streamed from a file path.
 */
package com.brimevik.smotrofon.data.remote

import com.brimevik.smotrofon.data.formstate.LoginFormState
import com.brimevik.smotrofon.data.models.Result
import com.brimevik.smotrofon.data.models.User
import com.brimevik.smotrofon.data.models.UserLogin
import com.brimevik.smotrofon.data.queries.RegistrationUserQuery
import com.brimevik.smotrofon.data.queries.UpdateUserPasswordQuery
import com.brimevik.smotrofon.data.queries.UpdateUsernamesQuery
import com.brimevik.smotrofon.data.queries.UploadUserImageQuery
import com.brimevik.smotrofon.data.responses.SubscribeUserResponse
import com.brimevik.smotrofon.data.responses.UpdateUserPasswordResponse
import com.brimevik.smotrofon.data.responses.UpdateUsernamesResponse
import com.brimevik.smotrofon.data.responses.UploadUserImageResponse
import com.brimevik.smotrofon.data.responses.UsersListHeaderResponse
import com.brimevik.smotrofon.network.services.UserService
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit

class UserRemoteDataSource @Inject constructor(
    private val retrofit: Retrofit
) : RemoteDataSource(retrofit) {

    /**
     * Sends the login form's username and password as they are; nothing is checked here before the
     * call.
     */
    suspend fun loginUser(query: LoginFormState): Result<UserLogin> {
        val service = retrofit.create(UserService::class.java)
        return getResponse(
            request = { service.loginUser(query.username, query.password) },
            defaultErrorMessage = "Error fetching user login")
    }

    /**
     * The avatar is sent only when query.image names a picked file.
     */
    suspend fun registrationUser(query: RegistrationUserQuery): Result<UserLogin> {
        val service = retrofit.create(UserService::class.java)
        val image = if (query.image != "") {
            // The file is not read here; asRequestBody streams it when the request is written, so
            // a missing or unreadable file fails inside the request lambda rather than at this
            // line.
            val file = File(query.image)
            MultipartBody.Part.createFormData(
                "image", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        } else null
        return getResponse(
            request = { service.registrationUser(
                firstname = query.firstname.toRequestBody(),
                lastname = query.lastname.toRequestBody(),
                email = query.email.toRequestBody(),
                password = query.password.toRequestBody(),
                about = query.about.toRequestBody(),
                interests = query.interests.toRequestBody(),
                youtube = query.youtube.toRequestBody(),
                image = image
            ) },
            defaultErrorMessage = "Error fetching user registration")
    }

    suspend fun getCurrentUserData(key: String): Result<User> {
        val service = retrofit.create(UserService::class.java)
        return getResponse(
            request = { service.getCurrentUserData(key) },
            defaultErrorMessage = "Error fetching user data")
    }

    suspend fun getUsersListHeader(): Result<UsersListHeaderResponse> {
        val service = retrofit.create(UserService::class.java)
        return getResponse(
            request = { service.getUsersListHeader() },
            defaultErrorMessage = "Error fetching users list")
    }

    suspend fun subscribeUser(key: String, userId: Int): Result<SubscribeUserResponse> {
        val service = retrofit.create(UserService::class.java)
        return getResponse(
            request = { service.subscribeUser(key, userId) },
            defaultErrorMessage = "Error subscribing user")
    }

    suspend fun updateUserPassword(query: UpdateUserPasswordQuery): Result<UpdateUserPasswordResponse> {
        val service = retrofit.create(UserService::class.java)
        return getResponse(
            request = { service.updateUserPassword(query.key, query.password) },
            defaultErrorMessage = "Error updating user password")
    }

    suspend fun updateUsernames(query: UpdateUsernamesQuery): Result<UpdateUsernamesResponse> {
        val service = retrofit.create(UserService::class.java)
        return getResponse(
            request = { service.updateUsernames(
                key = query.key,
                firstName = query.firstName,
                lastName = query.lastName,
                about = query.about,
                interests = query.interests,
                youtube = query.youtube
            ) },
            defaultErrorMessage = "Error updating user names")
    }

    suspend fun uploadUserImage(query: UploadUserImageQuery): Result<UploadUserImageResponse> {
        val service = retrofit.create(UserService::class.java)
        // Unlike registration, this always builds the image part, so query.image must name a
        // readable file; the key travels as its own text part alongside it.
        val file = File(query.image)
        val image = MultipartBody.Part.createFormData(
            "image", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        return getResponse(
            request = { service.uploadUserImage(query.key.toRequestBody(), image) },
            defaultErrorMessage = "Error uploading user image")
    }
}
