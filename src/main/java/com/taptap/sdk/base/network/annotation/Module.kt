/*
 * Annotation that tags an element with a required module name and version string.
 */
package com.taptap.sdk.base.network.annotation

annotation class Module(val name: String, val version: String)
