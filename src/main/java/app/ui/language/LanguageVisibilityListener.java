/*
 * Writes the stored system UI flags back onto the decor view each time the fullscreen bit is
 * cleared; the logic is the same as DecorVisibilityListener.
 */
package app.ui.language;

import android.view.View;

import com.mivemex.beltetra.ui.language.LanguageScreenActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final View decorView;
    public final int visibilityFlags;

    public LanguageVisibilityListener(View decorView, int visibilityFlags) {
        this.decorView = decorView;
        // The flags replace all visibility bits at once, so they must include every flag to keep,
        // not only fullscreen.
        this.visibilityFlags = visibilityFlags;
    }


    @Override
    public final void onSystemUiVisibilityChange ( int visibility){
        Intrinsics.checkNotNullParameter(decorView, "$decorView");
        // Re-apply the flags once the status bar is shown again
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0){
            decorView.setSystemUiVisibility(visibilityFlags);
        }

    }
}
