/*
 * Exposes the views of a home focus screen as final fields that the subclass sets from its lookup:
 * banner, tab indicator, refresh wrapper, list, two text labels and pager. The constructor
 * forwards the component, root and field count to ViewDataBinding, then keeps those seven views.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class  FgmHomeFocusLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvHot;
    @NonNull
    public final TextView tvNew;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The parameter order is fixed by the subclass call, which passes the views slot by slot in
     * this order. Reordering these parameters without changing that call would put views into the
     * wrong fields, and since three of them are TextViews, the compiler would not catch a swap.
     */
    public FgmHomeFocusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.youth.banner.Banner banner, com.google.android.material.appbar.CollapsingToolbarLayout coll, android.widget.LinearLayout llUpVideo, net.lucode.hackware.magicindicator.MagicIndicator magicIndicator, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView, TextView tvHot, TextView tvMore, TextView tvNew, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.magicIndicator = magicIndicator;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.tvHot = tvHot;
        this.tvNew = tvNew;
        this.viewPager = viewPager;
    }
}
