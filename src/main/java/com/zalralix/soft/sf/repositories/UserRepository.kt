/*
 * Declares a Retrofit call that fetches one user's profile by id, with the id placed in the path.
 */
package com.zalralix.soft.sf.repositories

import com.zalralix.soft.sf.repositories.models.UserModel

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface UserRepository {

    @GET("thirdparty/users/{userId}")
    @Headers("Authorization: ?")
    fun getUserProfile(@Path("userId") userId: String): Single<UserModel>

}
