/*
 * Holds the typed references for a screen with an included toolbar binding, a SmartRefreshLayout
 * and a RecyclerView, each set once by the subclass constructor. All three are final and marked
 * non-null, so callers use them without null checks and can't replace them after construction.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAllScreenItemBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityAllScreenItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolBar, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
