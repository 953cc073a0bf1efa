/*
 * Sends the sketch camera screen back home, both when the user closes the interstitial and when
 * the ad flow moves on to its next action.
 */
package app.beltetra.sketch

import com.welvora.ads.callback.InterCallback
import com.mivemex.beltetra.ui.sketch_camera.SketchCameraScreenActivity

class SketchAdCallback(val activity: SketchCameraScreenActivity) : InterCallback() {
    override fun onAdClosedByUser() {
        super.onAdClosedByUser()
        activity.returnToHome()
    }

    override fun onNextAction() {
        activity.returnToHome()
    }
}
