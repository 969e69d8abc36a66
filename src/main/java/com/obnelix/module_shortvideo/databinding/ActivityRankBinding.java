/*
 * Keeps final references to a RelativeLayout, a TabLayout, an included toolbar's binding, a plain
 * View and a ViewPager2. They are assigned after the binding component, root and local field count
 * reach ViewDataBinding.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityRankBinding extends ViewDataBinding {
  /**
   * In the subclass this comes from a tagged slot rather than the id table, since it hosts the
   * included toolbar.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final ViewPager2 vp;

  public ActivityRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, TabLayout tab, LayoutToolbarBinding layoutToolbar, View viewBottom,
      ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tab = tab;
    this.layoutToolbar = layoutToolbar;
    this.viewBottom = viewBottom;
    this.vp = vp;
  }
}
