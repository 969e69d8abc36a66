/*
 * Holds a child screen's two views, a tab strip and a ViewPager2, as final fields set once by the
 * constructor; the tab and vp parameters become tabLayout and viewPager.
 */
package app.a.module_comic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FgmSquareChildLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FgmSquareChildLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tab, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tab;
    this.viewPager = vp;
  }
}
