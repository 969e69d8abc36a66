package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;

public abstract class ActivityProxyDetailBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llHistory;

  /**
   * Bound from the layout id tvName, while the neighbouring ids, tv_name2 among them, use
   * underscores; the field names do not follow a single id style.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvMoney2;

  @NonNull
  public final TextView tvMoney3;

  @NonNull
  public final TextView tvMoney4;

  @NonNull
  public final TextView tvMoney5;

  @NonNull
  public final TextView tvMoney6;

  @NonNull
  public final TextView tvYesterdayIncome;

  @NonNull
  public final TextView tvTodayIncome;

  @NonNull
  public final TextView tvAllIncome;

  @NonNull
  public final TextView tvAllMember;

  /**
   * Arguments go to the fields in the order the fields are declared; _localFieldCount is passed to
   * the base class, which sizes its table of observed fields from it.
   */
  public ActivityProxyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar, LinearLayout llList, LinearLayout llHistory, TextView tvName,
      TextView tvMoney, TextView tvName2, TextView tvMoney2, TextView tvMoney3, TextView tvMoney4,
      TextView tvMoney5, TextView tvMoney6, TextView tvYesterdayIncome, TextView tvTodayIncome,
      TextView tvAllIncome, TextView tvAllMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.llList = llList;
    this.llHistory = llHistory;
    this.tvName = tvName;
    this.tvMoney = tvMoney;
    this.tvName2 = tvName2;
    this.tvMoney2 = tvMoney2;
    this.tvMoney3 = tvMoney3;
    this.tvMoney4 = tvMoney4;
    this.tvMoney5 = tvMoney5;
    this.tvMoney6 = tvMoney6;
    this.tvYesterdayIncome = tvYesterdayIncome;
    this.tvTodayIncome = tvTodayIncome;
    this.tvAllIncome = tvAllIncome;
    this.tvAllMember = tvAllMember;
  }
}
