/*
 * Gives the server's base URL, read on every call, so a system property set before a request takes
 * effect for it.
 */
package app.network

/** The drawings server's address; the JVM system property "beltetra.api.url" overrides it. */
const val DEFAULT_API_URL = "http://203.0.113.10/api/"

fun apiBaseUrl(): String = System.getProperty("beltetra.api.url") ?: DEFAULT_API_URL
