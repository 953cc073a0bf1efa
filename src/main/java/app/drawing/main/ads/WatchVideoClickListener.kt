/*
 * A click listener that dismisses its dialog before it runs the given action, so the action starts
 * with the dialog already gone.
 */
package app.drawing.main.ads

import android.app.Dialog
import android.view.View

/**
 * "Watch video" on the reward dialog: closes the dialog, then runs the action.
 */
class WatchVideoClickListener(private val action: () -> Unit, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        action()
    }
}
