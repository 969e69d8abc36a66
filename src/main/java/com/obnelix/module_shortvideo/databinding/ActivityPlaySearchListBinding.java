/*
 * Holds final references to a SmartRefreshLayout, a RecyclerView, an included toolbar's binding
 * and a plain View. A subclass constructor assigns them once ViewDataBinding has received the
 * binding component, root and local field count.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPlaySearchListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvTiktok;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  /**
   * Typed as a bare View, so only generic View methods apply without a cast.
   */
  @NonNull
  public final View viewBottom;

  public ActivityPlaySearchListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refresh, RecyclerView rvTiktok,
      LayoutToolbarBinding layoutToolbar, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.rvTiktok = rvTiktok;
    this.layoutToolbar = layoutToolbar;
    this.viewBottom = viewBottom;
  }
}
