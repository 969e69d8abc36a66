/*
 * Holds thirteen views of a layout as final fields, set once by the constructor from the views a
 * subclass looks up. The class only stores them and never reads or null-checks them, so the
 * @NonNull marks depend on the subclass passing real views. Callers reach the layout's images,
 * labels, refresh container and background views directly through these fields.
 */
package app.a.teldevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FgmDiyFaceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgDelete2;

  @NonNull
  public final android.widget.ImageView imgDeleteModel;

  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView imgExample;

  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView imgHead;

  @NonNull
  public final android.widget.ImageView imgModel;

  /**
   * A SmartRefreshLayout, so callers attach refresh and load-more listeners to this field
   * directly.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;

  @NonNull
  public final android.widget.TextView tvAddFace;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvExample;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.ImageView vBg;

  /**
   * vBg2 and vTemp2 are typed only as View, unlike vBg, so callers get just View methods on them
   * without a cast.
   */
  @NonNull
  public final android.view.View vBg2;

  @NonNull
  public final android.view.View vTemp2;

  /**
   * Each view argument goes to the field of the same name, so the subclass must pass them in this
   * order.
   */
  public FgmDiyFaceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgDelete2,
      android.widget.ImageView imgDeleteModel,
      com.makeramen.roundedimageview.RoundedImageView imgExample,
      com.makeramen.roundedimageview.RoundedImageView imgHead,
      android.widget.ImageView imgModel,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refresh,
      android.widget.TextView tvAddFace,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvExample,
      android.widget.TextView tvPrice,
      android.widget.ImageView vBg,
      android.view.View vBg2,
      android.view.View vTemp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDelete2 = imgDelete2;
    this.imgDeleteModel = imgDeleteModel;
    this.imgExample = imgExample;
    this.imgHead = imgHead;
    this.imgModel = imgModel;
    this.refresh = refresh;
    this.tvAddFace = tvAddFace;
    this.tvConfirm = tvConfirm;
    this.tvExample = tvExample;
    this.tvPrice = tvPrice;
    this.vBg = vBg;
    this.vBg2 = vBg2;
    this.vTemp2 = vTemp2;
  }
}
