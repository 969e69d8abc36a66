/*
 * Holds typed references to the views of a screen with a top bar, a back image, a tab strip, a
 * withdraw label and a ViewPager2 pager, which a concrete subclass finds in the inflated layout.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Subclasses pass views already resolved from the root, and the parent setup runs before each
   * final field is assigned exactly once.
   */
  public ActShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, ImageView imgBack, TabLayout tabLayout, TextView tvWithdraw,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.imgBack = imgBack;
    this.tabLayout = tabLayout;
    this.tvWithdraw = tvWithdraw;
    this.viewPager = viewPager;
  }
}
