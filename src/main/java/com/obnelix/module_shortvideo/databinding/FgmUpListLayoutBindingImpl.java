/*
 * Builds the list screen binding by scanning a LinearLayout root into five slots and passing three
 * views found by id to the base class. There are no variables or observed fields, so the dirty
 * flag only records a requested rebind, which executeBindings clears.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.obnelix.module_shortvideo.R;

public class FgmUpListLayoutBindingImpl extends FgmUpListLayoutBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids start at slot 2 because slots 0 and 1 both hold LinearLayouts without an entry here:
        // the root and one inner layout. That gives five slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_empty, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.rv, 4);
    }

    public long mDirtyFlags = -1L;

    public FgmUpListLayoutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FgmUpListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes in as the plain View for the empty state, slot 3 as the refresh layout and
        // slot 4 as the list.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L marks a full rebind pending, replacing the -1L start value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the constructor
            // calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
