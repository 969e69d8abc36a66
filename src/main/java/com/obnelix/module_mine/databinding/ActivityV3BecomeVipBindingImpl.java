/*
 * Creates the binding for this layout from an inflated tree. A static include table and id table
 * give every view a slot, mapBindings fills a 19-slot array from them, and the private constructor
 * casts each slot into the superclass field of matching type. The dirty bits in mDirtyFlags are
 * always changed under synchronized(this): invalidateAll sets 0x2, a whole-object toolbar change
 * ORs in 0x1, and executeBindings clears them before running the toolbar's pending bindings.
 */
package com.obnelix.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;
import com.obnelix.module_mine.R;
import com.youth.banner.Banner;

public class ActivityV3BecomeVipBindingImpl extends ActivityV3BecomeVipBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 19 slots: the root at 0, the toolbar include at 1, and the seventeen views with ids at 2
        // to 18, matching the casts in the constructor one for one.
        sIncludes = new IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"},
            new int[] {1}, new int[] {com.obnelix.lib_resource.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_cash_tip, 2);
        sViewsWithIds.put(R.id.ll_gift_container, 3);
        sViewsWithIds.put(R.id.img_empty, 4);
        sViewsWithIds.put(R.id.ll_video_face, 5);
        sViewsWithIds.put(R.id.ll_pic_face, 6);
        sViewsWithIds.put(R.id.tv_pic_face, 7);
        sViewsWithIds.put(R.id.tv_video_face, 8);
        sViewsWithIds.put(R.id.gift_container, 9);
        sViewsWithIds.put(R.id.video_face_layout, 10);
        sViewsWithIds.put(R.id.pic_face_layout, 11);
        sViewsWithIds.put(R.id.pic_face_text, 12);
        sViewsWithIds.put(R.id.video_face_text, 13);
        sViewsWithIds.put(R.id.vp, 14);
        sViewsWithIds.put(R.id.rv, 15);
        sViewsWithIds.put(R.id.tv_pay, 16);
        sViewsWithIds.put(R.id.banner, 17);
        sViewsWithIds.put(R.id.desc_text, 18);
    }

    public ActivityV3BecomeVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityV3BecomeVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for the toolbar binding, which
        // onFieldChange routes to onChangeToolbar; any other slot id returns false.
        super(bindingComponent, root, 1
            , (LayoutToolbarBinding) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (ViewPager2) bindings[14]
            , (RecyclerView) bindings[15]
            , (TextView) bindings[16]
            , (Banner) bindings[17]
            , (TextView) bindings[18]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 requests a full rebind and overwrites any earlier bits, including the all-ones
            // starting value.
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
        // A pending toolbar rebind counts as pending here too, so callers that wait on this
        // binding also wait on the included layout.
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
                // Bit 0x1 records that the toolbar changed; OR-ing keeps a pending 0x2 if one is
                // already set.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding's flags are cleared, so a change
        // that arrives during that call leaves a fresh bit; this method applies nothing to its own
        // views.
        executeBindingsOn(toolbar);
    }

    /**
     * Every bit is set at construction, then replaced by 0x2 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
