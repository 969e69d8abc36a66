/*
 * Holds final references to a video-trim screen's views and the included toolbar's binding. The
 * views are a GlVideoView inside a player layout, a time label, a horizontal scroll area with a
 * thumbnail list and image, left and right trim layouts with handle views, two container layouts
 * and a bottom bar. A subclass locates these views and passes them in. The constructor forwards
 * the binding component, root and local-field count to ViewDataBinding, then stores the references
 * that become fields.
 */
package com.obnelix.module_main.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;
import com.marvhong.videoeffect.GlVideoView;

public abstract class ActivityTrimVideoBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llTrimLeft;

  @NonNull
  public final LinearLayout llTrimRight;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final LinearLayout llContainerA;

  @NonNull
  public final LinearLayout llContainerB;

  @NonNull
  public final RecyclerView thumbList;

  @NonNull
  public final RelativeLayout rlPlayer;

  @NonNull
  public final GlVideoView videoView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLeftHandle;

  @NonNull
  public final View viewRightHandle;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * This is a nested binding rather than a View, so a subclass can observe it and rebind the
   * toolbar along with this binding.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  public ActivityTrimVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTrimLeft, LinearLayout llTrimRight, LinearLayout llTrimShader,
      LinearLayout llTrimShaderRight, HorizontalScrollView horizontalScroll, ImageView thumbImage,
      LinearLayout llContainerA, LinearLayout llContainerB, RecyclerView thumbList,
      RelativeLayout rlPlayer, GlVideoView videoView, TextView tvTime, View viewLeftHandle,
      View viewRightHandle, LinearLayout llBottom, LayoutToolbarBinding layoutToolbar) {
    // The parent constructor runs first, so none of these final fields are set yet while it
    // executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.llTrimLeft = llTrimLeft;
    this.llTrimRight = llTrimRight;
    this.horizontalScroll = horizontalScroll;
    this.thumbImage = thumbImage;
    this.llContainerA = llContainerA;
    this.llContainerB = llContainerB;
    this.thumbList = thumbList;
    this.rlPlayer = rlPlayer;
    this.videoView = videoView;
    this.tvTime = tvTime;
    this.viewLeftHandle = viewLeftHandle;
    this.viewRightHandle = viewRightHandle;
    this.llBottom = llBottom;
    this.layoutToolbar = layoutToolbar;
  }
}
