/*
 * Each call reads the shared Remote Config instance, and a key with no fetched or default value
 * reads as false or 0.
 */
package app.core.ads.reward

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Reads fetched Remote Config values by key.
 */
object RemoteConfigHelper {
    @JvmStatic
    fun getBoolean(key: String): Boolean = FirebaseRemoteConfig.getInstance().getBoolean(key)

    @JvmStatic
    fun getLong(key: String): Long = FirebaseRemoteConfig.getInstance().getLong(key)
}
