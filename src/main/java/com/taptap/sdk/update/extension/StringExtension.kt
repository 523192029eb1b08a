/*
 * Adds key={session_id} after '&' if the string already has '?', else after '?', so "a?x=1"
 * becomes "a?x=1&k={session_id}".
 */
package com.taptap.sdk.update.extension

fun String.appendSessionPlaceholder(key: String) = "$this${if ('?' in this) '&' else '?'}$key={session_id}"
