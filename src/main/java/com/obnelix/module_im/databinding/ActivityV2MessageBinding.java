/*
 * Holds the V2 message layout's RecyclerView, ViewPager2 and included toolbar binding as final
 * public fields that a subclass assigns once.
 */
package com.obnelix.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;

public abstract class ActivityV2MessageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Fields are assigned in parameter order, and _localFieldCount passes straight to
   * ViewDataBinding.
   */
  public ActivityV2MessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, LayoutToolbarBinding toolbarBinding, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.toolbarBinding = toolbarBinding;
    this.viewPager = viewPager;
  }
}
