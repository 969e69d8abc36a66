/*
 * Holds the comic screen's views as final fields, each set once by the constructor. A subclass
 * looks the views up in the layout and passes them in. Several fields take a different name from
 * their parameter, so the field name alone does not tell which layout id a view came from.
 */
package app.a.module_comic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.lib_common.widget.FlowLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Looks up no views and binds no data; a subclass supplies every view and the local field count.
 */
public abstract class ActivityComicBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final FlowLayout flow;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLikeTag;

  @NonNull
  public final ImageView imgOrderDown;

  @NonNull
  public final ImageView imgReset;

  @NonNull
  public final LinearLayout llReaderTop;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * emptyView is filled from the vEmptyView parameter, and viewBottom from view_bottom.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final View viewBottom;

  /**
   * Arguments are matched by position only. Reordering same-typed ones, such as the six ImageViews
   * or the two TextViews, still compiles but silently swaps views. _localFieldCount goes to the
   * base class unchanged.
   */
  public ActivityComicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, Banner banner, CollapsingToolbarLayout coll, FlowLayout flow,
      ImageView img, ImageView imgBack, ImageView imgLikeTag, ImageView imgOrderDown,
      ImageView imgOrderUp, ImageView imgReset, LinearLayout llReaderTop,
      SmartRefreshLayout smartRefresh, ConstraintLayout rlOrderNum, RecyclerView recyclerView,
      TextView tvOrderNum, TextView tvTitle, View vEmptyView, View view_bottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.flow = flow;
    this.img = img;
    this.imgBack = imgBack;
    this.imgLikeTag = imgLikeTag;
    this.imgOrderDown = imgOrderDown;
    this.imgReset = imgReset;
    this.llReaderTop = llReaderTop;
    this.smartRefresh = smartRefresh;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.emptyView = vEmptyView;
    this.viewBottom = view_bottom;
  }
}
