/*
 * Holds typed references to the views of an article screen: title, time and type text, a tag flow
 * and list, four rounded images, a markdown view, a video player, a refresh container and a nested
 * toolbar binding. The constructor stores the final fields once. A second group of public mutable
 * fields is left for other code to fill, so callers must not assume those fields are set.
 */
package app.a.module_comic.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.lib_common.widget.FlowLayout;
import com.obnelix.lib_jzvideo.custom.JzvdStdCustom;
import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import es.dmoral.markdownview.MarkdownView;

public abstract class ActivityArticleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final FlowLayout flowTag;

  /**
   * Four separate fields rather than an array, so code that handles all the images must name each
   * one.
   */
  @NonNull
  public final RoundedImageView roundedImage1;

  @NonNull
  public final RoundedImageView roundedImage2;

  @NonNull
  public final RoundedImageView roundedImage3;

  @NonNull
  public final RoundedImageView roundedImage4;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final MarkdownView markdownView;

  @NonNull
  public final JzvdStdCustom videoPlayer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlNew;

  @NonNull
  public final RelativeLayout rlWatchNum;

  @NonNull
  public final RelativeLayout rlVideoLock;

  @NonNull
  public final RecyclerView rvTag;

  /**
   * A nested binding rather than a view; reach the toolbar's own views through its fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvLTime;

  @NonNull
  public final TextView tvSTime;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final ConstraintLayout clContainer;

  public LinearLayout llPicCoin, llVideoCoin;
  /**
   * Separate from videoPlayer, so assigning one does not change the other.
   */
  public JzvdStdCustom player;
  public RecyclerView rvPics;
  public RelativeLayout picLockLayout, videoLockLayout, card, rlS;
  /**
   * ImageView is written out in full here because it is not imported at the top of the file.
   */
  public android.widget.ImageView imgPicPreview, imgBlurCover, imgCover, imgCover2;
  public TextView tvLikeCount, tvPicCoin, tvUnlockCount, tvDescription, tvVideoCoin, tvDuration, tvDuration2;
  public View contentLayout, coverLayout;

  /**
   * Parameters are positional, and many neighbours share a type, such as the run of TextViews from
   * tvTitle to tvError and the four RoundedImageViews. A caller that swaps two of them still
   * compiles but wires the wrong view to each field.
   */
  public ActivityArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlRoot, CardView cardView, FlowLayout flowTag, RoundedImageView roundedImage1,
      RoundedImageView roundedImage2, RoundedImageView roundedImage3,
      RoundedImageView roundedImage4, LinearLayout linearLayout1, LinearLayout linearLayout2,
      LinearLayout linearLayout3, MarkdownView markdownView, JzvdStdCustom videoPlayer,
      SmartRefreshLayout refreshLayout, RelativeLayout rlNew, RelativeLayout rlWatchNum,
      RelativeLayout rlVideoLock, RecyclerView rvTag, LayoutToolbarBinding toolbarLayout,
      TextView tvTitle, TextView tvTime, TextView tvType, TextView tvContent, TextView tvComment,
      TextView tvLast, TextView tvNext, TextView tvLTime, TextView tvSTime, TextView tvUnused,
      TextView tvUpdate, TextView tvError, ConstraintLayout clContainer) {
    // Gives the binding component, root and observed-field count to ViewDataBinding before any
    // field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRoot = rlRoot;
    this.flowTag = flowTag;
    this.roundedImage1 = roundedImage1;
    this.roundedImage2 = roundedImage2;
    this.roundedImage3 = roundedImage3;
    this.roundedImage4 = roundedImage4;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.markdownView = markdownView;
    this.videoPlayer = videoPlayer;
    this.refreshLayout = refreshLayout;
    this.rlNew = rlNew;
    this.rlWatchNum = rlWatchNum;
    this.rlVideoLock = rlVideoLock;
    this.rvTag = rvTag;
    this.toolbarLayout = toolbarLayout;
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvContent = tvContent;
    this.tvComment = tvComment;
    this.tvLast = tvLast;
    this.tvNext = tvNext;
    this.tvLTime = tvLTime;
    this.tvSTime = tvSTime;
    this.tvUpdate = tvUpdate;
    this.tvError = tvError;
    this.clContainer = clContainer;
  }
}
