/*
 * Exposes the six views of a screen as final, non-null fields: two RecyclerViews, a ViewPager2,
 * two ImageViews and a top LinearLayout. The subclass resolves them once from the inflated tree
 * and passes them to this constructor in a fixed order. Two pairs of parameters share a type, so
 * if the arguments are swapped the code still compiles and the references are silently crossed.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentMainHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final ImageView imgBack;

  public FragmentMainHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTag, LinearLayout topLayout, ViewPager2 viewPager, ImageView imgSearch,
      RecyclerView rvTab, ImageView imgBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTag = rvTag;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
    this.imgSearch = imgSearch;
    this.rvTab = rvTab;
    this.imgBack = imgBack;
  }
}
