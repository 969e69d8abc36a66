/*
 * Exposes twelve views of a form layout as non-null final fields: two EditText inputs, six
 * TextViews including btn, two ImageViews and two LinearLayout groups. The subclass resolves each
 * by ID and passes them in order to the constructor, which only stores them.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRight;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQr;

  @NonNull
  public final LinearLayout llQr;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  /**
   * Declared as a TextView, not a Button, so only TextView methods are available without a cast.
   */
  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView tvSmsTime;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout llBindPhone;

  /**
   * Takes twelve view arguments in slot order 1 to 12; swapping two of the same type would compile
   * but bind the wrong views.
   */
  public ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRight, ImageView imgBack, TextView tvPhone, TextView tvQr, LinearLayout llQr,
      EditText etPhone, EditText etSmsCode, TextView btn, TextView tvSmsTime, ImageView imgDelete,
      TextView tvTitle, LinearLayout llBindPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRight = tvRight;
    this.imgBack = imgBack;
    this.tvPhone = tvPhone;
    this.tvQr = tvQr;
    this.llQr = llQr;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.btn = btn;
    this.tvSmsTime = tvSmsTime;
    this.imgDelete = imgDelete;
    this.tvTitle = tvTitle;
    this.llBindPhone = llBindPhone;
  }
}
