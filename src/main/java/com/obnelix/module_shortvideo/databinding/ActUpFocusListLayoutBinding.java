/*
 * Declares the data binding for a layout with a toolbar, a back button, a SmartRefreshLayout, a
 * RecyclerView and the emptyLayout view. Each is held as a final non-null field that the
 * constructor fills once.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActUpFocusListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View emptyLayout;

  /**
   * The arguments arrive in the order rlToolbar, imgBack, refreshLayout, rv, emptyLayout, and the
   * slot casts in ActUpFocusListLayoutBindingImpl must match that order.
   */
  public ActUpFocusListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlToolbar, ImageView imgBack, SmartRefreshLayout refreshLayout,
      RecyclerView rv, View emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlToolbar = rlToolbar;
    this.imgBack = imgBack;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.emptyLayout = emptyLayout;
  }
}
