package app.click

import android.os.SystemClock
import android.view.View

/**
 * Runs onViewClick for a click unless it comes too soon after the previous one.
 */
abstract class DebouncedClickListener : View.OnClickListener {

    private var currentClickTime: Long = 0
    private var lastClickTime: Long = 0

    abstract val onViewClick: (View) -> Unit

    override fun onClick(view: View) {
        currentClickTime = SystemClock.elapsedRealtime()
        // A click within 800 ms of the previous one is dropped. Taps at 0 and 500 ms fire once.
        if (currentClickTime - lastClickTime > 800)
            onViewClick(view)
        // This is updated even for dropped clicks, so taps kept under 800 ms apart are all
        // suppressed.
        lastClickTime = currentClickTime
    }
}
