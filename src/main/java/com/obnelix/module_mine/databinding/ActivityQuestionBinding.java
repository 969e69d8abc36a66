package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvTextCount;

  @NonNull
  public final TextView tvTips;

  /**
   * btnSubmit is a TextView, not a Button, and is bound from the layout id tv_submit.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final LinearLayout layoutQuestion;

  /**
   * Arguments go to the fields in the order the fields are declared.
   */
  public ActivityQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, TextView tvTitle, RecyclerView rvImages, TextView tvRight,
      EditText etContent, TextView tvTextCount, TextView tvTips, TextView btnSubmit,
      TextView tvPhotoCount, LinearLayout layoutQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.tvTitle = tvTitle;
    this.rvImages = rvImages;
    this.tvRight = tvRight;
    this.etContent = etContent;
    this.tvTextCount = tvTextCount;
    this.tvTips = tvTips;
    this.btnSubmit = btnSubmit;
    this.tvPhotoCount = tvPhotoCount;
    this.layoutQuestion = layoutQuestion;
  }
}
