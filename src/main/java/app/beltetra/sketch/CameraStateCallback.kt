package app.beltetra.sketch

import android.view.View
import com.mivemex.beltetra.R
import com.mivemex.beltetra.ui.sketch_camera.SketchCameraScreenActivity
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.controls.Flash

class CameraStateCallback(private val activity: SketchCameraScreenActivity) : CameraListener() {
    /**
     * torchSupported records whether TORCH is among the supported flash modes; the flash button is
     * shown only then, with its icon matching the current flash setting.
     */
    override fun onCameraOpened(cameraOptions: CameraOptions) {
        activity.torchSupported = cameraOptions.supportedFlash.contains(Flash.TORCH)
        if (activity.torchSupported) {
            activity.binding.flashButton.visibility = View.VISIBLE
            if (activity.binding.cameraView.flash != Flash.TORCH) {
                activity.binding.flashButton.setImageResource(R.drawable.flash_off)
            } else activity.binding.flashButton.setImageResource(R.drawable.flash_on)
        } else {
            activity.binding.flashButton.visibility = View.GONE
        }
    }

    /**
     * Other camera events are ignored.
     */
    override fun onCameraClosed() = Unit
    override fun onCameraError(cameraException: CameraException) = Unit
}
