/*
 * Keeps typed references to the views of the header layout: the root RelativeLayout, an avatar
 * image, name and signature texts, a VipView, two count texts, a follow text and a blacklist text.
 * The subclass finds these in the inflated tree and passes them through the constructor.
 */
package com.obnelix.module_main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_common.widget.VipView;

public abstract class LayoutUserCenterHeadBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final VipView vipLevelView;

  @NonNull
  public final TextView signature;

  @NonNull
  public final TextView followingCount;

  @NonNull
  public final TextView followerCount;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView blacklistText;

  /**
   * rl is the layout's root itself, not a child, so it receives the same view the binding is built
   * on.
   */
  public LayoutUserCenterHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rl, ImageView headImage, TextView nickname, VipView vipLevelView,
      TextView signature, TextView followingCount, TextView followerCount, TextView tvFollow,
      TextView blacklistText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rl = rl;
    this.headImage = headImage;
    this.nickname = nickname;
    this.vipLevelView = vipLevelView;
    this.signature = signature;
    this.followingCount = followingCount;
    this.followerCount = followerCount;
    this.tvFollow = tvFollow;
    this.blacklistText = blacklistText;
  }
}
