/*
 * Declares the data binding for a layout with eleven views: a top bar, a back button, a focus
 * text, a ViewPager2, a TabLayout, a RecyclerView, a head image and four texts for the nickname,
 * focus count, fans count and signature. Each is a final non-null field that the constructor fills
 * once.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActUpMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView focusNumText;

  @NonNull
  public final TextView fansNumText;

  @NonNull
  public final TextView signatureText;

  /**
   * The eleven views arrive in a fixed order from llTop to signatureText. An implementing class
   * must pass its slot casts in exactly this order, or the fields receive the wrong views.
   */
  public ActUpMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTop, ImageView imgBack, TextView tvFocus, ViewPager2 viewPager,
      TabLayout tabLayout, RecyclerView rvTab, ImageView imgHead, TextView nicknameText,
      TextView focusNumText, TextView fansNumText, TextView signatureText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTop = llTop;
    this.imgBack = imgBack;
    this.tvFocus = tvFocus;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.rvTab = rvTab;
    this.imgHead = imgHead;
    this.nicknameText = nicknameText;
    this.focusNumText = focusNumText;
    this.fansNumText = fansNumText;
    this.signatureText = signatureText;
  }
}
