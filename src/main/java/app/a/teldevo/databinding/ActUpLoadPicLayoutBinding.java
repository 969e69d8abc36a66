/*
 * Abstract binding base for the upload-picture layout, holding non-null references to its six
 * id-bearing views. The subclass passes them in, and they are final, so they never change
 * afterward.
 */
package app.a.teldevo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActUpLoadPicLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final ImageView imgTemp;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final TextView tvPrice;

  /**
   * The view arguments are stored in the order given, so the subclass must pass them matching this
   * signature.
   */
  public ActUpLoadPicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTemplateName, ImageView imgTemp, TextView tvAdd, ImageView imgBack,
      ImageView imgResult, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTemplateName = tvTemplateName;
    this.imgTemp = imgTemp;
    this.tvAdd = tvAdd;
    this.imgBack = imgBack;
    this.imgResult = imgResult;
    this.tvPrice = tvPrice;
  }
}
