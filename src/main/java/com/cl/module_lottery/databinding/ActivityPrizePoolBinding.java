/*
 * Holds the included toolbar's binding, a RecyclerView and a ViewPager2 of the activity_prize_pool
 * layout as final fields, each set once in the constructor.
 */
package com.cl.module_lottery.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;

public abstract class ActivityPrizePoolBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * ActivityPrizePoolBindingImpl fills this field from the view with id rv_tab.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  public ActivityPrizePoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }
}
