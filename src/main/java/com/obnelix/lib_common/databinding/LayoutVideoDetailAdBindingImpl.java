/*
 * Concrete binding for the video detail ad layout with no variables. The three child views are
 * found by id into slots 1 to 3, the root fills slot 0, and the root itself is kept as rootLayout.
 * A binding pass only clears the dirty flag set by invalidateAll.
 */
package com.obnelix.lib_common.databinding;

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

import com.obnelix.lib_common.R;

public class LayoutVideoDetailAdBindingImpl extends LayoutVideoDetailAdBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are indexes into the array from mapBindings: rl_ad is 1, img_ad is 2 and
        // tv_skip is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_ad, 1);
        sViewsWithIds.put(R.id.img_ad, 2);
        sViewsWithIds.put(R.id.tv_skip, 3);
    }

    public LayoutVideoDetailAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LayoutVideoDetailAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow those slots. For example, bindings[2] becomes imgAd, and bindings[0],
        // the root, becomes rootLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            );
        // The root's tag is cleared through the rootLayout field, because the root is one of the
        // stored views.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag. It marks a pending rebind until executeBindings resets
                // it.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no variables to apply, so this only clears the flag, and hasPendingBindings
        // then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
