package com.obnelix.lib_common

import java.net.HttpURLConnection
import java.net.URL

/**
 * Blocking GETs for plain text from outside the API; call off the main thread. Failures give an
 * empty result.
 */
object UrlFetcher {
    fun fetchText(url: String, timeoutMillis: Int): String {
        return try {
            val conn = URL(HostRedirect.rewrite(url)).openConnection() as HttpURLConnection
            conn.connectTimeout = timeoutMillis
            conn.readTimeout = timeoutMillis
            try {
                if (conn.responseCode / 100 != 2) "" else conn.inputStream.bufferedReader().use { it.readText() }
            } finally {
                conn.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /** The body's non-blank lines, trimmed. */
    fun fetchLines(url: String, timeoutMillis: Int): ArrayList<String> {
        return fetchText(url, timeoutMillis).lines().map { it.trim() }.filterTo(ArrayList()) { it.isNotEmpty() }
    }
}
