/*
 * Binds the search screen's layout to typed view references. The public constructor has
 * mapBindings walk root into a 17-slot array using the sViewsWithIds table. The private
 * constructor then casts the slots into the superclass, clears the root's tag, tags the root with
 * this binding and schedules a rebind. Nothing is observed and no variable is stored, so
 * mDirtyFlags is the only state: invalidateAll sets it, executeBindings zeroes it and
 * hasPendingBindings reports it, all under the same lock.
 */
package com.obnelix.module_shortvideo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.module_shortvideo.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    /**
     * Maps view ids to slots 1 to 16, with slot 0 taken by the root. The 17 given to mapBindings
     * is the highest slot plus one, so R.id.rv at 16 needs 17; adding an id means raising that
     * count too.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.ll_search, 3);
        sViewsWithIds.put(R.id.etSearch, 4);
        sViewsWithIds.put(R.id.imgSearchDelete, 5);
        sViewsWithIds.put(R.id.tv_search, 6);
        sViewsWithIds.put(R.id.refresh, 7);
        sViewsWithIds.put(R.id.llHistory, 8);
        sViewsWithIds.put(R.id.imgDelete, 9);
        sViewsWithIds.put(R.id.flowHistory, 10);
        sViewsWithIds.put(R.id.tv_hot, 11);
        sViewsWithIds.put(R.id.flowSelected, 12);
        sViewsWithIds.put(R.id.constraint, 13);
        sViewsWithIds.put(R.id.banner, 14);
        sViewsWithIds.put(R.id.tv, 15);
        sViewsWithIds.put(R.id.rv, 16);
    }
    /**
     * Starts with all bits set and is replaced by 0x1 in the constructor's invalidateAll; any
     * nonzero value counts as a pending rebind.
     */
    public long mDirtyFlags = -1L;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type declared for it, so a layout view of another class throws
     * ClassCastException here; the 0 is the observed local field count.
     */
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[14]
            , (ConstraintLayout) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (com.obnelix.lib_common.widget.FlowLayout) bindings[10]
            , (com.obnelix.lib_common.widget.FlowLayout) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id.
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
            // Zeroing the flags is the whole rebind; no view is touched.
            mDirtyFlags = 0;
        }
    }
}
