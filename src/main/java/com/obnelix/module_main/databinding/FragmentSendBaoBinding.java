/*
 * Keeps typed references to the twenty-two views of the post form: two EditTexts each followed by
 * a counter text, a picture block with a count, a tip and a RecyclerView, a video block of two
 * RelativeLayouts each holding an image, a label block with its own RecyclerView, a price block
 * with two rule texts, and two closing texts. The subclass finds every view once and passes them
 * in, so the constructor's parameter order must match the order in which it reads its slots.
 */
package com.obnelix.module_main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSendBaoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final TextView tvTitleCount;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final LinearLayout llPicture;

  @NonNull
  public final TextView picNumText;

  @NonNull
  public final TextView tvMaxTip;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final RelativeLayout rlTemp1;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final RelativeLayout rlTemp2;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llSelectTag;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvRuleTitle;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView tvPublish;

  public FragmentSendBaoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, EditText etTitle, TextView tvTitleCount, EditText etContent,
      TextView tvContentCount, LinearLayout llPicture, TextView picNumText, TextView tvMaxTip,
      RecyclerView rvPicture, LinearLayout llVideo, RelativeLayout rlTemp1, ImageView imgVideo,
      RelativeLayout rlTemp2, ImageView imgCover, LinearLayout llTag, LinearLayout llSelectTag,
      RecyclerView rvTag, LinearLayout llPrice, TextView tvRuleTitle, TextView tvRule,
      TextView submitText, TextView tvPublish) {
    // _localFieldCount goes to the base class, which sizes its observed-field tracking by it; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.etTitle = etTitle;
    this.tvTitleCount = tvTitleCount;
    this.etContent = etContent;
    this.tvContentCount = tvContentCount;
    this.llPicture = llPicture;
    this.picNumText = picNumText;
    this.tvMaxTip = tvMaxTip;
    this.rvPicture = rvPicture;
    this.llVideo = llVideo;
    this.rlTemp1 = rlTemp1;
    this.imgVideo = imgVideo;
    this.rlTemp2 = rlTemp2;
    this.imgCover = imgCover;
    this.llTag = llTag;
    this.llSelectTag = llSelectTag;
    this.rvTag = rvTag;
    this.llPrice = llPrice;
    this.tvRuleTitle = tvRuleTitle;
    this.tvRule = tvRule;
    this.submitText = submitText;
    this.tvPublish = tvPublish;
  }
}
