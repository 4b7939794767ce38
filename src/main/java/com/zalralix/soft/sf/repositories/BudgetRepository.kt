/*
 * Declares a Retrofit call that posts a budget registration body to thirdparty/budgets, with the
 * x-provider header given by the caller and a fixed Authorization header.
 */
package com.zalralix.soft.sf.repositories

import com.zalralix.soft.sf.repositories.models.BudgetRegisterRequest

import io.reactivex.Maybe

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface BudgetRepository {

    @POST("thirdparty/budgets")
    @Headers("Authorization: ?")
    fun registerBudget(@Header("x-provider") provider: String, @Body request: BudgetRegisterRequest): Maybe<ResponseBody>

}
