/*
 * Checks whether the host app must update: the top-level checkForceUpdate builds a Gson Retrofit
 * service for a base URL, and UpdateRepository sends the app's package name and version code,
 * retries, rewrites the returned links and reports through a TapTapCallback.
 */
package com.taptap.sdk.update.network

import com.taptap.sdk.common.network.retry.RetryStrategy
import com.taptap.sdk.common.network.retry.RetryUtils
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.kit.internal.utils.DeviceUtils
import com.taptap.sdk.update.bean.ForceUpdateResult
import com.taptap.sdk.update.extension.appendSessionPlaceholder
import kotlinx.coroutines.CancellationException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class UpdateRepository(private val apiService: UpdateApiService) {

    suspend fun checkForceUpdate(callback: TapTapCallback<ForceUpdateResult>) {
        val packageName = TapTapKit.context.packageName
        val versionCode = DeviceUtils.getPackageVersionCode(TapTapKit.context)

        try {
            // Preprocessing runs inside the retried block, so the value passed on is always the
            // rewritten result.
            RetryUtils.retry(RetryStrategy.Fixed()) {
                val result = apiService.checkForceUpdate(packageName, versionCode)
                preprocessResult(result)
                result
            }
        } catch (error: Throwable) {
            // Cancellation is rethrown so the coroutine stops normally instead of being reported
            // as a failure.
            if (error is CancellationException) throw error
            // Any other throwable left after retrying becomes a TapTapException, with a default text
            // when its message is null.
            callback.onFail(TapTapException(error.message ?: "获取强更配置失败"))
            // Returning null skips the onSuccess call below after a failure.
            null
        }?.let(callback::onSuccess)
    }

    private fun preprocessResult(result: ForceUpdateResult) {
        result.updateUri = result.updateUri.appendSessionPlaceholder("sess_id")
        result.updateUrl = result.updateUrl.appendSessionPlaceholder("utm_sid")
        result.download.url = result.download.url.appendSessionPlaceholder("sid")
        // Runs after the three links are rewritten, each with its own placeholder key.
        result.updateSessionId()
    }
}

/**
 * Builds a new Retrofit client on every call.
 */
suspend fun checkForceUpdate(baseUrl: String, callback: TapTapCallback<ForceUpdateResult>) = UpdateRepository(Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build().create(UpdateApiService::class.java)).checkForceUpdate(callback)
