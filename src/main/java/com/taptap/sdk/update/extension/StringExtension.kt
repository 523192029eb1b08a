package com.taptap.sdk.update.extension

const val SESSION_PLACEHOLDER = "{session_id}"

fun String.appendSessionPlaceholder(key: String) = "$this${if ('?' in this) '&' else '?'}$key=$SESSION_PLACEHOLDER"
