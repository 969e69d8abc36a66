/*
 * Keeps final references to fourteen views: a Banner, a ConstraintLayout, an EditText, two
 * FlowLayouts, three ImageViews, a LinearLayout, a SmartRefreshLayout, a RecyclerView and three
 * TextViews. A subclass constructor locates them and passes them in. This constructor hands the
 * binding component, root and local field count to ViewDataBinding before assigning the fields.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.lib_common.widget.FlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final EditText etSearch;

  /**
   * FlowLayout comes from the project's common widget library rather than from the platform.
   */
  @NonNull
  public final FlowLayout flowHistory;

  @NonNull
  public final FlowLayout flowHot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvClear;

  /**
   * Parameter order differs from field order, and an argument swapped between two parameters of
   * the same type, such as the three ImageViews, would compile but bind the wrong view.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ConstraintLayout searchLayout, EditText etSearch, FlowLayout flowHistory,
      FlowLayout flowHot, ImageView ivBack, ImageView ivClear, ImageView ivSearch,
      LinearLayout llOther1, LinearLayout llHistory, LinearLayout llOther2,
      SmartRefreshLayout refresh, RecyclerView rv, TextView tvHistory, TextView tvHot,
      TextView tvClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.searchLayout = searchLayout;
    this.etSearch = etSearch;
    this.flowHistory = flowHistory;
    this.flowHot = flowHot;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.llHistory = llHistory;
    this.refresh = refresh;
    this.rv = rv;
    this.tvHistory = tvHistory;
    this.tvHot = tvHot;
    this.tvClear = tvClear;
  }
}
