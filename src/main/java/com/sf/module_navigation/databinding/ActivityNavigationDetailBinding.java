/*
 * Holds final references to the eight views of the navigation detail layout, so code reads them as
 * fields instead of looking them up by id. The constructor is the only place they are set, and the
 * Impl subclass supplies them.
 */
package com.sf.module_navigation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNavigationDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDownloadNum;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDo;

  @NonNull
  public final View view;

  /**
   * The parameter order must match the casts in the subclass, which passes bindings[1] through
   * bindings[8] in this order.
   */
  public ActivityNavigationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView img, ImageView imgLogo, TextView tvName, TextView tvDownloadNum,
      TextView tvDesc, TextView tvDo, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.img = img;
    this.imgLogo = imgLogo;
    this.tvName = tvName;
    this.tvDownloadNum = tvDownloadNum;
    this.tvDesc = tvDesc;
    this.tvDo = tvDo;
    this.view = view;
  }
}
