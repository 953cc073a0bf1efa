/*
 * Turns a dialog cancel, such as a back press or a tap outside, into a call on the wrapped
 * ResultListener with a null result.
 */
package app.dialog.listeners;

import android.content.DialogInterface;

import app.drawing.core.ui.tools.dialog.callbacks.ResultListener;

import kotlin.jvm.internal.Intrinsics;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final ResultListener listener;

    public CancelListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCancel(DialogInterface dialogCancel) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        // The result passed is always null.
        listener.onResult(null);

    }
}
