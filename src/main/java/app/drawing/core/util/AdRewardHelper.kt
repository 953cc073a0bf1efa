/*
 * Decides whether enough time has passed to offer a reward, using a stored remote delay and the
 * app's recorded start time.
 */
package app.drawing.core.util

import android.content.Context
import com.mivemex.beltetra.ArSteachApplication

object AdRewardHelper {
    /**
     * True once the remote "interstitial_from_start" seconds have passed since the splash started.
     */
    @JvmStatic
    fun isRewardAvailable(context: Context): Boolean {
        // A delay that was never stored reads as 0, so the reward is available at once.
        val fromStart = context.getSharedPreferences("remote_fill", Context.MODE_PRIVATE).getLong("interstitial_from_start", 0)
        // The stored value is in seconds: with 30 stored, this turns true 30000 ms after
        // lastStartTime.
        return System.currentTimeMillis() - ArSteachApplication.lastStartTime >= fromStart * 1000
    }
}
