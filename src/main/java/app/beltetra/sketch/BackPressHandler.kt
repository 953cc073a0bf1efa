/*
 * Handles the back button on the sketch camera screen: logs a click event and calls onBackPressed,
 * ignoring taps that come too soon after the last accepted one.
 */
package app.beltetra.sketch

import android.os.SystemClock
import android.view.View
import com.mivemex.beltetra.ui.sketch_camera.SketchCameraScreenActivity
import shared.util.ActivityHelper

class BackPressHandler(private val activity: SketchCameraScreenActivity, private val view: View) :
    () -> Unit {

    override fun invoke() {
        activity.run {
            // Ignore repeated back clicks within one second
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                return
            }
            ActivityHelper.logEvent(activity,"ar_drawing_back_click");

            // Only accepted clicks update the timestamp. Example: a click accepted at 5000 ms
            // means a click at 5800 is dropped, while one at 6000 passes, since 1000 is not below
            // 1000.
            lastClickTime = SystemClock.elapsedRealtime()

            onBackPressed()
        }
    }

}
