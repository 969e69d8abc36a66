/*
 * Wires the home focus layout binding. Ten ids are mapped to array slots, the tree under the
 * LinearLayout root is scanned once into an eleven-slot array, and the slots are passed to the
 * base class in its parameter order. There are no variables and no observable fields, so the dirty
 * flag only tracks whether a full rebind was requested.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.obnelix.module_shortvideo.R;

public class FgmHomeFocusLayoutBindingImpl extends FgmHomeFocusLayoutBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 hold the views with ids, and slot 0 is kept for the root, so the scan
        // below needs 11 slots. tv_more, tv_new and tv_hot are all TextViews at slots 7, 8 and 9,
        // and mixing up their slot numbers would still compile.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.coll, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.ll_up_video, 5);
        sViewsWithIds.put(R.id.magic_tab, 6);
        sViewsWithIds.put(R.id.tv_more, 7);
        sViewsWithIds.put(R.id.tv_new, 8);
        sViewsWithIds.put(R.id.tv_hot, 9);
        sViewsWithIds.put(R.id.vp, 10);
    }

    public long mDirtyFlags = -1L;

    public FgmHomeFocusLayoutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FgmHomeFocusLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 0 declares no observed fields. The casts follow the base parameter order
        // rather than the slot order: the TextView at slot 9 (tv_hot) is passed before slot 7
        // (tv_more) and slot 8 (tv_new).
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L marks a full rebind pending, replacing the all-bits -1L start value until
            // executeBindings clears it.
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
