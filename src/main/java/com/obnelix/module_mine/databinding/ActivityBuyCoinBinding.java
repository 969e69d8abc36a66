/*
 * Holds final, non-null references to the views of one layout so callers reach them without
 * lookups. The constructor initialises ViewDataBinding and then stores each view once. The toolbar
 * field holds the nested binding of an included layout rather than a View.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;

public abstract class ActivityBuyCoinBinding extends ViewDataBinding {
  /**
   * The toolbar's views are reached through this binding, which keeps its own pending-binding
   * state.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final ImageView imgCashTip;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final LinearLayout llGiftContainer;

  @NonNull
  public final LinearLayout llVideoFace;

  @NonNull
  public final TextView tvVideoFace;

  @NonNull
  public final LinearLayout llPicFace;

  @NonNull
  public final TextView tvPicFace;

  /**
   * Argument order alone decides where the four TextViews and three LinearLayouts are stored, so
   * swapping two of them compiles but stores the wrong view.
   */
  public ActivityBuyCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar, RecyclerView recyclerView, TextView tvCoin, TextView tvPay,
      ImageView imgCashTip, ImageView imgEmpty, LinearLayout llGiftContainer,
      LinearLayout llVideoFace, TextView tvVideoFace, LinearLayout llPicFace, TextView tvPicFace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.tvCoin = tvCoin;
    this.tvPay = tvPay;
    this.imgCashTip = imgCashTip;
    this.imgEmpty = imgEmpty;
    this.llGiftContainer = llGiftContainer;
    this.llVideoFace = llVideoFace;
    this.tvVideoFace = tvVideoFace;
    this.llPicFace = llPicFace;
    this.tvPicFace = tvPicFace;
  }
}
