/*
 * Holds typed references to the search result screen's views as final public fields, filled once
 * through the constructor. The base class receives the binding component, root and observed field
 * count, while ActivitySearchResultBindingImpl supplies the views from its slot array.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySearchResultBinding extends ViewDataBinding {
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final ConstraintLayout clBanner;
    @NonNull
    public final android.widget.TextView etSearch;
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final android.widget.LinearLayout llSearch;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tab;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vp;
    /**
     * Parameters arrive in the order ActivitySearchResultBindingImpl passes its casts, so
     * reordering either side compiles but can swap same-typed views such as the two LinearLayouts.
     */
    public ActivitySearchResultBinding(Object bindingComponent, View root, int localFieldCount
        , com.youth.banner.Banner banner
        , ConstraintLayout clBanner
        , android.widget.TextView etSearch
        , android.widget.ImageView imgBack
        , android.widget.LinearLayout ll
        , android.widget.LinearLayout llSearch
        , com.google.android.material.tabs.TabLayout tab
        , androidx.viewpager2.widget.ViewPager2 vp
    ) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.clBanner = clBanner;
        this.etSearch = etSearch;
        this.imgBack = imgBack;
        this.llSearch = llSearch;
        this.tab = tab;
        this.vp = vp;
    }
}
