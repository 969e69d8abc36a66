/*
 * Gives typed, final references to the widgets of a screen layout, so callers reach them as fields
 * instead of searching the view tree. A subclass finds the views and passes them all to the single
 * constructor, which assigns each field once; none is reassigned afterwards. The toolbar comes in
 * as the binding object of an included layout, not as a View.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;

public abstract class ActivityProxyBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar layout; the toolbar's own widgets are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDlRule;

  @NonNull
  public final TextView tvZgRule;

  @NonNull
  public final TextView tvVipRule;

  @NonNull
  public final TextView tvSmRule;

  @NonNull
  public final TextView tvSettlementTime;

  @NonNull
  public final TextView tvYzMoney;

  @NonNull
  public final TextView tvOtoMoney;

  @NonNull
  public final TextView tvVipMoney;

  @NonNull
  public final TextView tvExchangeCriteria;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView rangeText;

  @NonNull
  public final TextView proportionText;

  /**
   * _localFieldCount tells the base class how many observed local fields the subclass tracks, and
   * the base class sizes its observer table from it; the remaining arguments go to the fields in
   * the order the fields are declared.
   */
  public ActivityProxyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar, ImageView imgBg, ImageView imgTop, TextView tvCopy,
      TextView tvSave, TextView tvDay, TextView tvDlRule, TextView tvZgRule, TextView tvVipRule,
      TextView tvSmRule, TextView tvSettlementTime, TextView tvYzMoney, TextView tvOtoMoney,
      TextView tvVipMoney, TextView tvExchangeCriteria, TextView descText, TextView rangeText,
      TextView proportionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.imgBg = imgBg;
    this.imgTop = imgTop;
    this.tvCopy = tvCopy;
    this.tvSave = tvSave;
    this.tvDay = tvDay;
    this.tvDlRule = tvDlRule;
    this.tvZgRule = tvZgRule;
    this.tvVipRule = tvVipRule;
    this.tvSmRule = tvSmRule;
    this.tvSettlementTime = tvSettlementTime;
    this.tvYzMoney = tvYzMoney;
    this.tvOtoMoney = tvOtoMoney;
    this.tvVipMoney = tvVipMoney;
    this.tvExchangeCriteria = tvExchangeCriteria;
    this.descText = descText;
    this.rangeText = rangeText;
    this.proportionText = proportionText;
  }
}
