/*
 * Declares a Retrofit call that fetches the customers' balances as a list, sending the caller's
 * provider in the x-provider header and a fixed Authorization header.
 */
package com.zalralix.soft.sf.repositories

import com.zalralix.soft.sf.repositories.models.CustomerBalanceModel

import io.reactivex.Maybe

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

interface CustomerBalanceRepository {

    @GET("thirdparty/customers/balance")
    @Headers("Authorization: ?")
    fun getCustomersBalance(@Header("x-provider") provider: String): Maybe<List<CustomerBalanceModel>>

}
