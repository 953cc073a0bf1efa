/*
 * Passes the binding component, root and observed-field count straight to ViewDataBinding and adds
 * no fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBaseBinding extends ViewDataBinding {

    // The splash layout has no view besides its root.
    public LoadingBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
