/*
 * Exposes seven views of a paged, tabbed list layout as final, non-null fields, so callers skip
 * findViewById. FragmentVideoListBindingImpl resolves each view by id and passes them to this
 * constructor.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentVideoListBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final TextView tvShort;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final ImageView imgProxy;

  /**
   * Parameters are positional. The subclass casts bindings[1] through bindings[7] in this same
   * order, so swapping two parameters of the same type, such as the two TextViews, would bind the
   * wrong view without any error.
   */
  public FragmentVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager, TabLayout tab, LinearLayout llSearch, ImageView imgCategory,
      TextView tvShort, TextView tvAi, ImageView imgProxy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tab = tab;
    this.llSearch = llSearch;
    this.imgCategory = imgCategory;
    this.tvShort = tvShort;
    this.tvAi = tvAi;
    this.imgProxy = imgProxy;
  }
}
