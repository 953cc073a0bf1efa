/*
 * A single-method callback that takes any result object, null included.
 */
package app.drawing.core.ui.tools.dialog.callbacks;

/**
 * Receives a dialog's result; a cancel or a button press reports null.
 */
public interface ResultListener {
    void onResult(Object result);
}
