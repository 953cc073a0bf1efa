/*
 * Answers a yes-or-no connectivity check by scanning every network the system reports.
 */
package app.ads.reward

import android.content.Context
import android.net.ConnectivityManager

object NetworkChecker {
    /**
     * Online when a Wi-Fi or mobile network is connected; other network types never count.
     */
    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        for (info in connectivityManager.allNetworkInfo) {
            // The first connected match ends the scan. For example, a disconnected Wi-Fi entry
            // followed by a connected mobile one returns true, and an empty list returns false.
            if ((info.typeName.equals("WIFI", ignoreCase = true) || info.typeName.equals("MOBILE", ignoreCase = true)) && info.isConnected) {
                return true
            }
        }
        return false
    }
}
