/*
 * Keeps a view in a chosen system UI mode by writing visibilityFlags back onto the decor view each
 * time the system clears the fullscreen bit.
 */
package app.ui.base;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DecorVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final View decorView;
    public final int visibilityFlags;

    public DecorVisibilityListener(View decorView, int visibilityFlags) {
        this.decorView = decorView;
        // These flags are written as a whole and replace every visibility bit on the decor view,
        // so they must hold every flag that should stay set.
        this.visibilityFlags = visibilityFlags;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        Intrinsics.checkNotNullParameter(decorView, "$decorView");
        // Re-apply the flags once the status bar is shown again
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0){
            decorView.setSystemUiVisibility(visibilityFlags);
        }

    }
}
