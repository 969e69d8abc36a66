/*
 * Abstract holder for the views of the user code screen, exposing the container, back button, QR
 * code image, toolbar and save text as final fields.
 */
package com.obnelix.lib_common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUserCodeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView tvSave;

  /**
   * The argument order must match what the implementation passes from its bindings array. Only
   * clAll, imgBack, imgQrcode, toolbarLayout and tvSave become fields.
   */
  public ActivityUserCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAll, ImageView imgBack, ImageView imgLogo, ImageView imgQrcode,
      LinearLayout ll, ConstraintLayout toolbarLayout, TextView tvSave, TextView tvTitle,
      TextView tvTop, View vBottom, View vTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAll = clAll;
    this.imgBack = imgBack;
    this.imgQrcode = imgQrcode;
    this.toolbarLayout = toolbarLayout;
    this.tvSave = tvSave;
  }
}
