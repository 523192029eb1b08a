/*
 * Checks that a forced-update check against a local server reports a result whose three links
 * share one session id.
 */
package com.taptap.sdk.update.network

import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.update.bean.ForceUpdateResult
import io.mockk.every
import io.mockk.mockk
import io.mockk.verify
import kotlinx.coroutines.runBlocking
import org.junit.Test

class UpdateRepositoryTest {

    @Test
    fun tagsLinksWithOneSessionId() = runBlocking {
        // The relaxed mock gives default answers to calls that are not stubbed; only packageName
        // is fixed.
        TapTapKit.context = mockk<android.content.Context>(relaxed = true) { every { packageName } returns "com.example.game" }
        val callback = mockk<TapTapCallback<ForceUpdateResult>>(relaxed = true)
        checkForceUpdate("http://localhost:3000/", callback)
        // The backreference \1 requires the 36-character value after sess_id to appear again as
        // utm_sid and as sid; 36 is the length of a UUID string.
        verify { callback.onSuccess(match { "${it.updateUri} ${it.updateUrl} ${it.download.url}".matches(Regex(".+\\?sess_id=(.{36}) .+\\?utm_sid=\\1 .+\\?sid=\\1")) }) }
    }
}
