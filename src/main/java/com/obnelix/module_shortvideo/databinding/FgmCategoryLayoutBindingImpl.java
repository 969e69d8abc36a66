/*
 * Builds the category screen binding by finding six views by id under a LinearLayout root and
 * handing them to the base class. It binds no variables and observes no fields. Its dirty flag
 * therefore only records that a full rebind was requested, and executeBindings just clears it.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.obnelix.module_shortvideo.R;

public class FgmCategoryLayoutBindingImpl extends FgmCategoryLayoutBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. Slot 0 is the root, so img_back at 1
        // through fgm_category_vp at 6 gives the seven slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.fgm_tag_banner, 3);
        sViewsWithIds.put(R.id.fgm_category_srl, 4);
        sViewsWithIds.put(R.id.fgm_category_rv, 5);
        sViewsWithIds.put(R.id.fgm_category_vp, 6);
    }

    public long mDirtyFlags = -1L;

    public FgmCategoryLayoutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Null is passed for includes because this layout embeds no other binding layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FgmCategoryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its id refers to, in the base constructor's parameter
        // order. For example, slot 5 (fgm_category_rv) goes first as the RecyclerView, and the
        // back image comes from slot 1.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (com.youth.banner.Banner) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough here: 0x1L stands for a full rebind and replaces the -1L start
            // value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, because the
            // constructor's invalidateAll sets the bit.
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
