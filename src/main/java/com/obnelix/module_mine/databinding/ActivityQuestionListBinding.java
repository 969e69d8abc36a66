/*
 * Holds typed, final references for a list layout: a SmartRefreshLayout around a RecyclerView,
 * plus the binding of the included toolbar, all set once by a subclass through the constructor.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityQuestionListBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.obnelix.lib_resource.databinding.LayoutToolbarBinding toolbarBinding;

  /**
   * Parameters follow field order, so a subclass passes the refresh layout, then the list, then
   * the toolbar binding, whatever their slot indices are.
   */
  public ActivityQuestionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.obnelix.lib_resource.databinding.LayoutToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.toolbarBinding = toolbarBinding;
  }
}
