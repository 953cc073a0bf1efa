/*
 * Passes a Task's success result unchanged to a Kotlin Function1, with the same body as
 * ReviewSuccessListener.
 */
package app.task.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessListener  implements OnSuccessListener {
    public final Function1 callback;

    public SuccessListener (Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(final Object result) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        // Any value returned by invoke is discarded.
        callback.invoke(result);
    }
}
