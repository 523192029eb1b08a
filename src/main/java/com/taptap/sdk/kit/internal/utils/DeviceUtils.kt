/*
 * Reads the installed package's version code for the given context's package name.
 */
package com.taptap.sdk.kit.internal.utils

import android.content.Context

object DeviceUtils {

    fun getPackageVersionCode(context: Context) = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
}
