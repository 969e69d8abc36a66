/*
 * Binds the message layout. mapBindings fills an 8-slot array with the root LinearLayout at 0, the
 * included layout_toolbar binding at 1, and six id-mapped views at 2 to 7. The toolbar binding is
 * observed as local field 0 and receives every invalidate, pending check, lifecycle owner and
 * execute call made here. mDirtyFlags keeps 0x1 for a toolbar change and 0x2 for invalidate-all,
 * and each is written under the instance lock.
 */
package com.obnelix.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ActivityMessageBindingImpl extends ActivityMessageBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The root in slot 0 holds one layout_toolbar include, inflated from lib_resource's
        // layout_toolbar and bound into slot 1.
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.obnelix.lib_resource.R.layout.layout_toolbar});
        // Slot order alternates rows and points: itemMessage2 is 2, point2 is 3, itemMessage3 is 4
        // and point3 is 5. The constructor's casts must mirror these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obnelix.module_im.R.id.itemMessage2, 2);
        sViewsWithIds.put(com.obnelix.module_im.R.id.point2, 3);
        sViewsWithIds.put(com.obnelix.module_im.R.id.itemMessage3, 4);
        sViewsWithIds.put(com.obnelix.module_im.R.id.point3, 5);
        sViewsWithIds.put(com.obnelix.module_im.R.id.refresh, 6);
        sViewsWithIds.put(com.obnelix.module_im.R.id.rv, 7);
    }

    public ActivityMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order; for example,
        // bindings[4] feeds itemMessage3 before bindings[3] feeds point2. bindings[7] is cast to
        // RecyclerView and passed as rv, and 1 is the single observed field.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[5]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (com.obnelix.lib_resource.databinding.LayoutToolbarBinding) bindings[1]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Sets this binding as the toolbar's container, so rebind requests from the toolbar reach
        // this one.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, kept separate from 0x1 for toolbar changes.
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
        // Pending work inside the toolbar keeps this binding pending even when its own flags are
        // 0.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar receives the same lifecycle owner, so anything it observes follows this
        // screen.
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
        switch (fieldId) {
            // Field id 0 from the toolbar sets 0x1 and returns true, asking for a rebind; other
            // ids return false.
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout has no expressions, so clearing the flags and then running the toolbar's
        // bindings is the whole pass.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
