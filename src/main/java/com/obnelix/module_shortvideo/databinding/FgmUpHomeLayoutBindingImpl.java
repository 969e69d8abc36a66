/*
 * Builds the home screen binding by scanning a LinearLayout root once for five views by id and
 * passing them to the base class. With no variables or observed fields, the dirty flag only
 * records a requested rebind, which executeBindings clears.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.obnelix.module_shortvideo.R;

public class FgmUpHomeLayoutBindingImpl extends FgmUpHomeLayoutBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 5, and slot 0 is the root, so the scan below asks for six slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.coll, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.magic_tab, 4);
        sViewsWithIds.put(R.id.vp, 5);
    }

    public long mDirtyFlags = -1L;

    public FgmUpHomeLayoutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FgmUpHomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameter order, not the slot order. The banner from slot 3
        // comes first, then slot 2 and slot 4, and the refresh layout from slot 1 comes fourth.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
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
