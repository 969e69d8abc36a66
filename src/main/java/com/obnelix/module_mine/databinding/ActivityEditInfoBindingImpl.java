/*
 * Resolves an inflated layout into the base class fields and keeps the included toolbar binding in
 * step with this one. The public constructor maps the tree into seventeen slots, and the private
 * one casts each slot, links the toolbar as a child and requests a first rebind. The methods share
 * mDirtyFlags. invalidateAll and toolbar change notices set its bits, hasPendingBindings reads
 * them, and executeBindings clears them and then runs the toolbar's pending bindings.
 */
package com.obnelix.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;
import com.obnelix.module_mine.R;

public class ActivityEditInfoBindingImpl extends ActivityEditInfoBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 is the toolbar included under it, and slots 2 to 16 are the
        // id-mapped views below in the listed order.
        sIncludes = new IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"},
            new int[] {1}, new int[] {com.obnelix.lib_resource.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The ids are resource names in mixed styles, as declared in the layout. Only the slot
        // numbers they map to matter here.
        sViewsWithIds.put(R.id.ll_qr_code, 2);
        sViewsWithIds.put(R.id.ivHead, 3);
        sViewsWithIds.put(R.id.tv_area, 4);
        sViewsWithIds.put(R.id.tvSignature, 5);
        sViewsWithIds.put(R.id.et_nickname, 6);
        sViewsWithIds.put(R.id.ll_body, 7);
        sViewsWithIds.put(R.id.rl_nickname, 8);
        sViewsWithIds.put(R.id.rl_sex, 9);
        sViewsWithIds.put(R.id.rl_birthday, 10);
        sViewsWithIds.put(R.id.rl_area, 11);
        sViewsWithIds.put(R.id.rl_signature, 12);
        sViewsWithIds.put(R.id.ll_header, 13);
        sViewsWithIds.put(R.id.tv_nickname, 14);
        sViewsWithIds.put(R.id.tvBirthday, 15);
        sViewsWithIds.put(R.id.tv_sex, 16);
    }

    public ActivityEditInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityEditInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the toolbar only. Each cast assumes the slot order
        // above, so reordering the map without the casts gives a ClassCastException or, between
        // views of the same type, the wrong view.
        super(bindingComponent, root, 1
            , (LayoutToolbarBinding) bindings[1]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (EditText) bindings[6]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The toolbar is linked before invalidateAll, so the toolbar's invalidation forwards its
        // rebind request here.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned, not ORed: 0x2 marks a full refresh and replaces any pending
            // toolbar bit 0x1.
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
        // Work that is pending only inside the toolbar also counts.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar observes under the same lifecycle owner.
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
                // Bit 0x1 stays set until executeBindings runs. Any other field id is ignored.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the run, so a change during it sets a fresh bit. The
            // toolbar is the only work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    /**
     * All bits stay set until the constructor's invalidateAll sets the flags to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
