/*
 * Holds typed references to four views of a coin screen: two TextViews, a SmartRefreshLayout and a
 * RecyclerView. The constructor assigns each once after a subclass finds them.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCoinBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCoin;

  /**
   * The two TextView arguments can be swapped without a compile error, so the order must match the
   * order the subclass passes them in.
   */
  public FragmentCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvWithdraw, SmartRefreshLayout refreshLayout, RecyclerView rv, TextView tvCoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWithdraw = tvWithdraw;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvCoin = tvCoin;
  }
}
