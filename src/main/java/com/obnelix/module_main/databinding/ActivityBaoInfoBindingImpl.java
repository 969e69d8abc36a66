/*
 * Resolves the 26 views and the toolbar include of the BaoInfo layout in one pass and tracks the
 * toolbar's pending changes. The static tables put the include in slot 1 and 26 ids in slots 2 to
 * 27, and the constructor casts each slot in that order. In mDirtyFlags, bit 0x1 is a toolbar
 * change and 0x2 a full invalidation. executeBindings clears the flags and rebinds only the
 * toolbar, as the layout declares no variables.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.lib_common.widget.FlowLayout;
import com.obnelix.lib_common.widget.HeadView;
import com.obnelix.lib_common.widget.VipView;
import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;
import com.obnelix.module_main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityBaoInfoBindingImpl extends ActivityBaoInfoBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 28 slots: root at 0, the include at 1 and the ids below at 2 to 27. The same count is
        // passed to mapBindings.
        sIncludes = new IncludedLayouts(28);
        // The include hangs off the root view (index 0) and fills slot 1 with a
        // LayoutToolbarBinding from lib_resource's layout_toolbar.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"},
            new int[] {1}, new int[] {com.obnelix.lib_resource.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor reads; for example, R.id.tv_title goes to 8 and
        // becomes tvTitle. Moving an entry without moving its cast swaps views or fails the cast.
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_nickname, 4);
        sViewsWithIds.put(R.id.vip_view, 5);
        sViewsWithIds.put(R.id.tv_follow, 6);
        sViewsWithIds.put(R.id.img_more, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
        sViewsWithIds.put(R.id.tv_create_time, 10);
        sViewsWithIds.put(R.id.tv_position, 11);
        sViewsWithIds.put(R.id.tv_sync, 12);
        sViewsWithIds.put(R.id.flow_tags, 13);
        sViewsWithIds.put(R.id.rv_pics, 14);
        sViewsWithIds.put(R.id.card, 15);
        sViewsWithIds.put(R.id.player, 16);
        sViewsWithIds.put(R.id.tv_duration, 17);
        sViewsWithIds.put(R.id.ll_video_info, 18);
        sViewsWithIds.put(R.id.img_cover, 19);
        sViewsWithIds.put(R.id.tv_duration_cover, 20);
        sViewsWithIds.put(R.id.rl_s, 21);
        sViewsWithIds.put(R.id.tv_like_count, 22);
        sViewsWithIds.put(R.id.tv_comment_count, 23);
        sViewsWithIds.put(R.id.tv_share, 24);
        sViewsWithIds.put(R.id.img_gift, 25);
        sViewsWithIds.put(R.id.rv_recommend, 26);
        sViewsWithIds.put(R.id.view_bottom, 27);
    }

    public ActivityBaoInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches root once and returns the 28-entry array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private ActivityBaoInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves index 0 for the toolbar, which onFieldChange routes to
        // onChangeToolbar.
        super(bindingComponent, root, 1
            , (LayoutToolbarBinding) bindings[1]
            , (SmartRefreshLayout) bindings[2]
            , (HeadView) bindings[3]
            , (TextView) bindings[4]
            , (VipView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (FlowLayout) bindings[13]
            , (RecyclerView) bindings[14]
            , (CardView) bindings[15]
            , (ImageView) bindings[16]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[18]
            , (ImageView) bindings[19]
            , (TextView) bindings[20]
            , (RelativeLayout) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (ImageView) bindings[25]
            , (RecyclerView) bindings[26]
            , (View) bindings[27]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Ties the toolbar to this binding so a rebind it requests runs through this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs last, after every field is assigned, because it touches toolbar and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit; assigning rather than ORing drops the all-ones start
            // value.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending work. Otherwise the answer comes from the toolbar, so
            // unbound toolbar changes keep this binding pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here; the id and value are dropped and true is returned for any
        // input.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar observes with the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only index 0 exists; any other index returns false and schedules nothing.
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(LayoutToolbarBinding toolbar, int fieldId) {
        // field id 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                // Field id 0 (any toolbar property) sets bit 0x1 and returns true, so the caller
                // requests a rebind; other field ids return false.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing first, under the lock, means a change landing while the toolbar binds marks
            // this binding dirty again.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the toolbar's pending bindings; no view of this layout is
        // written.
        executeBindingsOn(toolbar);
    }

    /**
     * All 64 bits start set and stay so until the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
