/*
 * Binds the chat screen layout, which has no variables or expressions. The static table assigns 19
 * view ids to slots 1 to 19, mapBindings fills a 20-slot array whose slot 0 is the root
 * RelativeLayout, and the private constructor hands those views to ActivityChatBinding in that
 * superclass's parameter order. Binding state is mDirtyFlags alone: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock, without
 * touching any view.
 */
package com.obnelix.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityChatBindingImpl extends ActivityChatBinding {

    /**
     * Maps each R.id to its slot in the array from mapBindings; it is filled once in the static
     * block and read by the public constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obnelix.module_im.R.id.app_top_bar, 1);
        sViewsWithIds.put(com.obnelix.module_im.R.id.include_top_iv_back, 2);
        sViewsWithIds.put(com.obnelix.module_im.R.id.include_top_tv_title, 3);
        sViewsWithIds.put(com.obnelix.module_im.R.id.tvStatus, 4);
        sViewsWithIds.put(com.obnelix.module_im.R.id.btFollow, 5);
        sViewsWithIds.put(com.obnelix.module_im.R.id.toolbarMore, 6);
        sViewsWithIds.put(com.obnelix.module_im.R.id.mSmartRefreshLayout, 7);
        sViewsWithIds.put(com.obnelix.module_im.R.id.mRecyclerView, 8);
        sViewsWithIds.put(com.obnelix.module_im.R.id.viewBottom, 9);
        sViewsWithIds.put(com.obnelix.module_im.R.id.et, 10);
        sViewsWithIds.put(com.obnelix.module_im.R.id.imgPic, 11);
        sViewsWithIds.put(com.obnelix.module_im.R.id.imgEmoji, 12);
        sViewsWithIds.put(com.obnelix.module_im.R.id.llUser, 13);
        sViewsWithIds.put(com.obnelix.module_im.R.id.llPic, 14);
        sViewsWithIds.put(com.obnelix.module_im.R.id.ivChatVideo, 15);
        sViewsWithIds.put(com.obnelix.module_im.R.id.ivChatVoice, 16);
        sViewsWithIds.put(com.obnelix.module_im.R.id.llGift, 17);
        sViewsWithIds.put(com.obnelix.module_im.R.id.rlFrame, 18);
        sViewsWithIds.put(com.obnelix.module_im.R.id.svgaImg, 19);
    }

    public ActivityChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 20 must exceed every slot index in sViewsWithIds, which is 19 here plus
        // the root at 0; mapping an id to slot 20 without raising this number leaves mapBindings
        // no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observed fields, because nothing is observed. Each cast reads the
        // slot the static table gave that id: bindings[5] is btFollow as a TextView and
        // bindings[10] is et as an EditText. Changing a slot number in the table without changing
        // the matching cast binds the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.EditText) bindings[10]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[18]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[19]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[9]
        );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding as the root view's tag, which is where the data-binding library
        // looks when asked for the binding of an existing view.
        setRootTag(root);
        // Starts dirty so that the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, and it means everything is invalid.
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
        // The layout declares no variables, yet this reports every id as set and keeps no value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire pass, since there are no expressions to push into
            // views; afterwards hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
