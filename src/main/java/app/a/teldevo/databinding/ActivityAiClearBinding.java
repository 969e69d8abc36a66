/*
 * Abstract binding base for the AI screen layout: a back button, a title, right-side text, a
 * ViewPager2, and four tab texts each paired with a plain View. All twelve references are final
 * and non-null, and the four paired views are typed only as View.
 */
package app.a.teldevo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityAiClearBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View vClear;

  @NonNull
  public final View vVideo;

  @NonNull
  public final View vPic;

  @NonNull
  public final View vDiy;

  @NonNull
  public final TextView tvTabClothes;

  @NonNull
  public final TextView tvTabVideo;

  @NonNull
  public final TextView tvTabPic;

  @NonNull
  public final TextView tvTabDiy;

  /**
   * The subclass passes the arguments in slot order, and each is stored straight into its field.
   */
  public ActivityAiClearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, TextView tvTitle, TextView tvRight, ViewPager2 viewPager, View vClear,
      View vVideo, View vPic, View vDiy, TextView tvTabClothes, TextView tvTabVideo,
      TextView tvTabPic, TextView tvTabDiy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.tvTitle = tvTitle;
    this.tvRight = tvRight;
    this.viewPager = viewPager;
    this.vClear = vClear;
    this.vVideo = vVideo;
    this.vPic = vPic;
    this.vDiy = vDiy;
    this.tvTabClothes = tvTabClothes;
    this.tvTabVideo = tvTabVideo;
    this.tvTabPic = tvTabPic;
    this.tvTabDiy = tvTabDiy;
  }
}
