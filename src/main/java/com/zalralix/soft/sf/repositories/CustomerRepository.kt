/*
 * Declares a Retrofit call that fetches all customers for the x-provider given by the caller,
 * delivered as a Single list.
 */
package com.zalralix.soft.sf.repositories

import com.zalralix.soft.sf.repositories.models.CustomerModel

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

interface CustomerRepository {

    @GET("thirdparty/customers/user")
    @Headers("Authorization: ?")
    fun getAll(@Header("x-provider") provider: String): Single<List<CustomerModel>>

}
