/*
 * Groups the views of a home list item layout, including an included banner header, as final,
 * non-null fields. Unlike the plain views, head is itself a binding, LayoutBannerHeadTopicBinding.
 * FragmentVideoListHomeItemBindingImpl forwards invalidation, pending checks, lifecycle owner and
 * execution to it.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentVideoListHomeItemBinding extends ViewDataBinding {
  /**
   * Child binding for the included header layout. Its views are reached through its own fields
   * rather than through a View.
   */
  @NonNull
  public final LayoutBannerHeadTopicBinding head;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final FrameLayout swipe;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvHot;

  /**
   * The subclass passes localFieldCount 1 so the framework can observe head as local field 0.
   */
  public FragmentVideoListHomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBannerHeadTopicBinding head, ViewPager2 viewPager, TabLayout tab, LinearLayout ll,
      SmartRefreshLayout refresh, BannerViewPager banner, FrameLayout swipe, TextView tvNew,
      TextView tvSwitch, TextView tvHot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    this.viewPager = viewPager;
    this.tab = tab;
    this.ll = ll;
    this.refresh = refresh;
    this.banner = banner;
    this.swipe = swipe;
    this.tvNew = tvNew;
    this.tvSwitch = tvSwitch;
    this.tvHot = tvHot;
  }
}
