/*
 * Keeps final, non-null references to six views of one layout so callers use them without lookups.
 * A subclass finds each view and hands them to the constructor, which only stores them.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChangeNameOrSignBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText et;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Passes the component, the root and the observed-field count to ViewDataBinding, then stores
   * each view as given.
   */
  public ActivityChangeNameOrSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, TextView tvTitle, EditText et, TextView tvNum, TextView tvRight,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.tvTitle = tvTitle;
    this.et = et;
    this.tvNum = tvNum;
    this.tvRight = tvRight;
    this.progressBar = progressBar;
  }
}
