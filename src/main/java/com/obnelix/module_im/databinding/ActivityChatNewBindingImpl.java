/*
 * Binds the chat-new layout, whose root includes layout_toolbar next to six views found by id.
 * mapBindings fills an 8-slot array: slot 0 holds the root LinearLayout, slot 1 the toolbar's
 * binding, and slots 2 to 7 the views listed in sViewsWithIds. The toolbar binding is observed as
 * local field 0, and invalidation, the pending check, the lifecycle owner and execution are all
 * forwarded to it, so the two bindings refresh together. mDirtyFlags uses 0x1 for a toolbar change
 * and 0x2 for invalidate-all.
 */
package com.obnelix.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ActivityChatNewBindingImpl extends ActivityChatNewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 8 is the total slot count and matches the size passed to mapBindings in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Declares that the root view in slot 0 holds one include tagged layout_toolbar, inflated
        // from lib_resource's layout_toolbar, whose binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.obnelix.lib_resource.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obnelix.module_im.R.id.refresh, 2);
        sViewsWithIds.put(com.obnelix.module_im.R.id.rv, 3);
        sViewsWithIds.put(com.obnelix.module_im.R.id.tv_new, 4);
        sViewsWithIds.put(com.obnelix.module_im.R.id.img_add_pic, 5);
        sViewsWithIds.put(com.obnelix.module_im.R.id.et, 6);
        sViewsWithIds.put(com.obnelix.module_im.R.id.tv_send, 7);
    }

    public ActivityChatNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityChatNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field covers the toolbar binding. bindings[1] is cast to LayoutToolbarBinding
        // rather than a view because mapBindings places the included binding in that slot.
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.obnelix.lib_resource.databinding.LayoutToolbarBinding) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Registers this binding as the toolbar binding's container, so rebind requests raised
        // inside the toolbar are routed through this one.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, which leaves 0x1 free for toolbar changes.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar as well makes a full rebind refresh both bindings, not only
        // this one.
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
        // Work waiting inside the toolbar counts as pending here even when this binding's own
        // flags are 0.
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
        // The included toolbar gets the same lifecycle owner, so anything it observes follows this
        // screen's lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((com.obnelix.lib_resource.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(com.obnelix.lib_resource.databinding.LayoutToolbarBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the toolbar sets bit 0x1 and returns true, which asks for a
            // rebind; every other field id is ignored and returns false.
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
        // This layout has no expressions of its own, so executing means clearing the flags and
        // then running the toolbar's pending bindings.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
