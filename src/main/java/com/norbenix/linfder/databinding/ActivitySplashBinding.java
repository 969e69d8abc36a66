/*
 * Holds typed references to the ImageView imgAd and the TextViews tvSkip and tvVersion of one
 * layout. The subclass finds each of them in the inflated tree and passes it to the constructor,
 * which keeps it final.
 */
package com.norbenix.linfder.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvVersion;

  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAd, TextView tvSkip, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAd = imgAd;
    this.tvSkip = tvSkip;
    this.tvVersion = tvVersion;
  }
}
