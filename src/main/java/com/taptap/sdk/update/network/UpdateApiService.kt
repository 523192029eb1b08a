/*
 * Declares the Retrofit endpoint for the force-update check, sending the app identifier and
 * version code as query parameters and decoding a ForceUpdateResult.
 */
package com.taptap.sdk.update.network

import com.taptap.sdk.base.network.annotation.Module
import retrofit2.http.GET
import retrofit2.http.Query
import com.taptap.sdk.update.bean.ForceUpdateResult

@Module(name = "TapUpdate", version = "4.9.4")
internal interface UpdateApiService {

    @GET("/app/v1/get-latest")
    suspend fun checkForceUpdate(@Query("identifier") identifier: String, @Query("app_version_code") versionCode: Int): ForceUpdateResult
}
