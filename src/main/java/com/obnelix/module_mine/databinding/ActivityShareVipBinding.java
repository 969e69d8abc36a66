/*
 * Holds final, non-null references to the VIP share screen's QR code image, content container,
 * text views and included toolbar binding. The constructor passes the component, root and
 * observed-field count to the parent first, then assigns each field once.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityShareVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView doText;

  @NonNull
  public final TextView inviteCodeText;

  @NonNull
  public final TextView inviteNumText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView vipDayText;

  @NonNull
  public final TextView websiteText;

  /**
   * Arguments are positional, so a subclass must keep this order; many of them share the TextView
   * type, so swapping two still compiles yet shows text in the wrong view.
   */
  public ActivityShareVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView roundedImageBg, ImageView bottomImage1, ImageView bottomImage2,
      ImageView qrCodeImage, RelativeLayout contentLayout, LinearLayout rlLayout,
      LayoutToolbarBinding toolbarBinding, TextView copyText, TextView doText,
      TextView inviteCodeText, TextView inviteNumText, TextView inviteTitleText, TextView saveText,
      TextView tipsText, TextView vipDayText, TextView websiteText, View bottomBgView,
      View topBgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrCodeImage = qrCodeImage;
    this.contentLayout = contentLayout;
    this.toolbarBinding = toolbarBinding;
    this.copyText = copyText;
    this.doText = doText;
    this.inviteCodeText = inviteCodeText;
    this.inviteNumText = inviteNumText;
    this.saveText = saveText;
    this.tipsText = tipsText;
    this.vipDayText = vipDayText;
    this.websiteText = websiteText;
  }
}
