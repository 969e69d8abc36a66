/*
 * Abstract binding for the FragmentActive layout. It holds a SmartRefreshLayout and a RecyclerView
 * as non-null finals, assigned once in the constructor, with no included layouts and no data
 * variables.
 */
package com.obnelix.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentActiveBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * FragmentActiveBindingImpl passes 0 for _localFieldCount, as nothing is observed.
   */
  public FragmentActiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
