/*
 * A no-argument callback that runs on every dialog dismissal.
 */
package app.drawing.core.ui.tools.dialog.callbacks;

/**
 * Told each time a dialog is dismissed.
 */
public interface DismissCallback {
    void onDismiss();
}
