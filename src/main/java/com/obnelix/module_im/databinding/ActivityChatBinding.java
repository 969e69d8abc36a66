/*
 * Typed holder for the chat layout's nineteen views, passed in by a binding subclass in the
 * constructor's order and kept in final fields. Besides framework widgets it holds a
 * SmartRefreshLayout and an SVGAImageView, both from third-party libraries, and a RecyclerView
 * from androidx.
 */
package com.obnelix.module_im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout appTopBar;

  @NonNull
  public final android.widget.TextView btFollow;

  /**
   * The layout's only EditText.
   */
  @NonNull
  public final android.widget.EditText et;

  @NonNull
  public final android.widget.ImageView imgEmoji;

  @NonNull
  public final android.widget.ImageView imgPic;

  @NonNull
  public final android.widget.ImageView includeTopIvBack;

  @NonNull
  public final android.widget.TextView includeTopTvTitle;

  @NonNull
  public final android.widget.ImageView ivChatVideo;

  @NonNull
  public final android.widget.ImageView ivChatVoice;

  @NonNull
  public final android.widget.LinearLayout llGift;

  @NonNull
  public final android.widget.LinearLayout llPic;

  @NonNull
  public final android.widget.LinearLayout llUser;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

  /**
   * A SmartRefreshLayout, not a framework SwipeRefreshLayout; refresh and load-more go through
   * that library's own API.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final android.widget.FrameLayout rlFrame;

  /**
   * SVGAImageView from the svgaplayer library, which plays SVGA animation files.
   */
  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaImg;

  @NonNull
  public final android.widget.ImageView toolbarMore;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.LinearLayout viewBottom;

  /**
   * Arguments are positional and many share a type, with six ImageViews, five LinearLayouts and
   * three TextViews, so swapping two of the same type still compiles but binds the wrong view to a
   * field.
   */
  public ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout appTopBar,
      android.widget.TextView btFollow,
      android.widget.EditText et,
      android.widget.ImageView imgEmoji,
      android.widget.ImageView imgPic,
      android.widget.ImageView includeTopIvBack,
      android.widget.TextView includeTopTvTitle,
      android.widget.ImageView ivChatVideo,
      android.widget.ImageView ivChatVoice,
      android.widget.LinearLayout llGift,
      android.widget.LinearLayout llPic,
      android.widget.LinearLayout llUser,
      androidx.recyclerview.widget.RecyclerView mRecyclerView,
      com.scwang.smart.refresh.layout.SmartRefreshLayout mSmartRefreshLayout,
      android.widget.FrameLayout rlFrame,
      com.opensource.svgaplayer.SVGAImageView svgaImg,
      android.widget.ImageView toolbarMore,
      android.widget.TextView tvStatus,
      android.widget.LinearLayout viewBottom) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appTopBar = appTopBar;
    this.btFollow = btFollow;
    this.et = et;
    this.imgEmoji = imgEmoji;
    this.imgPic = imgPic;
    this.includeTopIvBack = includeTopIvBack;
    this.includeTopTvTitle = includeTopTvTitle;
    this.ivChatVideo = ivChatVideo;
    this.ivChatVoice = ivChatVoice;
    this.llGift = llGift;
    this.llPic = llPic;
    this.llUser = llUser;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.rlFrame = rlFrame;
    this.svgaImg = svgaImg;
    this.toolbarMore = toolbarMore;
    this.tvStatus = tvStatus;
    this.viewBottom = viewBottom;
  }
}
