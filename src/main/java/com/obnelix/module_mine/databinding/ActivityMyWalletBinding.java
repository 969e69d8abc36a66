/*
 * Base type for the wallet screen binding; it holds the included toolbar and a ViewPager2, plus an
 * uncached tab layout lookup.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;

public abstract class ActivityMyWalletBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 vp;

  public ActivityMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.vp = vp;
  }

  public com.google.android.material.tabs.TabLayout getTabLayout() {
    // Searches the view tree on every call instead of caching, and yields null if no view with
    // tab_layout exists.
    return getRoot().findViewById(com.obnelix.module_mine.R.id.tab_layout);
  }
}
