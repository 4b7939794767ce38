/*
 * Declares a Retrofit call that posts an order registration body to thirdparty/orders, with the
 * caller's x-provider header and a fixed Authorization header.
 */
package com.zalralix.soft.sf.repositories

import com.zalralix.soft.sf.repositories.models.OrderRegisterRequest

import io.reactivex.Maybe

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface OrderRepository {

    @POST("thirdparty/orders")
    @Headers("Authorization: ?")
    fun registerOrder(@Header("x-provider") provider: String, @Body orderRequest: OrderRegisterRequest): Maybe<ResponseBody>

}
