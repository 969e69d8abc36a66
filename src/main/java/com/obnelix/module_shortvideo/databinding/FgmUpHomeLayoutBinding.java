/*
 * Exposes the views of a home screen made of a banner over a tab indicator and pager, all wrapped
 * in a refresh layout, as final fields. The subclass passes the views in after finding them by id.
 * The constructor forwards the component, root and field count to ViewDataBinding, then stores the
 * banner, indicator, refresh layout and pager.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class  FgmUpHomeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The subclass calls this with views in slot order, so this parameter order must stay in step
     * with that call.
     */
    public FgmUpHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.youth.banner.Banner banner, com.google.android.material.appbar.CollapsingToolbarLayout coll, net.lucode.hackware.magicindicator.MagicIndicator magicIndicator, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.magicIndicator = magicIndicator;
        this.refreshLayout = refreshLayout;
        this.viewPager = viewPager;
    }
}
