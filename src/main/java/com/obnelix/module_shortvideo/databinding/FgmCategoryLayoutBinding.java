/*
 * Holds typed references to the views of a category screen: a banner, a list, a back image and a
 * pager. The subclass fills these fields from its view lookup. The constructor passes the binding
 * component, root view and observed-field count to ViewDataBinding, then stores the banner, list,
 * back image and pager in final public fields.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class  FgmCategoryLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ViewPager2 viewPager;

    public FgmCategoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, ViewPager2 viewPager, com.youth.banner.Banner banner, ImageView imgBack, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.recyclerView = recyclerView;
        this.imgBack = imgBack;
        this.viewPager = viewPager;
    }
}
