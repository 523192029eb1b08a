/*
 * Holds three update links and replaces the {session_id} placeholder in each with one shared
 * random UUID.
 */
package com.taptap.sdk.update.bean

import java.util.UUID

class ForceUpdateResult(var updateUri: String, var updateUrl: String, val download: Download) {

    class Download(var url: String)

    /**
     * One UUID is made per call, so all three links get the same 36-character id; links without
     * the placeholder stay unchanged.
     */
    fun updateSessionId() = "${UUID.randomUUID()}".let { id -> listOf(::updateUri, ::updateUrl, download::url).forEach { it.set(it.get().replace("{session_id}", id)) } }
}
