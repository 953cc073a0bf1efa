/*
 * Adapts a Kotlin one-argument function to a Play services success listener. It hands the task's
 * result to the function unchanged and ignores the function's return value.
 */
package app.beltetra.review;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class FunctionSuccessListener implements OnSuccessListener {

    public final Function1 callback;

    public FunctionSuccessListener(Function1 callback) {
        this.callback = callback;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        callback.invoke(result);
    }
}
