/*
 * Declares the authentication calls. login and refreshSession take the Authorization header from
 * the caller and send the credentials or the refresh token as query parameters. refreshSession
 * wraps its result in Response, so the caller can read the HTTP status itself, and forgotPassword
 * only reports completion or error.
 */
package com.zalralix.soft.sf.repositories

import com.zalralix.soft.sf.repositories.models.SessionResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface SessionRepository {

    @POST("security/authorize?platform=Android&grant_type=password")
    fun login(@Header("Authorization") authorization: String, @Query("username") username: String, @Query("password") password: String): Single<SessionResponse>

    @GET("users/forgot-password")
    fun forgotPassword(@Query("email") email: String): Completable

    @POST("security/authorize?grant_type=refresh_token")
    fun refreshSession(@Header("Authorization") authorization: String, @Query("refresh_token") refreshToken: String): Single<Response<SessionResponse>>
}
