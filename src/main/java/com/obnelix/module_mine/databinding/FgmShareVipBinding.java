/*
 * Holds typed references to the views of an invite-sharing screen. These include a top bar, a QR
 * code image, labels for the invite code, invite count and VIP days, save and copy labels, a
 * website label, tips, a right-hand label, an action label and a container. The concrete subclass
 * finds every view in the inflated layout and passes them in.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FgmShareVipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDo;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvInviteNum;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVipDay;

  @NonNull
  public final TextView tvWebsite;

  /**
   * The subclass passes every id-tagged view in this fixed order. Adding or reordering a parameter
   * means changing the matching cast in its super call, and the parent's setup runs before any
   * field is set.
   */
  public FgmShareVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, ImageView imgBack, RoundedImageView imgBg, ImageView imgBottom1,
      ImageView imgBottom2, ImageView imgQrcode, RelativeLayout llContainer, LinearLayout rl,
      TextView tvCopy, TextView tvDo, TextView tvInviteCode, TextView tvInviteNum,
      TextView tvInviteTitle, TextView tvRight, TextView tvSave, TextView tvTips, TextView tvTitle,
      TextView tvVipDay, TextView tvWebsite, View vBottomBg, View vTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.imgQrcode = imgQrcode;
    this.llContainer = llContainer;
    this.tvCopy = tvCopy;
    this.tvDo = tvDo;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteNum = tvInviteNum;
    this.tvRight = tvRight;
    this.tvSave = tvSave;
    this.tvTips = tvTips;
    this.tvVipDay = tvVipDay;
    this.tvWebsite = tvWebsite;
  }
}
