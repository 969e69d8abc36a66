/*
 * Abstract binding for a header layout that exposes its Banner carousel as the final field
 * bannerPa, set by the constructor.
 */
package app.rive.runtime.module_pa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class LayoutBannerHeadPaBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerPa;

  public LayoutBannerHeadPaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerPa) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerPa = bannerPa;
  }
}
