/*
 * Adapts a Task success callback to a Kotlin Function1 by passing the task result straight to it.
 */
package app.main.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewSuccessListener implements OnSuccessListener {
    public final Function1 callback;

    public ReviewSuccessListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        // The result is handed over unchanged, and any value returned by invoke is dropped.
        callback.invoke(result);
    }
}
