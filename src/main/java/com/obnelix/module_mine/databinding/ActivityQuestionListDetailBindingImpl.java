/*
 * Binds the question-list-detail screen's views to fields and keeps its included toolbar binding
 * in step with it. The constructor lets the data-binding library walk the inflated tree into a
 * five-slot array, hands the typed views to the parent class, registers the toolbar as a contained
 * binding and marks everything dirty. Dirty state lives in one bit mask guarded by the instance
 * lock: bit 0x1 for a toolbar change, bit 0x2 for a full invalidate. executeBindings clears the
 * mask and forwards to the toolbar, since this layout binds no expressions of its own.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityQuestionListDetailBindingImpl extends ActivityQuestionListDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count 5 is the array size: slot 0 is the root, slot 1 the included toolbar, and
        // slots 2 to 4 the views with ids listed below, so adding a view needs a bigger count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.obnelix.lib_resource.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put maps a resource id to its array slot; for example R.id.rv goes to slot 3, which
        // the private constructor then casts to RecyclerView.
        sViewsWithIds.put(com.obnelix.module_mine.R.id.refresh, 2);
        sViewsWithIds.put(com.obnelix.module_mine.R.id.rv, 3);
        sViewsWithIds.put(com.obnelix.module_mine.R.id.tv_submit, 4);
    }

    public ActivityQuestionListDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionListDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the toolbar binding is field 0, which is
        // why onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.obnelix.lib_resource.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Runs last, after the toolbar is registered, so the all-ones initial mask is replaced
        // with 0x2 and the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((com.obnelix.lib_resource.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(com.obnelix.lib_resource.databinding.LayoutToolbarBinding ToolbarBinding, int fieldId) {
        // field id 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
