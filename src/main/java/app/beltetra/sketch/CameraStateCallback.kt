package app.beltetra.sketch

import android.view.View
import app.databinding.CameraBaseBinding
import com.mivemex.beltetra.R
import com.mivemex.beltetra.ui.sketch_camera.SketchCameraScreenActivity
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.controls.Flash

class CameraStateCallback(private val activity: SketchCameraScreenActivity) : CameraListener() {
    /**
     * resultReady records whether TORCH is among the supported flash modes; the flash button is
     * shown only then, with its icon matching the current flash setting.
     */
    override fun onCameraOpened(cameraOptions: CameraOptions) {
        activity.resultReady = cameraOptions.supportedFlash.contains(Flash.TORCH)
        if (activity.resultReady) {
            (activity.binding as CameraBaseBinding).flashButton.visibility = View.VISIBLE
            if ((activity.binding as CameraBaseBinding).cameraView.flash != Flash.TORCH) {
                (activity.binding as CameraBaseBinding).flashButton.setImageResource(R.drawable.flash_off)
            } else (activity.binding as CameraBaseBinding).flashButton.setImageResource(R.drawable.flash_on)
        } else {
            (activity.binding as CameraBaseBinding).flashButton.visibility = View.GONE
        }
    }

    /**
     * Other camera events are ignored.
     */
    override fun onCameraClosed() = Unit
    override fun onCameraError(cameraException: CameraException) = Unit
}
