/*
 * Forwards a dialog dismiss to an optional DismissCallback, which is called with no arguments.
 */
package app.dialog.listeners;

import android.content.DialogInterface;

import app.drawing.core.ui.tools.dialog.callbacks.DismissCallback;

public final class DismissListener   implements DialogInterface.OnDismissListener {
    public final DismissCallback listener;

    public DismissListener(DismissCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // A null callback is allowed, and the dismiss is then ignored.
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
