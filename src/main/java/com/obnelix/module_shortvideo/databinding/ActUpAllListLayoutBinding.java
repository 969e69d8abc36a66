/*
 * Declares the data binding for a layout with a toolbar, a back button, a ViewPager2 and a
 * TabLayout. Each is kept as a final non-null field that the constructor fills once.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActUpAllListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Views arrive in the order rlToolbar, imgBack, viewPager, tabLayout, and
   * ActUpAllListLayoutBindingImpl's casts must follow that order.
   */
  public ActUpAllListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlToolbar, ImageView imgBack, ViewPager2 viewPager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlToolbar = rlToolbar;
    this.imgBack = imgBack;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }
}
