/*
 * Concrete head-view binding with no variables. It finds the two images by id and fills the
 * parent's fields, and a binding pass only clears its dirty flag. invalidateAll marks it dirty and
 * requests a rebind, and executeBindings resets the flag so hasPendingBindings returns false.
 */
package com.obnelix.lib_common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_common.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class LayoutHeadViewBindingImpl extends LayoutHeadViewBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The id img goes to slot 1 and becomes imgHead, and img_vip goes to slot 2 and becomes
        // imgVip.
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.img_vip, 2);
    }

    public LayoutHeadViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root RelativeLayout in slot 0 plus the two mapped images.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LayoutHeadViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // setRootTag links this binding to the root view, after which invalidateAll schedules the
        // first pass.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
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
