/*
 * Wires the video detail layout to its binding. The public constructor has mapBindings fill a
 * 43-slot array from the id table. The private constructor casts the slots into the superclass's
 * views, clears the root's tag, looks up three more TextViews by lib_resource ids, tags the root
 * and marks it dirty. Nothing is observed and setVariable stores nothing, so the only state after
 * construction is mDirtyFlags, set by invalidateAll and cleared by executeBindings.
 */
package com.obnelix.module_shortvideo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.module_shortvideo.R;

public class ActivityVideoDetailBindingImpl extends ActivityVideoDetailBinding  {

    /**
     * Ids take slots 1 to 42 in the table's order and slot 0 holds the root RelativeLayout. The 43
     * passed to mapBindings is the highest slot plus one: R.id.rv at 42 gives 43.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_up_top, 1);
        sViewsWithIds.put(R.id.img_up_back, 2);
        sViewsWithIds.put(R.id.img_up_head, 3);
        sViewsWithIds.put(R.id.tv_up_nickname, 4);
        sViewsWithIds.put(R.id.tv_up_fans, 5);
        sViewsWithIds.put(R.id.tv_up_focus, 6);
        sViewsWithIds.put(R.id.cl_top, 7);
        sViewsWithIds.put(R.id.rl, 8);
        sViewsWithIds.put(R.id.player, 9);
        sViewsWithIds.put(R.id.rl_no_pay, 10);
        sViewsWithIds.put(R.id.img_pay_blur, 11);
        sViewsWithIds.put(R.id.tv_coin, 12);
        sViewsWithIds.put(R.id.tv_free, 13);
        sViewsWithIds.put(R.id.tv_pay, 14);
        sViewsWithIds.put(R.id.ll_become_vip, 15);
        sViewsWithIds.put(R.id.tv_vip, 16);
        sViewsWithIds.put(R.id.videoDetailAdView, 17);
        sViewsWithIds.put(R.id.img_back, 18);
        sViewsWithIds.put(R.id.refresh, 19);
        sViewsWithIds.put(R.id.coll, 20);
        sViewsWithIds.put(R.id.tv_title, 21);
        sViewsWithIds.put(R.id.img_view, 22);
        sViewsWithIds.put(R.id.tv_view_count, 23);
        sViewsWithIds.put(R.id.tv_video_time, 24);
        sViewsWithIds.put(R.id.tv_warning, 25);
        sViewsWithIds.put(R.id.flow, 26);
        sViewsWithIds.put(R.id.ll_change, 27);
        sViewsWithIds.put(R.id.tvSwitchLine, 28);
        sViewsWithIds.put(R.id.ll_like, 29);
        sViewsWithIds.put(R.id.img_like, 30);
        sViewsWithIds.put(R.id.tv_heart_num, 31);
        sViewsWithIds.put(R.id.ll_type, 32);
        sViewsWithIds.put(R.id.img_type, 33);
        sViewsWithIds.put(R.id.tv_type, 34);
        sViewsWithIds.put(R.id.ll_msg, 35);
        sViewsWithIds.put(R.id.tv_msg_num, 36);
        sViewsWithIds.put(R.id.ll_share, 37);
        sViewsWithIds.put(R.id.banner, 38);
        sViewsWithIds.put(R.id.magic_tab, 39);
        sViewsWithIds.put(R.id.vp, 40);
        sViewsWithIds.put(R.id.refresh_rv, 41);
        sViewsWithIds.put(R.id.rv, 42);
    }
    /**
     * Holds -1 only until the constructor's invalidateAll sets 0x1; a nonzero value means
     * executeBindings has not run since the last invalidation.
     */
    public long mDirtyFlags = -1L;

    public ActivityVideoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, null, sViewsWithIds));
    }
    private ActivityVideoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot from 1 to 42 is cast exactly once, in the superclass's parameter order rather
        // than slot order. For example, R.id.banner's slot 38 goes first because banner is the
        // first parameter.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[38]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[20]
            , (com.obnelix.lib_common.widget.FlowLayout) bindings[26]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[32]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[39]
            , (com.obnelix.lib_jzvideo.custom.JzvdStdCustom) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[19]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (RecyclerView) bindings[42]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (com.obnelix.lib_common.widget.FlowLayout) bindings[34]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (com.obnelix.lib_common.widget.VideoDetailAdView) bindings[17]
            , (androidx.viewpager2.widget.ViewPager2) bindings[40]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // These ids come from lib_resource's R rather than this module's and are absent from
        // sViewsWithIds, so mapBindings leaves them out. findViewById searches the tree under root
        // instead and returns null when an id is absent.
        tvDuration = root.findViewById(com.obnelix.lib_resource.R.id.tvDuration);
        tvPayType = root.findViewById(com.obnelix.lib_resource.R.id.tvPayType);
        tvPlayHint = root.findViewById(com.obnelix.lib_resource.R.id.tvPlayHint);
        setRootTag(root);
        // Schedules the first executeBindings once all fields, including the three looked up by
        // id, are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; any nonzero value makes hasPendingBindings return
                // true.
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
            // Returns true for every id without storing the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since the super call declared 0 observed local fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears mDirtyFlags; no view property is set during a rebind.
            mDirtyFlags = 0;
        }
    }
}
