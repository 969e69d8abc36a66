/*
 * Holds typed references to five views of a promotion layout (two ImageViews and three TextViews).
 * The constructor assigns each once, and a subclass calls it after finding them in the inflated
 * tree.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FgmPromotionMoneyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvCopy;

  /**
   * Arguments of the same type appear more than once, so the order must match the order the
   * subclass passes them in.
   */
  public FgmPromotionMoneyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, TextView tvInviteCode, ImageView imgQrcode, TextView tvSave,
      TextView tvCopy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.tvInviteCode = tvInviteCode;
    this.imgQrcode = imgQrcode;
    this.tvSave = tvSave;
    this.tvCopy = tvCopy;
  }
}
