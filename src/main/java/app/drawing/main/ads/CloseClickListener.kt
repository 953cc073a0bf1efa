/*
 * A click listener that dismisses the given dialog and does nothing else.
 */
package app.drawing.main.ads

import android.app.Dialog
import android.view.View

/**
 * The reward dialog's close icon: only closes the dialog.
 */
class CloseClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
