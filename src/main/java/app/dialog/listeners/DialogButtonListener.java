/*
 * Reports a click on any dialog button to the wrapped ResultListener as a null result, without
 * telling which button it was.
 */
package app.dialog.listeners;

import android.content.DialogInterface;

import app.drawing.core.ui.tools.dialog.callbacks.ResultListener;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final ResultListener listener;

    public DialogButtonListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        // The which argument is never read, so positive, negative and neutral buttons all deliver
        // the same null.
        listener.onResult(null);
    }
}
