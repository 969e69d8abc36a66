/*
 * Declares handles for a detail screen with an app bar, a collapsing toolbar holding an included
 * detail layout, a refresh container with a list, a toolbar, talk texts, a back image and a plain
 * view. The constructor assigns every view it receives to a field of the same name, so each
 * parameter maps to exactly one field. The included layout is held as its own binding, and its
 * views are reached through that binding's fields.
 */
package app.rive.runtime.module_pa.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityQingLouDetailBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A child binding rather than a view; the subclass forwards invalidation, lifecycle owner and
   * execution to it.
   */
  @NonNull
  public final LayoutQinglouDetailBinding qinglouDetail;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Toolbar toolbars;

  @NonNull
  public final TextView tvTalk;

  @NonNull
  public final TextView tvTalkNum;

  /**
   * Typed as plain View, so callers must cast it to use anything beyond the View API.
   */
  @NonNull
  public final View view;

  /**
   * Arguments are positional; the subclass passes them in exactly this order, and views of the
   * same type swapped would still compile.
   */
  public ActivityQingLouDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLayout, CollapsingToolbarLayout collapsingToolbar,
      LayoutQinglouDetailBinding qinglouDetail, ImageView imgBack, SmartRefreshLayout refresh,
      RecyclerView rv, Toolbar toolbars, TextView tvTalk, TextView tvTalkNum, View view) {
    // The super call runs first and records the root and the count of observed local fields, which
    // the subclass passes as 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.qinglouDetail = qinglouDetail;
    this.imgBack = imgBack;
    this.refresh = refresh;
    this.rv = rv;
    this.toolbars = toolbars;
    this.tvTalk = tvTalk;
    this.tvTalkNum = tvTalkNum;
    this.view = view;
  }
}
