/*
 * Gives screen code typed, final references to views in one layout, for a second variant of the
 * screen handled by FragmentMineBinding. The constructor takes 37 views as positional arguments,
 * hands the root and counts to ViewDataBinding, and copies the views that have fields into the
 * public fields. FragmentV2MineBindingImpl casts slots of its binding array in this exact
 * parameter order. Several fields here have different view types from their FragmentMineBinding
 * namesakes, so code shared between the two must not assume one type.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_common.widget.HeadView;
import com.obnelix.lib_common.widget.VipView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract, so that finding the views is left to FragmentV2MineBindingImpl while callers use this
 * type.
 */
public abstract class FragmentV2MineBinding extends ViewDataBinding {
    @NonNull
    public final View chatRedView;
    /**
     * Filled from slot 19 (R.id.img_lottery).
     */
    @NonNull
    public final ImageView imgLottery;
    @NonNull
    public final ImageView imgPlanCenter;
    @NonNull
    public final ImageView imgProxy;
    /**
     * Typed as a LinearLayout and filled from slot 37 (R.id.img_setting).
     */
    @NonNull
    public final LinearLayout imgSetting;
    @NonNull
    public final HeadView headView;
    @NonNull
    public final LinearLayout boughtLayout;
    /**
     * A RelativeLayout here, unlike the LinearLayout of the same name in FragmentMineBinding.
     * Filled from slot 16 (R.id.ll_buy_coin).
     */
    @NonNull
    public final RelativeLayout buyCoinLayout;
    @NonNull
    public final RelativeLayout buyVipLayout;
    @NonNull
    public final LinearLayout chatLayout;
    @NonNull
    public final LinearLayout fansLayout;
    @NonNull
    public final LinearLayout followLayout;
    @NonNull
    public final LinearLayout headLayout;
    @NonNull
    public final LinearLayout msgLayout;
    @NonNull
    public final LinearLayout myHistoryLayout;
    @NonNull
    public final LinearLayout myLikeLayout;
    @NonNull
    public final LinearLayout myWalletLayout;
    @NonNull
    public final LinearLayout serviceLayout;
    /**
     * Takes the llWhoHansSeen argument, from slot 8 (R.id.ll_who_han_seen).
     */
    @NonNull
    public final LinearLayout whoHanSeenLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout proxyLayout;
    @NonNull
    public final RelativeLayout workLayout;
    @NonNull
    public final TextView fansNumText;
    @NonNull
    public final TextView followNumText;
    @NonNull
    public final TextView nickText;
    @NonNull
    public final TextView proxyText;
    /**
     * Receives bindings[7] (R.id.tv_vip), not the tvVip argument, which gets bindings[15]
     * (R.id.tv_vips).
     */
    @NonNull
    public final TextView vipText;
    /**
     * Takes the whoHansSeen argument, from slot 9 (R.id.tv_who_has_seen_num).
     */
    @NonNull
    public final TextView whoHanSeenNumText;
    /**
     * Takes viewRed, from slot 29 (R.id.view_red), not the argument named view, which comes from
     * slot 1.
     */
    @NonNull
    public final View redView;
    @NonNull
    public final View serviceRedView;
    @NonNull
    public final VipView vipView;

    /**
     * Arguments are matched by position only, so same-typed neighbours such as llFans and llFollow
     * (slots 12 and 10) must stay in the order of the implementation's casts. Swapping them would
     * compile and swap the fields.
     */
    @SuppressWarnings("deprecation")
    public FragmentV2MineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View chatRedView, ImageView imgCoin, ImageView imgLottery, ImageView imgPlanCenter,
            ImageView imgProxy, LinearLayout imgSetting, HeadView headView, LinearLayout llBought,
            RelativeLayout llCoin, RelativeLayout llVip, LinearLayout llChat, LinearLayout llFans,
            LinearLayout llFollow, LinearLayout llHead, LinearLayout llMsg, LinearLayout llHistory,
            LinearLayout llLike, LinearLayout llWallet, LinearLayout llService,
            LinearLayout llWhoHansSeen, SmartRefreshLayout refreshLayout, RelativeLayout rlProxy,
            RelativeLayout rlWork, TextView tv1, TextView tv2, TextView tvCoin, TextView fansNumText,
            TextView followNumText, TextView nickText, TextView proxyText, TextView vipText,
            TextView tvVip, TextView whoHansSeen, View view, View viewRed, View viewRedService,
            VipView vipView) {
        // Runs before any field is assigned. The implementation passes 0 as the local field count,
        // so no observable field is tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.chatRedView = chatRedView;
        this.imgLottery = imgLottery;
        this.imgPlanCenter = imgPlanCenter;
        this.imgProxy = imgProxy;
        this.imgSetting = imgSetting;
        this.headView = headView;
        this.boughtLayout = llBought;
        this.buyCoinLayout = llCoin;
        this.buyVipLayout = llVip;
        this.chatLayout = llChat;
        this.fansLayout = llFans;
        this.followLayout = llFollow;
        this.headLayout = llHead;
        this.msgLayout = llMsg;
        this.myHistoryLayout = llHistory;
        this.myLikeLayout = llLike;
        this.myWalletLayout = llWallet;
        this.serviceLayout = llService;
        this.whoHanSeenLayout = llWhoHansSeen;
        this.refreshLayout = refreshLayout;
        this.proxyLayout = rlProxy;
        this.workLayout = rlWork;
        this.fansNumText = fansNumText;
        this.followNumText = followNumText;
        this.nickText = nickText;
        this.proxyText = proxyText;
        this.vipText = vipText;
        this.whoHanSeenNumText = whoHansSeen;
        this.redView = viewRed;
        this.serviceRedView = viewRedService;
        this.vipView = vipView;
    }

}
