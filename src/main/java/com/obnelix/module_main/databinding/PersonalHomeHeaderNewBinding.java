/*
 * Declares the binding for a personal home header layout. Its constructor takes twenty views but
 * keeps only the root RelativeLayout as a field.
 */
package com.obnelix.module_main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class PersonalHomeHeaderNewBinding extends ViewDataBinding {

    @NonNull
    public final  RelativeLayout rootLayout;


    /**
     * The other nineteen parameters, including the banner, flow layout and VIP badge, are not
     * stored, so this type exposes only rootLayout.
     */
    public
    PersonalHomeHeaderNewBinding(Object _bindingComponent, View _root, int _localFieldCount
         , TextView btFollow, com.obnelix.lib_common.widget.FlowLayout flow, ImageView ivCover
        , ImageView ivHead2, LinearLayout llTouch, Banner mBanner, RelativeLayout rootLayout
        , RelativeLayout rlBgImg, TextView tvCopy, TextView tvCountry, TextView tvCoverTips
        , TextView tvEdit, TextView tvFollower, TextView tvFollowing, TextView tvNick
        , TextView tvSex, TextView tvSignature, TextView tvUserId, TextView tvVip, com.obnelix.lib_common.widget.VipView vipView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

}
