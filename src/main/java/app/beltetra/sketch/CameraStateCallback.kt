package app.beltetra.sketch

import android.view.View
import app.databinding.CameraBaseBinding
import com.mivemex.beltetra.R
import com.mivemex.beltetra.ui.sketch_camera.SketchCameraScreenActivity
import java.util.Collections

class CameraStateCallback(private val activity: SketchCameraScreenActivity) : g.o.a.b() {
    /**
     * resultReady records whether TORCH is among the supported flash modes; the flash button is
     * shown only then, with its icon matching the current flash setting.
     */
    override fun c(cameraOptions: g.o.a.d_2) {
        activity.resultReady = Collections.unmodifiableSet(cameraOptions.c).contains(g.o.a.m.f_2.TORCH)
        if (activity.resultReady) {
            (activity.binding as CameraBaseBinding).flashButton.visibility = View.VISIBLE
            if ((activity.binding as CameraBaseBinding).cameraView.flash != g.o.a.m.f_2.TORCH) {
                (activity.binding as CameraBaseBinding).flashButton.setImageResource(R.drawable.flash_off)
            } else (activity.binding as CameraBaseBinding).flashButton.setImageResource(R.drawable.flash_on)
        } else {
            (activity.binding as CameraBaseBinding).flashButton.visibility = View.GONE
        }
    }

    /**
     * Other camera events are ignored.
     */
    override fun a() = Unit
    override fun b(cameraException: g.o.a.a) = Unit
}
