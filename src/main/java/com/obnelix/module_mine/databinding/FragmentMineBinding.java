/*
 * Gives screen code typed, final references to views in one layout, so it can use them without
 * looking up views by id. The constructor takes every view as a positional argument. It hands the
 * binding component, root and observable-field count to the ViewDataBinding base, then copies the
 * views that have fields into the public fields. FragmentMineBindingImpl finds the views by slot
 * index and passes them in exactly this parameter order, so the parameter list and its cast list
 * must be changed together.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_common.widget.HeadView;
import com.obnelix.lib_common.widget.VipView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract, so that finding the views is left to FragmentMineBindingImpl while callers hold and
 * read this type.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    /**
     * Filled from bindings slot 33, which sViewsWithIds assigns to R.id.chat_red.
     */
    @NonNull
    public final View chatRedView;
    /**
     * Typed as a LinearLayout, whatever its name suggests, and filled from slot 37
     * (R.id.img_setting), so callers must use it as a LinearLayout.
     */
    @NonNull
    public final LinearLayout imgSetting;
    /**
     * Filled from slot 2, the slot mapped from R.id.ivHead.
     */
    @NonNull
    public final HeadView headView;
    @NonNull
    public final LinearLayout boughtLayout;
    @NonNull
    public final LinearLayout buyCoinLayout;
    @NonNull
    public final LinearLayout buyVipLayout;
    @NonNull
    public final LinearLayout changeLogoLayout;
    @NonNull
    public final RelativeLayout chatLayout;
    @NonNull
    public final LinearLayout fansLayout;
    @NonNull
    public final LinearLayout followLayout;
    @NonNull
    public final LinearLayout integralLayout;
    @NonNull
    public final LinearLayout marketLayout;
    @NonNull
    public final LinearLayout msgLayout;
    @NonNull
    public final LinearLayout myHistoryLayout;
    @NonNull
    public final LinearLayout myLikeLayout;
    @NonNull
    public final LinearLayout myProfileLayout;
    @NonNull
    public final LinearLayout myWalletLayout;
    @NonNull
    public final RelativeLayout serviceLayout;
    @NonNull
    public final LinearLayout service3Layout;
    @NonNull
    public final LinearLayout setting2Layout;
    @NonNull
    public final LinearLayout shareLayout;
    /**
     * Filled from slot 1 (R.id.refresh), the lowest slot in the id table.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Takes the rlProxy argument, which comes from slot 25 (R.id.rl_proxy).
     */
    @NonNull
    public final LinearLayout proxyLayout;
    @NonNull
    public final TextView coinText;
    @NonNull
    public final TextView editText;
    @NonNull
    public final TextView fansNumText;
    @NonNull
    public final TextView followNumText;
    @NonNull
    public final TextView idCardText;
    @NonNull
    public final TextView nickText;
    @NonNull
    public final TextView normalVipText;
    @NonNull
    public final TextView versionText;
    /**
     * Filled from slot 36, the slot mapped from R.id.view_red_service.
     */
    @NonNull
    public final View serviceRedView;
    @NonNull
    public final VipView vipView;

    /**
     * Arguments are matched by position only, so their order must follow the casts in
     * FragmentMineBindingImpl. For example, headView is the third view argument and receives
     * bindings[2]. Swapping two arguments of the same type compiles but puts the wrong view in a
     * field.
     */
    @SuppressWarnings("deprecation")
    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View chatRedView, LinearLayout imgSetting,
            HeadView headView, LinearLayout llLayout, LinearLayout boughtLayout, LinearLayout buyCoinLayout,
            LinearLayout buyVipLayout, LinearLayout changeLogoLayout, RelativeLayout chatLayout,
            LinearLayout fansLayout, LinearLayout followLayout, LinearLayout integralLayout,
            LinearLayout jobLayout, LinearLayout marketLayout, LinearLayout msgLayout,
            LinearLayout msgsLayout, LinearLayout msgsLayout1, LinearLayout myHistoryLayout,
            LinearLayout myLikeLayout, LinearLayout myProfileLayout, LinearLayout myWalletLayout,
            LinearLayout pointLayout, RelativeLayout serviceLayout, LinearLayout service3Layout,
            LinearLayout setting2Layout, LinearLayout shareLayout,
            SmartRefreshLayout refreshLayout, LinearLayout rlProxy, TextView coinText,
            TextView editText, TextView fansNumText, TextView followNumText, TextView idCardText,
            TextView nickText, TextView normalVipText, TextView versionText, View serviceRedView,
            VipView vipView) {
        // Java requires the base call first, and the fields are assigned only after it. The
        // implementation passes 0 as the local field count, which matches its onFieldChange that
        // never reacts to a change.
        super(_bindingComponent, _root, _localFieldCount);
        this.chatRedView = chatRedView;
        this.imgSetting = imgSetting;
        this.headView = headView;
        this.boughtLayout = boughtLayout;
        this.buyCoinLayout = buyCoinLayout;
        this.buyVipLayout = buyVipLayout;
        this.changeLogoLayout = changeLogoLayout;
        this.chatLayout = chatLayout;
        this.fansLayout = fansLayout;
        this.followLayout = followLayout;
        this.integralLayout = integralLayout;
        this.marketLayout = marketLayout;
        this.msgLayout = msgLayout;
        this.myHistoryLayout = myHistoryLayout;
        this.myLikeLayout = myLikeLayout;
        this.myProfileLayout = myProfileLayout;
        this.myWalletLayout = myWalletLayout;
        this.serviceLayout = serviceLayout;
        this.service3Layout = service3Layout;
        this.setting2Layout = setting2Layout;
        this.shareLayout = shareLayout;
        this.refreshLayout = refreshLayout;
        this.proxyLayout = rlProxy;
        this.coinText = coinText;
        this.editText = editText;
        this.fansNumText = fansNumText;
        this.followNumText = followNumText;
        this.idCardText = idCardText;
        this.nickText = nickText;
        this.normalVipText = normalVipText;
        this.versionText = versionText;
        this.serviceRedView = serviceRedView;
        this.vipView = vipView;
    }

}
