/*
 * Declares typed handles for the views of a chat detail screen: an app bar with a top banner, a
 * second banner, a refresh container, two recycler lists, a toolbar, a like control and a set of
 * text fields. The concrete subclass finds these views in an inflated tree and passes them to the
 * constructor, which stores them in final fields so callers reach each view without lookups. The
 * fields are set once and never reassigned, so a binding instance stays tied to the single view
 * tree it was built from.
 */
package app.rive.runtime.module_pa.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class ActQlChatDetailLayoutBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Two separate Banner views are kept; the subclass fills this one from the view with id banner
   * and bannerTop from the view with id banner_top.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner bannerTop;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView likeBottomImage;

  @NonNull
  public final LinearLayout likeBottomLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Filled from the view with id rv; the service list is a separate RecyclerView and is held in
   * serviceRecyclerView.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView serviceRecyclerView;

  @NonNull
  public final Toolbar toolbars;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTalk;

  @NonNull
  public final TextView tvTalkNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZb;

  /**
   * Typed as plain View, so callers must cast it themselves to use anything beyond the View API.
   */
  @NonNull
  public final View view;

  /**
   * Arguments are positional and the subclass must pass them in exactly this order; swapping two
   * of the same type, such as two TextViews, still compiles but binds the wrong view to a field.
   */
  public ActQlChatDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Banner banner, Banner bannerTop, ConstraintLayout clInfo,
      CollapsingToolbarLayout coll, ImageView backImage, ImageView likeImage,
      ImageView likeBottomImage, LinearLayout likeLayout, LinearLayout likeBottomLayout,
      SmartRefreshLayout refreshLayout, RecyclerView rv, RecyclerView serviceRecyclerView,
      Toolbar toolbars, TextView tvAge, TextView tvCity, TextView tvContent, TextView tvHeight,
      TextView tvId, TextView tvLikeNum, TextView tvLocation, TextView tvLock, TextView tvLockTips,
      TextView tvNickname, TextView tvNum, TextView tvPrice, TextView tvPro, TextView tvReserveNum,
      TextView tvSign, TextView tvTalk, TextView tvTalkNum, TextView tvTime, TextView tvWatchNum,
      TextView tvZb, View view) {
    // The super call runs first and records the binding component, the root view and the count of
    // observed local fields, which the subclass passes as zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.bannerTop = bannerTop;
    this.backImage = backImage;
    this.likeBottomImage = likeBottomImage;
    this.likeBottomLayout = likeBottomLayout;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.serviceRecyclerView = serviceRecyclerView;
    this.toolbars = toolbars;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvHeight = tvHeight;
    this.tvLocation = tvLocation;
    this.tvNickname = tvNickname;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvSign = tvSign;
    this.tvTalk = tvTalk;
    this.tvTalkNum = tvTalkNum;
    this.tvTime = tvTime;
    this.tvZb = tvZb;
    this.view = view;
  }
}
