/*
 * Builds the header binding from an inflated root. mapBindings walks the tree into a nine-slot
 * array, and the static table places eight views by ID in slots 1 to 8. The private constructor
 * casts the slots into the parent's fields. Unlike the other bindings here, slot 0, the root
 * RelativeLayout, is also kept, as the rl field. The layout binds no variables, so executeBindings
 * only clears the dirty flag set by invalidateAll.
 */
package com.obnelix.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obnelix.lib_common.widget.VipView;
import com.obnelix.module_main.R;

public class LayoutUserCenterHeadBindingImpl extends LayoutUserCenterHeadBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The root needs no entry, since slot 0 is the root's; that is why the indices here start
        // at 1.
        sViewsWithIds.put(R.id.head_image, 1);
        sViewsWithIds.put(R.id.nickname, 2);
        sViewsWithIds.put(R.id.vip_level_view, 3);
        sViewsWithIds.put(R.id.signature, 4);
        sViewsWithIds.put(R.id.following_count, 5);
        sViewsWithIds.put(R.id.follower_count, 6);
        sViewsWithIds.put(R.id.tv_follow, 7);
        sViewsWithIds.put(R.id.blacklist_text, 8);
    }

    public LayoutUserCenterHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private LayoutUserCenterHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (VipView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // The root's tag is cleared first, then setRootTag attaches this binding to the root view
        // so the binding can later be found from that view.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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

    public long mDirtyFlags = 0xffffffffffffffffL;
}
