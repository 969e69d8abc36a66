/*
 * Holds typed references to ten views of a form layout: two layouts, two TextViews, three
 * EditTexts, two CheckBoxes and an ImageView. A subclass finds them in the inflated tree and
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

public abstract class FragmentBindAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBind;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView btn;

  @NonNull
  public final EditText etAccent;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwd2;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imgAccentDelete;

  @NonNull
  public final CheckBox checkbox2;

  /**
   * The three EditTexts and two CheckBoxes share types, so swapping two of them would still
   * compile; the order must match the order the subclass passes them in.
   */
  public FragmentBindAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBind, RelativeLayout rlAccount, TextView tvAccount, TextView btn,
      EditText etAccent, EditText etPwd, EditText etPwd2, CheckBox checkbox,
      ImageView imgAccentDelete, CheckBox checkbox2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBind = llBind;
    this.rlAccount = rlAccount;
    this.tvAccount = tvAccount;
    this.btn = btn;
    this.etAccent = etAccent;
    this.etPwd = etPwd;
    this.etPwd2 = etPwd2;
    this.checkbox = checkbox;
    this.imgAccentDelete = imgAccentDelete;
    this.checkbox2 = checkbox2;
  }
}
