/*
 * Holds final references to the four views of the category item layout: the refresh layout, the
 * grid's RecyclerView, the banner's FrameLayout container and the Banner itself. The constructor
 * sets each one once, and its parameter order must match the casts in the Impl subclass.
 */
package com.sf.module_navigation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import android.widget.FrameLayout;

public abstract class FragmentNavigationItemBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final Banner banner;

  public FragmentNavigationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView, FrameLayout bannerContainer, Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.bannerContainer = bannerContainer;
    this.banner = banner;
  }
}
