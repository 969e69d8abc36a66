/*
 * Holds typed references to the views of a withdrawal screen, so callers can reach them without
 * searching the tree. A subclass finds each view in the inflated layout and passes it to the
 * constructor, which stores it in a final field. The included toolbar is kept as its own nested
 * binding object rather than as a View. The getters at the end return these same field references
 * under other names, except one, which searches the tree by id on every call.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;

/**
 * Abstract so that instances come from a subclass that knows which slot holds each view; because
 * the fields are final, each reference is fixed once construction ends.
 */
public abstract class ActivityWithDrawBinding extends ViewDataBinding {
  /**
   * The toolbar is a nested binding, not a View; reach its views through that binding.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final TextView usdtRightText;

  @NonNull
  public final TextView alipayRightText;

  @NonNull
  public final TextView wxRightText;

  @NonNull
  public final TextView bankCardRightText;

  @NonNull
  public final ImageView imgAlipay;

  @NonNull
  public final ImageView imgWx;

  @NonNull
  public final ImageView imgBankCard;

  @NonNull
  public final ImageView imgUsdt;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final LinearLayout llUsdt;

  @NonNull
  public final LinearLayout llBankCard;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWx;

  /**
   * The only ConstraintLayout among the fields.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final LinearLayout llBankCardRight;

  @NonNull
  public final LinearLayout llUsdtRight;

  @NonNull
  public final LinearLayout llAlipayRight;

  @NonNull
  public final LinearLayout llWxRight;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final TextView firstText;

  /**
   * The component, root and count of observed local fields go to the base class before any view is
   * stored. Several arguments share a type, so swapping two of them would still compile; the order
   * must match the order the subclass passes them in.
   */
  public ActivityWithDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar, EditText etNum, TextView usdtRightText,
      TextView alipayRightText, TextView wxRightText, TextView bankCardRightText,
      ImageView imgAlipay, ImageView imgWx, ImageView imgBankCard, ImageView imgUsdt,
      TextView tvBalance, LinearLayout llUsdt, LinearLayout llBankCard, LinearLayout llAlipay,
      LinearLayout llWx, ConstraintLayout constraint, LinearLayout llBankCardRight,
      LinearLayout llUsdtRight, LinearLayout llAlipayRight, LinearLayout llWxRight,
      TextView tvWithdraw, TextView firstText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.etNum = etNum;
    this.usdtRightText = usdtRightText;
    this.alipayRightText = alipayRightText;
    this.wxRightText = wxRightText;
    this.bankCardRightText = bankCardRightText;
    this.imgAlipay = imgAlipay;
    this.imgWx = imgWx;
    this.imgBankCard = imgBankCard;
    this.imgUsdt = imgUsdt;
    this.tvBalance = tvBalance;
    this.llUsdt = llUsdt;
    this.llBankCard = llBankCard;
    this.llAlipay = llAlipay;
    this.llWx = llWx;
    this.constraint = constraint;
    this.llBankCardRight = llBankCardRight;
    this.llUsdtRight = llUsdtRight;
    this.llAlipayRight = llAlipayRight;
    this.llWxRight = llWxRight;
    this.tvWithdraw = tvWithdraw;
    this.firstText = firstText;
  }
  // The names the screen and its observers use for these views.
  public ImageView getAlipayIcon() { return imgAlipay; }
  /**
   * Each of these getters returns the field it names, so calling it or reading the field gives the
   * same object.
   */
  public ImageView getWxIcon() { return imgWx; }
  public ImageView getBankCardIcon() { return imgBankCard; }
  public ImageView getUsdtIcon() { return imgUsdt; }
  public TextView getBalanceText() { return tvBalance; }
  public LinearLayout getAlipayLayout() { return llAlipay; }
  public LinearLayout getWxLayout() { return llWx; }
  public LinearLayout getBankCardLayout() { return llBankCard; }
  public LinearLayout getUsdtLayout() { return llUsdt; }
  /**
   * Unlike the other getters, this one has no backing field and searches under the root on every
   * call; findViewById returns null when no descendant has that id, so callers must handle null.
   */
  public TextView getExtraText() { return getRoot().findViewById(com.obnelix.module_mine.R.id.extra_text); }
}
