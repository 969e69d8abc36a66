/*
 * Holds typed references to twelve views of a phone form layout: three TextViews, two layouts, two
 * CheckBoxes, four EditTexts and an ImageView. A subclass finds them in the inflated tree and
 * passes them to the constructor, which stores each in a final field.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSmsTime;

  @NonNull
  public final LinearLayout llBind;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final CheckBox checkbox2;

  @NonNull
  public final EditText etPwdConfirm;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView btn;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView imgDelete;

  /**
   * Four EditTexts and two CheckBoxes share types, so a swapped argument would still compile; the
   * order must match the order the subclass passes them in.
   */
  public FragmentBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSmsTime, LinearLayout llBind, RelativeLayout rlAccount, TextView tvPhone,
      CheckBox checkbox2, EditText etPwdConfirm, CheckBox checkbox, EditText etPwd, TextView btn,
      EditText etPhone, EditText etSmsCode, ImageView imgDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSmsTime = tvSmsTime;
    this.llBind = llBind;
    this.rlAccount = rlAccount;
    this.tvPhone = tvPhone;
    this.checkbox2 = checkbox2;
    this.etPwdConfirm = etPwdConfirm;
    this.checkbox = checkbox;
    this.etPwd = etPwd;
    this.btn = btn;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.imgDelete = imgDelete;
  }
}
