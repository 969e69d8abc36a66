/*
 * Binds the toolbar layout, which has no variables: construction collects its views into seven
 * slots, and the only state is mDirtyFlags, which invalidateAll sets and executeBindings clears.
 * hasPendingBindings reads the same flags under the same lock.
 */
package com.obnelix.lib_resource.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obnelix.lib_resource.R;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // View id to bindings slot; slot 0 is the root, so the array needs 7 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_right, 3);
        sViewsWithIds.put(R.id.img_right, 4);
        sViewsWithIds.put(R.id.status_bar, 5);
        sViewsWithIds.put(R.id.tv_toolbar_name, 6);
    }

    public LayoutToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (View) bindings[5]
            , (TextView) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, after the layout tag was cleared above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to set; every id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, running the bindings just marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set so the binding counts as pending; the constructor's invalidateAll
     * narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
