/*
 * When a Task fails, prints the exception to standard output and then reports it to the
 * BitmapResultListener through onSaveFailed.
 */
package app.task.listeners;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class FailureListener implements OnFailureListener {
    public final BitmapResultListener listener;

    public FailureListener(BitmapResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onFailure(Exception e) {

        Intrinsics.checkNotNullParameter(listener, "$listener");
        // Throws before onSaveFailed if the exception is null.
        Intrinsics.checkNotNullParameter(e, "e");
        // The message is printed before the listener is told, so it appears even if onSaveFailed
        // throws.
        System.out.println("Image processing failed: " + e);
        listener.onSaveFailed(e);

    }
}
