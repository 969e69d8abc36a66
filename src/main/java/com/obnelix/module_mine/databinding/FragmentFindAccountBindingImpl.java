/*
 * Stores the views of a form layout in fields. mapBindings fills seven slots, the root at 0 and
 * six ids at 1 to 6, and the constructor casts each slot to its field type. The layout has no
 * includes, variables or observed fields, so the dirty flag only records whether a rebind is
 * pending, and executing clears it.
 */
package com.obnelix.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obnelix.module_mine.R;

public class FragmentFindAccountBindingImpl extends FragmentFindAccountBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot. The numbers must stay in step with the cast order below
        // and with the count of 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_forget, 1);
        sViewsWithIds.put(R.id.btn, 2);
        sViewsWithIds.put(R.id.et_accent, 3);
        sViewsWithIds.put(R.id.et_pwd, 4);
        sViewsWithIds.put(R.id.checkbox, 5);
        sViewsWithIds.put(R.id.img_accent_delete, 6);
    }

    public FragmentFindAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus six views; includes are null because there are none.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentFindAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so field changes are never handled.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (CheckBox) bindings[5]
            , (ImageView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit marks a full invalidation, the only reason this binding becomes dirty.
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
        // The layout has no variables, so any id is accepted and the value is ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * invalidateAll replaces this with 0x1 during construction.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
