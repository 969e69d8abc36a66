/*
 * Holds final references to a SmartRefreshLayout, a RecyclerView and the binding of an included
 * toolbar layout, set by a subclass constructor after the binding component, root and local field
 * count go to ViewDataBinding.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMyTaskBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  /**
   * A nested binding rather than a View; the subclass forwards invalidation, the lifecycle owner
   * and rebinds to it.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  public ActivityMyTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refresh, RecyclerView rv, LayoutToolbarBinding layoutToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.rv = rv;
    this.layoutToolbar = layoutToolbar;
  }
}
