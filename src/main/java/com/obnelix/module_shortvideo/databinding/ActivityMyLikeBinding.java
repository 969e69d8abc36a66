/*
 * Declares typed view references for a screen made of a Banner, a back ImageView, a title
 * TextView, a toolbar ConstraintLayout, a TabLayout and a ViewPager2. A concrete subclass locates
 * those views and passes them to the constructor. The constructor hands the binding component,
 * root and local field count to ViewDataBinding, then stores six of the views in final fields.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public abstract class ActivityMyLikeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout rlToolbar;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vp;

  /**
   * super must run before anything else, so the final fields are assigned only afterward, each
   * exactly once; callers read the views through them.
   */
  public ActivityMyLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, Banner banner, CollapsingToolbarLayout coll, ImageView imgBack,
      ConstraintLayout ll, ConstraintLayout rlToolbar, TabLayout tab, TextView tvTitle,
      ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.imgBack = imgBack;
    this.rlToolbar = rlToolbar;
    this.tab = tab;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }
}
