/*
 * Declares the view references of the activity_lottery_new layout as final @NonNull fields:
 * fifteen views plus the binding of the included toolbar. The constructor sets every field exactly
 * once, so a subclass must pass a non-null reference for each view.
 */
package com.cl.module_lottery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;

public abstract class ActivityLotteryNewBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgPrize;

  @NonNull
  public final ImageView imgRank;

  @NonNull
  public final ImageView imgRecord;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvOpen1;

  @NonNull
  public final TextView tvOpen2;

  @NonNull
  public final TextView tvOpen3;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final TextView tvWinnerNotice;

  /**
   * _localFieldCount tells ViewDataBinding how many local fields it tracks.
   * ActivityLotteryNewBindingImpl passes 1, and that slot is the toolbar.
   */
  public ActivityLotteryNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar, LinearLayout ll, ImageView imgGift, LinearLayout llMiddle,
      ImageView imgLeft, ImageView imgRight, ImageView imgPrize, ImageView imgRank,
      ImageView imgRecord, TextView tvPrice, LinearLayout llBottom, TextView tvOpen1,
      TextView tvOpen2, TextView tvOpen3, View viewBottom, TextView tvWinnerNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.ll = ll;
    this.imgGift = imgGift;
    this.llMiddle = llMiddle;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.imgPrize = imgPrize;
    this.imgRank = imgRank;
    this.imgRecord = imgRecord;
    this.tvPrice = tvPrice;
    this.llBottom = llBottom;
    this.tvOpen1 = tvOpen1;
    this.tvOpen2 = tvOpen2;
    this.tvOpen3 = tvOpen3;
    this.viewBottom = viewBottom;
    this.tvWinnerNotice = tvWinnerNotice;
  }
}
