/*
 * Builds the personal home header binding by finding 20 views under the root through an id table
 * and passing them to the superclass, which keeps only the root layout. The layout has no
 * variables or observed fields, so setVariable, onFieldChange and executeBindings do no view work.
 * The dirty mask only tracks whether a rebind is pending.
 */
package com.obnelix.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_common.widget.FlowLayout;
import com.obnelix.lib_common.widget.VipView;
import com.obnelix.module_main.R;
import com.youth.banner.Banner;

public class PersonalHomeHeaderNewBindingImpl extends PersonalHomeHeaderNewBinding {

     @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps 19 view ids to slots 1 to 19 of the array that mapBindings fills; slot 0 holds the
        // root, so the array size passed below is 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlBgImg, 1);
        sViewsWithIds.put(R.id.ivCover, 2);
        sViewsWithIds.put(R.id.tvCoverTips, 3);
        sViewsWithIds.put(R.id.mBanner, 4);
        sViewsWithIds.put(R.id.llTouch, 5);
        sViewsWithIds.put(R.id.tvFollowing, 6);
        sViewsWithIds.put(R.id.tvFollower, 7);
        sViewsWithIds.put(R.id.tvNick, 8);
        sViewsWithIds.put(R.id.btFollow, 9);
        sViewsWithIds.put(R.id.tvEdit, 10);
        sViewsWithIds.put(R.id.tvUserId, 11);
        sViewsWithIds.put(R.id.tvSex, 12);
        sViewsWithIds.put(R.id.tvCountry, 13);
        sViewsWithIds.put(R.id.tvVip, 14);
        sViewsWithIds.put(R.id.tvCopy, 15);
        sViewsWithIds.put(R.id.tvSignature, 16);
        sViewsWithIds.put(R.id.flow, 17);
        sViewsWithIds.put(R.id.ivHead2, 18);
        sViewsWithIds.put(R.id.vipView, 19);
    }
 /**
  * Starts at -1 so hasPendingBindings reports true before the first executeBindings.
  */
 public  long mDirtyFlags = -1L;
    public PersonalHomeHeaderNewBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 20, null, sViewsWithIds));
    }
    private PersonalHomeHeaderNewBindingImpl(DataBindingComponent bindings, View root, Object[] views) {
        // Slots follow the id table: views[9] is btFollow and goes first, and views[0] is the root
        // passed as rootLayout. A mismatched slot would cast the wrong view and could throw
        // ClassCastException.
        super(bindings, root, 0
            , (TextView) views[9]
            , (FlowLayout) views[17]
            , (ImageView) views[2]
            , (ImageView) views[18]
            , (LinearLayout) views[5]
            , (Banner) views[4]
            , (RelativeLayout) views[0]
            , (RelativeLayout) views[1]
            , (TextView) views[15]
            , (TextView) views[13]
            , (TextView) views[3]
            , (TextView) views[10]
            , (TextView) views[7]
            , (TextView) views[6]
            , (TextView) views[8]
            , (TextView) views[12]
            , (TextView) views[16]
            , (TextView) views[11]
            , (TextView) views[14]
            , (VipView) views[19]
            );
        // rootLayout is views[0], the root itself, so this clears the tag on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending pass; executeBindings only zeroes it.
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
            // Reports every id as set without storing the value, because no variable exists to
            // hold it.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so nothing is handled and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the pending flag only; no view properties are bound here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
