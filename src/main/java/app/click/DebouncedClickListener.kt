package app.click

import android.os.SystemClock
import android.view.View
import app.ads.reward.view.ClickableViewHolder

/**
 * Subclasses must also implement ClickableViewHolder, or the cast in onClick throws
 * ClassCastException.
 */
abstract class DebouncedClickListener : View.OnClickListener {

    private var currentClickTime: Long = 0
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        currentClickTime = SystemClock.elapsedRealtime()
        // A click within 800 ms of the previous one is dropped. Taps at 0 and 500 ms fire once.
        if (currentClickTime - lastClickTime > 800)
            (this as ClickableViewHolder).onViewClick(view)
        // This is updated even for dropped clicks, so taps kept under 800 ms apart are all
        // suppressed.
        lastClickTime = currentClickTime
    }
}
