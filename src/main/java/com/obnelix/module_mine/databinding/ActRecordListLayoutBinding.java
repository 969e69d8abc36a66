/*
 * Exposes five views of a list layout: a back ImageView, a title TextView, a pull-to-refresh
 * container, its RecyclerView and an empty-state View. The subclass looks them up and hands them
 * to the constructor, which only stores them.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActRecordListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Named refresh here, unlike refreshLayout in the income-detail and marks-list bindings of this
   * package.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View icEmpty;

  public ActRecordListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, TextView tvTitle, SmartRefreshLayout refresh, RecyclerView rv, View icEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.tvTitle = tvTitle;
    this.refresh = refresh;
    this.rv = rv;
    this.icEmpty = icEmpty;
  }
}
