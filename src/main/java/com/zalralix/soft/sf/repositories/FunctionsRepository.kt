/*
 * Fetches a catalog for the given path query, and the leading slash resolves against the host root
 * rather than the base URL's path.
 */
package com.zalralix.soft.sf.repositories

import com.zalralix.soft.sf.repositories.models.ItemCatalog

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface FunctionsRepository {

    @GET("/listCatalog")
    fun listCatalog(@Query("path") path: String): Single<ItemCatalog>

}
