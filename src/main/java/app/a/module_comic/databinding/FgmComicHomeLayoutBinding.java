/*
 * Declares the comic home fragment's view holder: a proxy image, a container layout, a tab strip
 * and a ViewPager2, each set once by the constructor from views a subclass supplies.
 */
package app.a.module_comic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FgmComicHomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView proxyImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FgmComicHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgProxy, LinearLayout ll, LinearLayout llSearch, TabLayout tab, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.proxyImage = imgProxy;
    // container is taken from the llSearch argument, not from ll.
    this.container = llSearch;
    this.tabLayout = tab;
    this.viewPager = vp;
  }
}
