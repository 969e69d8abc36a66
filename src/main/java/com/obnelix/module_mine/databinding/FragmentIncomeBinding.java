/*
 * Base binding for the income fragment layout, giving final typed references to its id'd views: a
 * refresh layout, two RecyclerViews and several TextViews. A generated subclass finds these views
 * and passes them to the constructor.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentIncomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCoinAll;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final RecyclerView subRv;

  @NonNull
  public final TextView icEmpty;

  /**
   * Arguments follow the slot order the subclass casts from its bindings array. _localFieldCount
   * is the number of observable fields watched, which is 0 here.
   */
  public FragmentIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCoinAll, SmartRefreshLayout refreshLayout, RecyclerView rv, TextView tvCoin,
      RecyclerView subRv, TextView icEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCoinAll = tvCoinAll;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvCoin = tvCoin;
    this.subRv = subRv;
    this.icEmpty = icEmpty;
  }
}
