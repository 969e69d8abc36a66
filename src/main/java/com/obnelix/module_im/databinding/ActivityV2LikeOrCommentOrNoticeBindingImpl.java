/*
 * Binds the V2 like-or-comment-or-notice layout. mapBindings fills a 3-slot array with the root
 * LinearLayout at 0, the included layout_toolbar binding at 1 and the container FrameLayout at 2.
 * The toolbar binding is observed as local field 0 and is invalidated, checked, given the
 * lifecycle owner and executed together with this binding. mDirtyFlags uses 0x1 for a toolbar
 * change and 0x2 for invalidate-all.
 */
package com.obnelix.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ActivityV2LikeOrCommentOrNoticeBindingImpl extends ActivityV2LikeOrCommentOrNoticeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The root in slot 0 contains one layout_toolbar include whose binding lands in slot 1. 3
        // is the slot total that is also passed to mapBindings.
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.obnelix.lib_resource.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obnelix.module_im.R.id.container, 2);
    }

    public ActivityV2LikeOrCommentOrNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityV2LikeOrCommentOrNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 counts the observed toolbar binding. bindings[2] is the container and bindings[1] the
        // toolbar binding, matching the static tables.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[2]
                , (com.obnelix.lib_resource.databinding.LayoutToolbarBinding) bindings[1]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Makes this binding the toolbar's container, so the toolbar's rebind requests are routed
        // here.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means all invalid, apart from 0x1 for toolbar changes.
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
        // A toolbar with pending bindings makes this binding report pending too.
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
        // Forwards the owner so the toolbar observes with this screen's lifecycle.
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
            // Field id 0 sets 0x1 and returns true to schedule a rebind; other ids are ignored.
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
        // There are no expressions here, so clearing the flags and executing the toolbar is the
        // whole pass.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
