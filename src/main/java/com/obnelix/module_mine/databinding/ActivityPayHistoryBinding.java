/*
 * Base type for the payment-history screen binding; it holds the included toolbar, a
 * SmartRefreshLayout and a RecyclerView, which a generated subclass supplies from its mapped view
 * slots.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPayHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The argument order must match the casts in the subclass constructor: toolbar, refresh layout,
   * then list.
   */
  public ActivityPayHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
