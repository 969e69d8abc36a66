/*
 * Base binding for the find-phone fragment layout, giving final typed references to the views that
 * carry ids. A generated subclass finds those views in the inflated tree and passes them up
 * through the constructor.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSmsTime;

  @NonNull
  public final TextView btn;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView imgDelete;

  /**
   * Views arrive in the order the subclass reads them from its bindings array. _localFieldCount is
   * the number of observable fields the binding watches.
   */
  public FragmentFindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSmsTime, TextView btn, EditText etPhone, EditText etSmsCode, ImageView imgDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSmsTime = tvSmsTime;
    this.btn = btn;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.imgDelete = imgDelete;
  }
}
