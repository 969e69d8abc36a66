/*
 * Binds the VIP share screen, whose root is a RelativeLayout with a toolbar include and seventeen
 * views with ids. The data-binding library maps the inflated tree into a nineteen-slot array; the
 * private constructor casts each slot into the parent's argument order, registers the toolbar as
 * observed field 0 and invalidates everything. A lock-guarded mask holds 0x1 for a toolbar change
 * and 0x2 for a full invalidate, and executeBindings clears it and runs only the toolbar's
 * bindings, as the layout has no expressions.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityShareVipBindingImpl extends ActivityShareVipBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots: 0 is the root, 1 the toolbar, and 2 to 18 the seventeen views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.obnelix.lib_resource.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the layout's order, not the parent's argument order; for example
        // tv_invite_title is slot 2 but arrives as the twelfth argument, inviteTitleText.
        sViewsWithIds.put(com.obnelix.module_mine.R.id.tv_invite_title, 2);
        sViewsWithIds.put(com.obnelix.module_mine.R.id.v_top_bg, 3);
        sViewsWithIds.put(com.obnelix.module_mine.R.id.v_bottom_bg, 4);
        sViewsWithIds.put(com.obnelix.module_mine.R.id.img_qrcode, 5);
        sViewsWithIds.put(com.obnelix.module_mine.R.id.tv_invite_code, 6);
        sViewsWithIds.put(com.obnelix.module_mine.R.id.ll, 7);
        sViewsWithIds.put(com.obnelix.module_mine.R.id.img_bg, 8);
        sViewsWithIds.put(com.obnelix.module_mine.R.id.rl, 9);
        sViewsWithIds.put(com.obnelix.module_mine.R.id.tv_website, 10);
        sViewsWithIds.put(com.obnelix.module_mine.R.id.tv_save, 11);
        sViewsWithIds.put(com.obnelix.module_mine.R.id.tv_copy, 12);
        sViewsWithIds.put(com.obnelix.module_mine.R.id.tv_tips, 13);
        sViewsWithIds.put(com.obnelix.module_mine.R.id.tv_invite_num, 14);
        sViewsWithIds.put(com.obnelix.module_mine.R.id.tv_vip_day, 15);
        sViewsWithIds.put(com.obnelix.module_mine.R.id.img_bottom_1, 16);
        sViewsWithIds.put(com.obnelix.module_mine.R.id.img_bottom_2, 17);
        sViewsWithIds.put(com.obnelix.module_mine.R.id.tv_do, 18);
    }

    public ActivityShareVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityShareVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match each view's real class; for example slot 7 (R.id.ll) is cast to
        // RelativeLayout and slot 9 (R.id.rl) to LinearLayout, so changing either widget type in
        // the layout makes construction fail with a ClassCastException.
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.obnelix.lib_resource.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Comes after super because toolbarBinding is only assigned there; registering it lets
        // toolbar changes reach onFieldChange.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x2 and schedules the first bind.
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
        // A clean mask still yields true when the toolbar has pending work.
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
        // Passes the same owner down so the included toolbar observes with it too.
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
                    // Sets bit 0x1 under the lock; returning true lets the library request a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing happens before the toolbar pass, so a change arriving meanwhile sets a bit
            // again rather than being wiped.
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
