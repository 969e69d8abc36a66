/*
 * Abstract binding that exposes twenty-one views of a detail layout as final fields. They are a
 * Banner with its page label, two images, text fields for the item's details and counts, a like
 * row and two FlowLayout containers. The constructor stores each argument in the field of the same
 * name and does nothing else, so its parameter order must match the order in which the subclass
 * passes views.
 */
package app.rive.runtime.module_pa.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_common.widget.FlowLayout;
import com.youth.banner.Banner;

public abstract class LayoutQinglouDetailBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  /**
   * PageIndicatorListener writes its "current/total" text into a pageIndicator reached through
   * qinglouDetail.
   */
  @NonNull
  public final TextView pageIndicator;

  @NonNull
  public final ImageView adApplyImageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView serviceTimeText;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView cupText;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView serviceDetailText;

  @NonNull
  public final TextView orderCountText;

  @NonNull
  public final TextView viewCountText;

  @NonNull
  public final TextView favorCountText;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final FlowLayout projectLayout;

  @NonNull
  public final FlowLayout styleLayout;

  /**
   * Twenty-one views follow the three base arguments, in field order. If two TextView arguments
   * are swapped, the code still compiles but puts text in the wrong view.
   */
  public LayoutQinglouDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, TextView pageIndicator, ImageView adApplyImageView, TextView nameText,
      TextView cityText, TextView serviceTimeText, TextView tvContent, TextView tvLock,
      TextView contactText, TextView ageText, TextView cupText, TextView heightText,
      TextView priceText, TextView serviceDetailText, TextView orderCountText,
      TextView viewCountText, TextView favorCountText, LinearLayout llLike, ImageView likeImage,
      FlowLayout projectLayout, FlowLayout styleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.pageIndicator = pageIndicator;
    this.adApplyImageView = adApplyImageView;
    this.nameText = nameText;
    this.cityText = cityText;
    this.serviceTimeText = serviceTimeText;
    this.tvContent = tvContent;
    this.tvLock = tvLock;
    this.contactText = contactText;
    this.ageText = ageText;
    this.cupText = cupText;
    this.heightText = heightText;
    this.priceText = priceText;
    this.serviceDetailText = serviceDetailText;
    this.orderCountText = orderCountText;
    this.viewCountText = viewCountText;
    this.favorCountText = favorCountText;
    this.llLike = llLike;
    this.likeImage = likeImage;
    this.projectLayout = projectLayout;
    this.styleLayout = styleLayout;
  }
}
