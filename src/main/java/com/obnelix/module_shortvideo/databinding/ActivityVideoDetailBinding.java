/*
 * Declares typed references to the video detail screen's views so callers reach them without
 * lookups. The constructor takes the views in a fixed order from ActivityVideoDetailBindingImpl,
 * which fills them from its slot array, and assigns them to final public fields once. Three
 * further TextView fields are left non-final and are set by that subclass after the super call, by
 * id lookup. The base ViewDataBinding keeps the binding component, root and observed field count.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityVideoDetailBinding extends ViewDataBinding {
    /**
     * Banner view from the com.youth.banner library; the subclass fills it from slot 38, the slot
     * for R.id.banner.
     */
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final ConstraintLayout clTop;
    @NonNull
    public final ConstraintLayout clUpTop;
    /**
     * Both flow and tvType are FlowLayout views from lib_common, filled from slots 26 and 34;
     * tvType is not a TextView despite its prefix.
     */
    @NonNull
    public final com.obnelix.lib_common.widget.FlowLayout flow;
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final android.widget.ImageView imgLike;
    @NonNull
    public final android.widget.ImageView imgPayBlur;
    @NonNull
    public final android.widget.ImageView imgType;
    @NonNull
    public final android.widget.ImageView imgUpBack;
    /**
     * Typed as RoundedImageView rather than ImageView, so the view at R.id.img_up_head must be
     * that class or the subclass's cast fails.
     */
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView imgUpHead;
    @NonNull
    public final android.widget.LinearLayout llBecomeVip;
    @NonNull
    public final android.widget.LinearLayout llChange;
    @NonNull
    public final android.widget.LinearLayout llLike;
    @NonNull
    public final android.widget.LinearLayout llMsg;
    @NonNull
    public final android.widget.LinearLayout llShare;
    @NonNull
    public final android.widget.LinearLayout llType;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicTab;
    /**
     * Video player view of type JzvdStdCustom from lib_jzvideo, cast from slot 9.
     */
    @NonNull
    public final com.obnelix.lib_jzvideo.custom.JzvdStdCustom player;
    /**
     * refresh and refreshRv share the SmartRefreshLayout type and come from slots 19 and 41, so
     * the compiler cannot catch the two being swapped in the argument list.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshRv;
    @NonNull
    public final android.widget.RelativeLayout rlNoPay;
    @NonNull
    public final android.widget.TextView tvCoin;
    @NonNull
    public final android.widget.TextView tvFree;
    @NonNull
    public final android.widget.TextView tvHeartNum;
    @NonNull
    public final android.widget.TextView tvMsgNum;
    @NonNull
    public final android.widget.TextView tvPay;
    @NonNull
    public final android.widget.TextView tvSwitchLine;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final com.obnelix.lib_common.widget.FlowLayout tvType;
    @NonNull
    public final android.widget.TextView tvUpFans;
    @NonNull
    public final android.widget.TextView tvUpFocus;
    @NonNull
    public final android.widget.TextView tvUpNickname;
    @NonNull
    public final android.widget.TextView tvVideoTime;
    @NonNull
    public final android.widget.TextView tvViewCount;
    @NonNull
    public final android.widget.TextView tvVip;
    /**
     * Custom VideoDetailAdView from lib_common, cast from slot 17.
     */
    @NonNull
    public final com.obnelix.lib_common.widget.VideoDetailAdView videoDetailAdView;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vp;
    /**
     * Argument order is the contract with the subclass: 14 TextView, 6 ImageView and 6
     * LinearLayout parameters share types, so a reordering in either place still compiles but
     * binds the wrong view.
     */
    public ActivityVideoDetailBinding(Object bindingComponent, View root, int localFieldCount
        , com.youth.banner.Banner banner
        , ConstraintLayout clTop
        , ConstraintLayout clUpTop
        , com.google.android.material.appbar.CollapsingToolbarLayout coll
        , com.obnelix.lib_common.widget.FlowLayout flow
        , android.widget.ImageView imgBack
        , android.widget.ImageView imgLike
        , android.widget.ImageView imgPayBlur
        , android.widget.ImageView imgType
        , android.widget.ImageView imgUpBack
        , com.makeramen.roundedimageview.RoundedImageView imgUpHead
        , android.widget.ImageView imgView
        , android.widget.LinearLayout llBecomeVip
        , android.widget.LinearLayout llChange
        , android.widget.LinearLayout llLike
        , android.widget.LinearLayout llMsg
        , android.widget.LinearLayout llShare
        , android.widget.LinearLayout llType
        , net.lucode.hackware.magicindicator.MagicIndicator magicTab
        , com.obnelix.lib_jzvideo.custom.JzvdStdCustom player
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshRv
        , android.widget.RelativeLayout rlTop
        , android.widget.RelativeLayout rlNoPay
        , RecyclerView rv
        , android.widget.TextView tvCoin
        , android.widget.TextView tvFree
        , android.widget.TextView tvHeartNum
        , android.widget.TextView tvMsgNum
        , android.widget.TextView tvPay
        , android.widget.TextView tvSwitchLine
        , android.widget.TextView tvTitle
        , com.obnelix.lib_common.widget.FlowLayout tvType
        , android.widget.TextView tvUpFans
        , android.widget.TextView tvUpFocus
        , android.widget.TextView tvUpNickname
        , android.widget.TextView tvVideoTime
        , android.widget.TextView tvViewCount
        , android.widget.TextView tvVip
        , android.widget.TextView tvWarning
        , com.obnelix.lib_common.widget.VideoDetailAdView videoDetailAdView
        , androidx.viewpager2.widget.ViewPager2 vp
    ) {
        // The subclass passes 0 for localFieldCount, matching its onFieldChange, which never
        // reports a change.
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.clTop = clTop;
        this.clUpTop = clUpTop;
        this.flow = flow;
        this.imgBack = imgBack;
        this.imgLike = imgLike;
        this.imgPayBlur = imgPayBlur;
        this.imgType = imgType;
        this.imgUpBack = imgUpBack;
        this.imgUpHead = imgUpHead;
        this.llBecomeVip = llBecomeVip;
        this.llChange = llChange;
        this.llLike = llLike;
        this.llMsg = llMsg;
        this.llShare = llShare;
        this.llType = llType;
        this.magicTab = magicTab;
        this.player = player;
        this.refresh = refresh;
        this.refreshRv = refreshRv;
        this.rlNoPay = rlNoPay;
        this.tvCoin = tvCoin;
        this.tvFree = tvFree;
        this.tvHeartNum = tvHeartNum;
        this.tvMsgNum = tvMsgNum;
        this.tvPay = tvPay;
        this.tvSwitchLine = tvSwitchLine;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
        this.tvUpFans = tvUpFans;
        this.tvUpFocus = tvUpFocus;
        this.tvUpNickname = tvUpNickname;
        this.tvVideoTime = tvVideoTime;
        this.tvViewCount = tvViewCount;
        this.tvVip = tvVip;
        this.videoDetailAdView = videoDetailAdView;
        this.vp = vp;
    }

    /** Views found by id after the binding is built. */
    public android.widget.TextView tvDuration;
    public android.widget.TextView tvPayType;
    public android.widget.TextView tvPlayHint;
}
