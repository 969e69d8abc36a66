/*
 * Stores final, non-null references to fifteen views of one layout plus the nested binding of its
 * included toolbar. A subclass locates each view and passes all of them to the constructor, which
 * assigns them in order after initialising ViewDataBinding.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;

public abstract class ActivityEditInfoBinding extends ViewDataBinding {
  /**
   * This field is a binding, not a View. The included toolbar's views are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final LinearLayout llQrCode;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvSignature;

  /**
   * etNickname is the only EditText here, and tvNickname is a separate TextView.
   */
  @NonNull
  public final EditText etNickname;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlSignature;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvSex;

  /**
   * Argument order must match the order the subclass casts in. Swapping two views of the same
   * type, such as two RelativeLayouts, compiles but stores the wrong view.
   */
  public ActivityEditInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar, LinearLayout llQrCode, ImageView ivHead, TextView tvArea,
      TextView tvSignature, EditText etNickname, LinearLayout llBody, RelativeLayout rlNickname,
      RelativeLayout rlSex, RelativeLayout rlBirthday, RelativeLayout rlArea,
      RelativeLayout rlSignature, LinearLayout llHeader, TextView tvNickname, TextView tvBirthday,
      TextView tvSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.llQrCode = llQrCode;
    this.ivHead = ivHead;
    this.tvArea = tvArea;
    this.tvSignature = tvSignature;
    this.etNickname = etNickname;
    this.llBody = llBody;
    this.rlNickname = rlNickname;
    this.rlSex = rlSex;
    this.rlBirthday = rlBirthday;
    this.rlArea = rlArea;
    this.rlSignature = rlSignature;
    this.llHeader = llHeader;
    this.tvNickname = tvNickname;
    this.tvBirthday = tvBirthday;
    this.tvSex = tvSex;
  }
}
