/*
 * Abstract binding for the login screen. Its final fields give direct access to the phone and
 * password inputs, the delete icon, the show-password checkbox, the forget text, the button and an
 * included toolbar binding. The subclass constructor supplies all of them once.
 */
package com.obnelix.module_login.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * The toolbar is the nested binding of an included layout rather than a plain view. It keeps its
   * own dirty state and pending bindings.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final CheckBox cbShowPassword;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView btn;

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar, EditText etPhone, ImageView imgDelete, EditText etPassword,
      CheckBox cbShowPassword, TextView tvForget, TextView btn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.etPhone = etPhone;
    this.imgDelete = imgDelete;
    this.etPassword = etPassword;
    this.cbShowPassword = cbShowPassword;
    this.tvForget = tvForget;
    this.btn = btn;
  }
}
