/*
 * Resolves the user-center layout and keeps its two included bindings, toolbar and head, in step
 * with it. The toolbar include hangs off the root in slot 1. The head include hangs off the
 * AppBarLayout at slot 5 and fills slot 2, and six ids fill slots 3 to 8. In mDirtyFlags, 0x1 is a
 * toolbar change, 0x2 a head change and 0x4 a full invalidation. executeBindings clears the flags
 * and rebinds both includes.
 */
package com.obnelix.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;
import com.obnelix.module_main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityV3UserCenterBindingImpl extends ActivityV3UserCenterBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: root 0, toolbar 1, head 2 and the ids at 3 to 8. The same 9 goes to
        // mapBindings.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"},
            new int[] {1}, new int[] {com.obnelix.lib_resource.R.layout.layout_toolbar});
        // Index 5 is the include's parent, the AppBarLayout mapped from R.id.app_bar below, and
        // the head binding fills slot 2.
        sIncludes.setIncludes(5, new String[] {"layout_user_center_head"},
            new int[] {2}, new int[] {R.layout.layout_user_center_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.content_view, 4);
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.view_bottom, 8);
    }

    public ActivityV3UserCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the nine slots in one pass from root, and the private constructor
        // casts them in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityV3UserCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: index 0 observes toolbar and index 1 observes head, as routed in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (LayoutToolbarBinding) bindings[1]
            , (LayoutUserCenterHeadBinding) bindings[2]
            , (SmartRefreshLayout) bindings[3]
            , (CoordinatorLayout) bindings[4]
            , (AppBarLayout) bindings[5]
            , (TabLayout) bindings[6]
            , (ViewPager2) bindings[7]
            , (View) bindings[8]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setContainedBinding(this.toolbar);
        // Both includes are contained bindings, so a rebind request from either runs through this
        // one.
        setContainedBinding(this.head);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With bits 0x1 and 0x2 taken by the includes, the full-invalidation bit is 0x4.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        // Both includes are invalidated too, so the first pass binds all three bindings.
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        // Unbound changes in either include make this binding report pending, with the toolbar
        // checked first.
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist; nothing is stored and true is returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same lifecycle owner as this binding.
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
            // Index 1 is head, whose changes set 0x2 instead of the toolbar's 0x1.
            case 1 :
                return onChangeHead((LayoutUserCenterHeadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(LayoutToolbarBinding toolbar, int fieldId) {
        // field id 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHead(LayoutUserCenterHeadBinding head, int fieldId) {
        // field id 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                // For example, after invalidateAll (0x4) and a head change the flags read 0x6
                // until executeBindings zeroes them.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing comes first, so a change raised while either include binds sets its bit
            // again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        // Head binds after the toolbar, and no view of this layout itself is written.
        executeBindingsOn(head);
    }

    /**
     * Starts all-ones until the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
