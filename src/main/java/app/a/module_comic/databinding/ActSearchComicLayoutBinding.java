/*
 * Declares a binding base class for a layout with a banner, back button, search text, tab strip
 * and page view, exposing each view as a final field that the constructor sets once, so callers
 * read views directly instead of looking them up.
 */
package app.a.module_comic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public abstract class ActSearchComicLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Passes the binding component, root and observed-field count to ViewDataBinding, then keeps
   * each view reference; a subclass supplies views it has already found in the inflated layout.
   */
  public ActSearchComicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ConstraintLayout clBanner, TextView etSearch, ImageView imgBack,
      LinearLayout ll, LinearLayout llSearch, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.clBanner = clBanner;
    this.etSearch = etSearch;
    this.imgBack = imgBack;
    this.llSearch = llSearch;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
