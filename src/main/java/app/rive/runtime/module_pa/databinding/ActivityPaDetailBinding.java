/*
 * Declares handles for a detail screen made of a collapsing toolbar, an included detail block with
 * its own binding, a refresh container with a list, a talk count text and a back image. The
 * constructor also receives the app bar, the toolbar, the bottom and talk rows and a reserve text,
 * but stores seven references as fields; the other views stay reachable through the root view.
 */
package app.rive.runtime.module_pa.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPaDetailBinding extends ViewDataBinding {

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Binding of the included detail layout, not a view; the subclass registers it as a child
   * binding.
   */
  @NonNull
  public final LayoutQinglouDetailBinding qinglouDetail;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTalkNum;

  @NonNull
  public final View view;

  /**
   * Arguments are positional and must match the order the subclass passes them in; views of the
   * same type can be swapped without any compile error.
   */
  public ActivityPaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, CollapsingToolbarLayout collapsingToolbar,
      LayoutQinglouDetailBinding qinglouDetail, ImageView backImage, LinearLayout llBottom,
      LinearLayout llTalk, SmartRefreshLayout refresh, RecyclerView rv, Toolbar toolbars,
      TextView tvReserve, TextView tvTalkNum, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbar = collapsingToolbar;
    this.qinglouDetail = qinglouDetail;
    this.backImage = backImage;
    this.refresh = refresh;
    this.rv = rv;
    this.tvTalkNum = tvTalkNum;
    this.view = view;
  }
}
