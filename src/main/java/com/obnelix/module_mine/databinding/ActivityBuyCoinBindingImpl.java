/*
 * Resolves the views of an inflated layout into the base class fields and keeps the included
 * toolbar binding in step with this one. The public constructor maps the view tree into an array,
 * and the private one casts each slot, links the toolbar as a child and requests a first rebind.
 * All methods share the mDirtyFlags state. invalidateAll and toolbar change notices set its bits,
 * hasPendingBindings reads them, and executeBindings clears them and then runs the toolbar's
 * pending bindings.
 */
package com.obnelix.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;
import com.obnelix.module_mine.R;

public class ActivityBuyCoinBindingImpl extends ActivityBuyCoinBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 is the toolbar included under it, and slots 2 to 11 are the
        // id-mapped views listed below.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"},
            new int[] {1}, new int[] {com.obnelix.lib_resource.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 2);
        sViewsWithIds.put(R.id.tv_coin, 3);
        sViewsWithIds.put(R.id.tv_pay, 4);
        sViewsWithIds.put(R.id.img_cash_tip, 5);
        sViewsWithIds.put(R.id.img_empty, 6);
        sViewsWithIds.put(R.id.ll_gift_container, 7);
        sViewsWithIds.put(R.id.ll_video_face, 8);
        sViewsWithIds.put(R.id.tv_video_face, 9);
        sViewsWithIds.put(R.id.ll_pic_face, 10);
        sViewsWithIds.put(R.id.tv_pic_face, 11);
    }

    public ActivityBuyCoinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityBuyCoinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed local field, id 0, is the toolbar. Each cast assumes the slot order
        // set in the static block.
        super(bindingComponent, root, 1
            , (LayoutToolbarBinding) bindings[1]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The toolbar is linked before invalidateAll, so the toolbar.invalidateAll call inside it
        // forwards its rebind request here instead of scheduling one of its own.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned, not ORed: 0x2 marks a full refresh and drops any pending
            // toolbar bit 0x1, because the toolbar is invalidated directly next.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work that is pending only inside the toolbar still counts as pending for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and reports every id as handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar observes under the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(LayoutToolbarBinding toolbar, int fieldId) {
        // field id 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                // This bit stays set until executeBindings runs. Any other field id changes
                // nothing.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the run, so a change that arrives mid-run sets a fresh
            // bit. The toolbar's bindings are the only work done.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows the flags to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
