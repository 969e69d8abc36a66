/*
 * Holds final references to the send-video screen's views: three check boxes, a back image, title
 * and right-hand texts, and a ViewPager2. Subclasses find these views and pass them in. The
 * constructor forwards the binding component, root and local-field count to ViewDataBinding, then
 * stores the references that become fields.
 */
package com.obnelix.module_main.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivitySendVideoBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox cbPic;

  @NonNull
  public final CheckBox cbReal;

  @NonNull
  public final CheckBox cbVideo;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * The pager is a ViewPager2, so it needs a RecyclerView-style adapter rather than a
   * PagerAdapter.
   */
  @NonNull
  public final ViewPager2 vp;

  public ActivitySendVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbPic, CheckBox cbReal, CheckBox cbVideo, ImageView imgBack, LinearLayout llChoice,
      TextView tvRight, TextView tvTitle, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPic = cbPic;
    this.cbReal = cbReal;
    this.cbVideo = cbVideo;
    this.imgBack = imgBack;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }
}
