/*
 * Abstract binding for the BaoInfo screen. It holds 27 non-null final fields, one included toolbar
 * binding and 26 views, each assigned once in the constructor from its arguments. It declares no
 * variables and binds no data; ActivityBaoInfoBindingImpl finds the views by id and passes them
 * in.
 */
package com.obnelix.module_main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.lib_common.widget.FlowLayout;
import com.obnelix.lib_common.widget.HeadView;
import com.obnelix.lib_common.widget.VipView;
import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityBaoInfoBinding extends ViewDataBinding {
  /**
   * The toolbar include is held as its own binding, so its views are reached through toolbar's
   * fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * HeadView, VipView and FlowLayout come from lib_common's widget package; this class only holds
   * them.
   */
  @NonNull
  public final HeadView ivHead;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final VipView vipView;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final FlowLayout flowTags;

  /**
   * This class sets no adapter or layout manager on rvPics or rvRecommend.
   */
  @NonNull
  public final RecyclerView rvPics;

  @NonNull
  public final CardView card;

  /**
   * In this binding player is typed as an ImageView.
   */
  @NonNull
  public final ImageView player;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final LinearLayout llVideoInfo;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView tvDurationCover;

  @NonNull
  public final RelativeLayout rlS;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final RecyclerView rvRecommend;

  /**
   * viewBottom is typed as a plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Parameters follow the field order, and ActivityBaoInfoBindingImpl passes slots 1 to 27 of its
   * array in that same order. Adding or removing a view means changing this list, the field list
   * and the Impl's casts together.
   */
  public ActivityBaoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar, SmartRefreshLayout refreshLayout, HeadView ivHead,
      TextView tvNickname, VipView vipView, TextView tvFollow, ImageView imgMore, TextView tvTitle,
      TextView tvContent, TextView tvCreateTime, TextView tvPosition, TextView tvSync,
      FlowLayout flowTags, RecyclerView rvPics, CardView card, ImageView player,
      TextView tvDuration, LinearLayout llVideoInfo, ImageView imgCover, TextView tvDurationCover,
      RelativeLayout rlS, TextView tvLikeCount, TextView tvCommentCount, TextView tvShare,
      ImageView imgGift, RecyclerView rvRecommend, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    this.ivHead = ivHead;
    this.tvNickname = tvNickname;
    this.vipView = vipView;
    this.tvFollow = tvFollow;
    this.imgMore = imgMore;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvPosition = tvPosition;
    this.tvSync = tvSync;
    this.flowTags = flowTags;
    this.rvPics = rvPics;
    this.card = card;
    this.player = player;
    this.tvDuration = tvDuration;
    this.llVideoInfo = llVideoInfo;
    this.imgCover = imgCover;
    this.tvDurationCover = tvDurationCover;
    this.rlS = rlS;
    this.tvLikeCount = tvLikeCount;
    this.tvCommentCount = tvCommentCount;
    this.tvShare = tvShare;
    this.imgGift = imgGift;
    this.rvRecommend = rvRecommend;
    this.viewBottom = viewBottom;
  }
}
