/*
 * Keeps final, non-null references to two CheckBoxes, four EditTexts, two TextViews and an
 * ImageView, plus the included toolbar's nested binding. The constructor sets each of them once
 * after initialising ViewDataBinding.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;

public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final CheckBox cbPwd;

  @NonNull
  public final CheckBox cbConfirmPwd;

  /**
   * btn is declared as a TextView, so code using it gets only TextView methods.
   */
  @NonNull
  public final TextView btn;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etConfirmPwd;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView tvSmsTime;

  /**
   * The four EditTexts and the two CheckBoxes share types, so argument order alone decides which
   * field each one lands in. A swap compiles but stores the wrong view.
   */
  public ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar, CheckBox cbPwd, CheckBox cbConfirmPwd, TextView btn,
      EditText etPhone, EditText etSmsCode, EditText etPwd, EditText etConfirmPwd,
      ImageView imgDelete, TextView tvSmsTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.cbPwd = cbPwd;
    this.cbConfirmPwd = cbConfirmPwd;
    this.btn = btn;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.etPwd = etPwd;
    this.etConfirmPwd = etConfirmPwd;
    this.imgDelete = imgDelete;
    this.tvSmsTime = tvSmsTime;
  }
}
