/*
 * Declares final, non-null fields for a Banner, a TabLayout and a ViewPager2 from one layout.
 * FragmentVideoCarefullySelectedBindingImpl locates these views and hands them to this constructor
 * in that order.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentVideoCarefullySelectedBinding extends ViewDataBinding {
    @NonNull
    public final com.youth.banner.Banner banner;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tab;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Argument order must match the casts in the subclass, because each slot is cast to the type
     * in this position.
     */
    public FragmentVideoCarefullySelectedBinding(Object _bindingComponent, View _root, int _localFieldCount, com.youth.banner.Banner banner, com.google.android.material.tabs.TabLayout tab, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.tab = tab;
        this.viewPager = viewPager;
    }
}
