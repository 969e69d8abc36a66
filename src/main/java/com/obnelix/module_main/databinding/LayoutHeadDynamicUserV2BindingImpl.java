/*
 * Builds the user header binding by finding 13 views under the root through an id table and
 * passing them to the superclass in its parameter order. The layout has no variables or observed
 * fields, so setVariable, onFieldChange and executeBindings touch no view. The dirty mask only
 * records whether a rebind is pending.
 */
package com.obnelix.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_common.widget.HeadView;
import com.obnelix.lib_common.widget.VipView;
import com.obnelix.module_main.R;

public class LayoutHeadDynamicUserV2BindingImpl extends LayoutHeadDynamicUserV2Binding {

     @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for
        // the root RelativeLayout, so ids use slots 1 to 12 and the array size below is 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.rl, 2);
        sViewsWithIds.put(R.id.ll_name, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tvFollow, 5);
        sViewsWithIds.put(R.id.tv_sign, 6);
        sViewsWithIds.put(R.id.ll, 7);
        sViewsWithIds.put(R.id.tv_follow_num, 8);
        sViewsWithIds.put(R.id.tv_fans_num, 9);
        sViewsWithIds.put(R.id.tv_dynamic_title, 10);
        sViewsWithIds.put(R.id.img_head, 11);
        sViewsWithIds.put(R.id.vipView, 12);
    }
 /**
  * Starts at -1 so hasPendingBindings reports true until the first executeBindings clears it.
  */
 public  long mDirtyFlags = -1L;
    public LayoutHeadDynamicUserV2BindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 13, null, sViewsWithIds));
    }
    private LayoutHeadDynamicUserV2BindingImpl(DataBindingComponent bindings, View root, Object[] views) {
        // Each cast must match the slot given in the id table: views[11] is img_head and becomes
        // imgHead, and views[1] is the plain view. A mismatched slot would cast the wrong view and
        // could throw ClassCastException.
        super(bindings, root, 0
            , (HeadView) views[11]
            , (LinearLayout) views[7]
            , (LinearLayout) views[3]
            , (RelativeLayout) views[2]
            , (TextView) views[10]
            , (TextView) views[9]
            , (TextView) views[5]
            , (TextView) views[8]
            , (TextView) views[4]
            , (TextView) views[6]
            , (View) views[1]
            , (VipView) views[12]
            );
        ((RelativeLayout) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending pass, since executeBindings only clears the
                // mask.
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
    public boolean setVariable(int more, @Nullable Object variable) {
        boolean variableSet = true;
            // Reports every id as set without storing the value; this layout declares no variables
            // to keep.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every call falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the pending flag only; there are no expressions to evaluate against the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
