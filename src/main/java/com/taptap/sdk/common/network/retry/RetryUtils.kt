/*
 * Runs a suspending block up to a strategy's attempt count, pausing between failed attempts and
 * letting the exception from the last attempt reach the caller.
 */
package com.taptap.sdk.common.network.retry

import kotlinx.coroutines.delay

sealed class RetryStrategy(val times: Int, val delayMillis: Long) {

    class Fixed : RetryStrategy(3, 1000)
}

object RetryUtils {

    suspend fun <T> retry(strategy: RetryStrategy, block: suspend () -> T): T {
        // With Fixed, two failures are caught, each followed by a 1000 ms pause, and then a third
        // attempt runs uncaught.
        repeat(strategy.times - 1) {
            runCatching { return block() }
            delay(strategy.delayMillis)
        }
        return block()
    }
}
