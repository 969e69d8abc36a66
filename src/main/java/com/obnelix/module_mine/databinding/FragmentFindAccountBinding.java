/*
 * Holds typed references to six views of a form layout: two TextViews, two EditTexts, a CheckBox
 * and an ImageView. The constructor stores each in a final field after a subclass finds them in
 * the inflated tree.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFindAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView btn;

  @NonNull
  public final EditText etAccent;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imgAccentDelete;

  /**
   * The TextView and EditText arguments come in pairs of the same type, so a swap would still
   * compile; the order must match the order the subclass passes them in.
   */
  public FragmentFindAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvForget, TextView btn, EditText etAccent, EditText etPwd, CheckBox checkbox,
      ImageView imgAccentDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvForget = tvForget;
    this.btn = btn;
    this.etAccent = etAccent;
    this.etPwd = etPwd;
    this.checkbox = checkbox;
    this.imgAccentDelete = imgAccentDelete;
  }
}
