/*
 * Holds typed references to the RecyclerView rvTab and the ViewPager2 viewPager of one layout. The
 * subclass finds both views in the inflated tree and passes them in, and they are kept in final
 * fields.
 */
package com.norbenix.linfder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTab, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTab = rvTab;
    this.viewPager = viewPager;
  }
}
