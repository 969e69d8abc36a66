/*
 * Holds the comic reader screen's views in final fields under reader-oriented names. These include
 * a ViewPager2 and a gesture-wrapped RecyclerView for pages, a slider, chapter buttons and texts,
 * a page number text, an auto-page switch, and the included toolbar's binding. A subclass calls
 * the constructor with views from the layout, and the constructor copies the ones it keeps,
 * renaming most of them.
 */
package app.a.module_comic.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.feature.module_comic.widget.OutlineTextView;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;
import com.google.android.material.slider.Slider;

public abstract class ActivityComicDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout readerContainer;

  @NonNull
  public final ImageButton nextChapterButton;

  @NonNull
  public final OutlineTextView pageNumberText;

  @NonNull
  public final ViewPager2 readerPager;

  @NonNull
  public final ImageButton prevChapterButton;

  @NonNull
  public final RecyclerView readerRecycler;

  @NonNull
  public final GestureFrameLayout readerRecyclerContainer;

  @NonNull
  public final Slider readerSlider;

  @NonNull
  public final RelativeLayout bottomControls;

  @NonNull
  public final Switch autoPageSwitch;

  /**
   * Holds the included layout's binding object rather than a view; the toolbar's views are reached
   * through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView lastChapterText;

  @NonNull
  public final TextView nextChapterText;

  @NonNull
  public final View viewBottom;

  /**
   * Arguments are matched by position only. Swapping same-typed ones, such as the two ImageButtons
   * or the several TextViews, still compiles but mixes up views. Examples of renaming:
   * mangaReaderCont becomes readerContainer, readerControls becomes bottomControls, and switchs
   * becomes autoPageSwitch.
   */
  public ActivityComicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView3, ImageView imageView4, LinearLayout contentLayout,
      LinearLayout mangaReaderBottomCont, LinearLayout mangaReaderBottomLayout,
      RelativeLayout mangaReaderCont, TextView mangaReaderNextChap, ImageButton mangaReaderNextChapter,
      OutlineTextView mangaReaderPageNumber, ViewPager2 mangaReaderPager,
      TextView mangaReaderPrevChap, ImageButton mangaReaderPreviousChapter,
      RecyclerView mangaReaderRecycler, GestureFrameLayout mangaReaderRecyclerContainer,
      Slider mangaReaderSlider, FrameLayout mangaReaderSliderContainer,
      RelativeLayout readerControls, Switch switchs, LayoutToolbarBinding toolbarLayout,
      TextView tvLast, TextView tvNext, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.readerContainer = mangaReaderCont;
    this.nextChapterButton = mangaReaderNextChapter;
    this.pageNumberText = mangaReaderPageNumber;
    this.readerPager = mangaReaderPager;
    this.prevChapterButton = mangaReaderPreviousChapter;
    this.readerRecycler = mangaReaderRecycler;
    this.readerRecyclerContainer = mangaReaderRecyclerContainer;
    this.readerSlider = mangaReaderSlider;
    this.bottomControls = readerControls;
    this.autoPageSwitch = switchs;
    this.toolbar = toolbarLayout;
    this.lastChapterText = tvLast;
    this.nextChapterText = tvNext;
    this.viewBottom = viewBottom;
  }
}
