/*
 * Abstract binding for the active detail screen. It holds the included toolbar binding, a
 * SmartRefreshLayout and a RecyclerView as non-null finals, each set once in the constructor.
 * ActivityActiveDetailBindingImpl finds the views and passes them in.
 */
package com.obnelix.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityActiveDetailBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * _localFieldCount goes to ViewDataBinding as given; the Impl passes 1, one observed slot for
   * the toolbar.
   */
  public ActivityActiveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar, SmartRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }
}
