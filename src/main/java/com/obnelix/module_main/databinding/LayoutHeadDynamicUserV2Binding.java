/*
 * Holds typed references to the views of a user header layout: the head image, name, signature,
 * follow and fan counts, dynamic title, follow button and VIP badge. Code can reach these views
 * through the fields instead of looking them up by id.
 */
package com.obnelix.module_main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutHeadDynamicUserV2Binding extends ViewDataBinding {

    @NonNull
    public final  com.obnelix.lib_common.widget.HeadView imgHead;

    @NonNull
    public final  RelativeLayout rlRoot;

    @NonNull
    public final  TextView tvDynamicTitle;

    @NonNull
    public final  TextView tvFansNum;

    @NonNull
    public final  TextView tvFollow;

    @NonNull
    public final  TextView tvFollowNum;

    @NonNull
    public final  TextView tvName;

    @NonNull
    public final  TextView tvSign;

    @NonNull
    public final  com.obnelix.lib_common.widget.VipView vipView;


    /**
     * Takes thirteen views but stores only nine; ll, llName and view are accepted and not kept, so
     * no field of this class reaches them.
     */
    public
    LayoutHeadDynamicUserV2Binding(Object _bindingComponent, View _root, int _localFieldCount
         , com.obnelix.lib_common.widget.HeadView imgHead, LinearLayout ll, LinearLayout llName
        , RelativeLayout rlRoot, TextView tvDynamicTitle, TextView tvFansNum, TextView tvFollow
        , TextView tvFollowNum, TextView tvName, TextView tvSign, View view, com.obnelix.lib_common.widget.VipView vipView) {
        // The local field count says how many observable slots ViewDataBinding reserves; the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgHead = imgHead;
        this.rlRoot = rlRoot;
        this.tvDynamicTitle = tvDynamicTitle;
        this.tvFansNum = tvFansNum;
        this.tvFollow = tvFollow;
        this.tvFollowNum = tvFollowNum;
        this.tvName = tvName;
        this.tvSign = tvSign;
        this.vipView = vipView;
    }

}
