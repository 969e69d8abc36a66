/*
 * Binds the VIP video layout, which includes layout_toolbar through a nested LayoutToolbarBinding.
 * sIncludes tells mapBindings where that include sits, and the constructor casts the 12 slots,
 * links the toolbar as a contained binding and marks both bindings dirty. Invalidation, pending
 * checks, the lifecycle owner and execution all forward to the toolbar. A whole-toolbar change
 * sets bit 0x1 in mDirtyFlags, while a full invalidate uses 0x2.
 */
package com.obnelix.module_shortvideo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityVideoVipBindingImpl extends ActivityVideoVipBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized 12 like the bindings array. setIncludes says the view at slot 1 holds one include,
        // layout_toolbar, whose binding lands in slot 2, so slot 2 holds a LayoutToolbarBinding
        // rather than a View.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.obnelix.lib_resource.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obnelix.module_shortvideo.R.id.constraint, 3);
        sViewsWithIds.put(com.obnelix.module_shortvideo.R.id.img, 4);
        sViewsWithIds.put(com.obnelix.module_shortvideo.R.id.tv, 5);
        sViewsWithIds.put(com.obnelix.module_shortvideo.R.id.rl_switch, 6);
        sViewsWithIds.put(com.obnelix.module_shortvideo.R.id.tv_new, 7);
        sViewsWithIds.put(com.obnelix.module_shortvideo.R.id.tv_hot, 8);
        sViewsWithIds.put(com.obnelix.module_shortvideo.R.id.tv_switch, 9);
        sViewsWithIds.put(com.obnelix.module_shortvideo.R.id.container, 10);
        sViewsWithIds.put(com.obnelix.module_shortvideo.R.id.view_bottom, 11);
    }
    public long mDirtyFlags = -1L;

    public ActivityVideoVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityVideoVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, id 0, which onFieldChange routes to
        // onChangeToolbar.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.obnelix.lib_resource.databinding.LayoutToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[11]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        // Makes this binding the toolbar's container, so the toolbar's rebind requests are handled
        // through this binding; it comes before invalidateAll so the toolbar's invalidation below
        // takes that route.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, kept apart from 0x1, which onChangeToolbar sets.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so its own views rebind along with this one.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no local flags set, a pending toolbar rebind counts as pending here.
        if (toolbar.hasPendingBindings()) {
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
        // Forwards the owner so the toolbar follows the same lifecycle as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.obnelix.lib_resource.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.obnelix.lib_resource.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in 0x1 so that an earlier 0x2 from invalidateAll is kept.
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
        // Local flags are cleared first, then the toolbar's bindings are run through
        // executeBindingsOn.
        executeBindingsOn(toolbar);
    }
}
