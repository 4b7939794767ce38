/*
 * Declares Retrofit calls for items. getAll fetches the item list for a provider, and
 * sendPriceList posts with no body to the path of one customer code, reporting only completion or
 * error.
 */
package com.zalralix.soft.sf.repositories

import com.zalralix.soft.sf.repositories.models.ProductModel

import io.reactivex.Completable
import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface ProductRepository {

    @GET("thirdparty/items")
    @Headers("Authorization: ?")
    fun getAll(@Header("x-provider") provider: String): Observable<List<ProductModel>>

    @POST("thirdparty/items/pricelist/{customer}")
    @Headers("Authorization: ?")
    fun sendPriceList(@Header("x-provider") provider: String, @Path("customer") code: String): Completable

}
