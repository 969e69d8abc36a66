/*
 * Holds typed, final references to a layout made of an included toolbar binding, several
 * LinearLayout and FrameLayout containers with their text views, a ViewPager2, a RecyclerView, a
 * Banner view from the com.youth.banner library and a pay text view. A subclass finds each view
 * and passes it to the single constructor, which assigns every field once; nothing is reassigned
 * afterwards.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;
import com.youth.banner.Banner;

public abstract class ActivityV3BecomeVipBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final ImageView imgCashTip;

  @NonNull
  public final LinearLayout llGiftContainer;

  @NonNull
  public final ImageView imgEmpty;

  /**
   * llVideoFace and llPicFace come from the ids ll_video_face and ll_pic_face, while
   * videoFaceLayout and picFaceLayout come from video_face_layout and pic_face_layout, so the two
   * pairs are different views despite their similar names.
   */
  @NonNull
  public final LinearLayout llVideoFace;

  @NonNull
  public final LinearLayout llPicFace;

  @NonNull
  public final TextView tvPicFace;

  @NonNull
  public final TextView tvVideoFace;

  @NonNull
  public final FrameLayout giftContainer;

  @NonNull
  public final LinearLayout videoFaceLayout;

  @NonNull
  public final LinearLayout picFaceLayout;

  @NonNull
  public final TextView picFaceText;

  @NonNull
  public final TextView videoFaceText;

  /**
   * Bound from the layout id vp.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView descText;

  /**
   * Arguments go to the fields in the order the fields are declared.
   */
  public ActivityV3BecomeVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar, ImageView imgCashTip, LinearLayout llGiftContainer,
      ImageView imgEmpty, LinearLayout llVideoFace, LinearLayout llPicFace, TextView tvPicFace,
      TextView tvVideoFace, FrameLayout giftContainer, LinearLayout videoFaceLayout,
      LinearLayout picFaceLayout, TextView picFaceText, TextView videoFaceText,
      ViewPager2 viewPager, RecyclerView rv, TextView tvPay, Banner banner, TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.imgCashTip = imgCashTip;
    this.llGiftContainer = llGiftContainer;
    this.imgEmpty = imgEmpty;
    this.llVideoFace = llVideoFace;
    this.llPicFace = llPicFace;
    this.tvPicFace = tvPicFace;
    this.tvVideoFace = tvVideoFace;
    this.giftContainer = giftContainer;
    this.videoFaceLayout = videoFaceLayout;
    this.picFaceLayout = picFaceLayout;
    this.picFaceText = picFaceText;
    this.videoFaceText = videoFaceText;
    this.viewPager = viewPager;
    this.rv = rv;
    this.tvPay = tvPay;
    this.banner = banner;
    this.descText = descText;
  }
}
