/*
 * Abstract binding for the V3 user-center layout. It holds two included bindings, toolbar and
 * head, plus six views: a SmartRefreshLayout, a CoordinatorLayout, an AppBarLayout, a TabLayout, a
 * ViewPager2 and a plain View. All eight fields are non-null finals set once in the constructor.
 * ActivityV3UserCenterBindingImpl finds them and passes them in.
 */
package com.obnelix.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityV3UserCenterBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * head is a binding of layout_user_center_head, so its views are reached as head's own fields.
   */
  @NonNull
  public final LayoutUserCenterHeadBinding head;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CoordinatorLayout contentView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewBottom;

  /**
   * The Impl passes 2 as _localFieldCount, one observed slot per included binding.
   */
  public ActivityV3UserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar, LayoutUserCenterHeadBinding head,
      SmartRefreshLayout refreshLayout, CoordinatorLayout contentView, AppBarLayout appBar,
      TabLayout tabLayout, ViewPager2 viewPager, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.head = head;
    this.refreshLayout = refreshLayout;
    this.contentView = contentView;
    this.appBar = appBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.viewBottom = viewBottom;
  }
}
