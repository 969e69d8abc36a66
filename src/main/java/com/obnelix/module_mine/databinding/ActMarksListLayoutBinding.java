/*
 * Exposes seven views of one layout as final fields: a top ConstraintLayout, a pull-to-refresh
 * container with its RecyclerView, two TextViews, a back ImageView and an empty-state View. The
 * subclass resolves them from the view tree and passes them to the constructor.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActMarksListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final ImageView imgBack;

  /**
   * Declared as plain View, so whatever widget type sits under this ID is accepted without a cast
   * failing.
   */
  @NonNull
  public final View emptyViews;

  @NonNull
  public final TextView tvIntegral;

  /**
   * Arguments are stored as given, in the order the subclass casts slots 1 to 7.
   */
  public ActMarksListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, SmartRefreshLayout refreshLayout, RecyclerView rv, TextView tvRecord,
      ImageView imgBack, View emptyViews, TextView tvIntegral) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvRecord = tvRecord;
    this.imgBack = imgBack;
    this.emptyViews = emptyViews;
    this.tvIntegral = tvIntegral;
  }
}
