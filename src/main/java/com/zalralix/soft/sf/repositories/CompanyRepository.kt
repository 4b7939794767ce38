/*
 * Declares a Retrofit call that fetches the companies of one user, with the user id placed in the
 * path and no x-provider header.
 */
package com.zalralix.soft.sf.repositories

import com.zalralix.soft.sf.repositories.models.CompanyModel

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface CompanyRepository {

    @GET("thirdparty/companies/user/{userId}")
    @Headers("Authorization: ?")
    fun getByUser(@Path("userId") userId: String): Observable<List<CompanyModel>>

}
