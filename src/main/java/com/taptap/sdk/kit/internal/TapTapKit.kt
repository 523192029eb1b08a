/*
 * Holds one process-wide Context that must be assigned before it is read, or the lateinit read
 * throws.
 */
package com.taptap.sdk.kit.internal

import android.content.Context

object TapTapKit {

    lateinit var context: Context
}
