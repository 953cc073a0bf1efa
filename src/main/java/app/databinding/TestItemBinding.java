/*
 * Abstract list-item binding that keeps one message TextView and a model that TestItemBindingImpl
 * reads when it refreshes that text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mivemex.beltetra.data.model.TestModel;

public abstract class TestItemBinding extends ViewDataBinding {

    /**
     * The message argument becomes messageView. The model starts as null until a variable is set.
     */
    public TestItemBinding(Object bindingComponent, View root, int localFieldCount, TextView message) {
        super(bindingComponent, root, localFieldCount);
        this.messageView = message;
    }
    public final TextView messageView;
    /**
     * Plain mutable field. TestItemBindingImpl.setVariable sets it and marks bit 1 dirty.
     */
    public TestModel model;

}
