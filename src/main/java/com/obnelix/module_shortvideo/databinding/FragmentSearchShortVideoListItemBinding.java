/*
 * Holds the four views of a search result item as final, non-null fields: a SmartRefreshLayout, a
 * RecyclerView and two plain Views, set once by the subclass constructor. icEmpty and emptyView
 * share the View type, so their argument order is checked only by position.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSearchShortVideoListItemBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View icEmpty;

  @NonNull
  public final View emptyView;

  public FragmentSearchShortVideoListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rv, View icEmpty, View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.icEmpty = icEmpty;
    this.emptyView = emptyView;
  }
}
