package app.ui.base;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Restores the stored system UI flags whenever the system clears them.
 */
public final class DecorVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final View decorView;
    public final int visibilityFlags;

    public DecorVisibilityListener(View decorView, int visibilityFlags) {
        this.decorView = decorView;
        this.visibilityFlags = visibilityFlags;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        View decorView = this.decorView;
        int visibilityFlags = this.visibilityFlags;

        // Throws if the stored view is null.
        Intrinsics.checkNotNullParameter(decorView, "$decorView");
        // Re-apply the flags once the navigation bar is shown again
        if ((visibility & 4) == 0){
            // Bit 4 is SYSTEM_UI_FLAG_FULLSCREEN; it is clear once the status bar reappears.
            decorView.setSystemUiVisibility(visibilityFlags);
        }

    }
}
