package app.databinding;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivemex.beltetra.R;
import com.mivemex.beltetra.data.model.TestModel;

public class TestItemBindingImpl  extends TestItemBinding{

    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public TestItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Count 2 covers indices 0 and 1; no id map is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // Receives the views looked up once, so they can be handed to the superclass constructor.
    private TestItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 set here makes the first executeBindings() update the text even before any
            // model is set.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A flag set by setVariable() after this
        // is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        TestModel model = this.model;

        String modelName = null;

        // Mask 3 covers bit 1 from setVariable() and bit 2 from the constructor. For example, right
        // after construction 2 & 3 = 2, so the text is refreshed.
        long pojoDirtyFlag = dirtyFlags & 3;
        if (pojoDirtyFlag != 0) {
            // A null model leaves modelName null, which clears a non-empty text and skips an empty
            // one.
            if (model != null) {
                modelName = model.getName();
            }
        }
        if (pojoDirtyFlag != 0) {
            TextView messageView = this.messageView;
            CharSequence oldText = messageView.getText();
            // The text is only set when it differs from what the view already shows.
            if (modelName != oldText && (modelName != null || oldText.length() != 0)) {
                if ((Object) modelName instanceof Spanned) {
                    if (modelName.equals(oldText)) {
                        return;
                    }
                } else {
                    // Equal text held in another String instance is compared char by char and not
                    // set again.
                    boolean changed = false;
                    if ((modelName == null) != (oldText == null)) {
                        changed = true;
                    } else if (modelName != null) {
                        int length = modelName.length();
                        if (length != oldText.length()) {
                            changed = true;
                        } else {
                            for (int index = 0; index < length; index++) {
                                if (modelName.charAt(index) != oldText.charAt(index)) {
                                    changed = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (!changed) {
                        return;
                    }
                }
                messageView.setText(modelName);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted. Other ids return false and leave the model and flags unchanged.
        if (1 == variableId) {
            this.model = (TestModel) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            synchronized (this) {
            }
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
