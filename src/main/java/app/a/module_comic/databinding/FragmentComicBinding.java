/*
 * Holds the views of a comic reader screen for the implementing binding. The constructor receives
 * every view the mapper found but keeps only seven of them, in public final fields whose names
 * differ from the parameter names. Subclasses pass the views in this exact parameter order, so a
 * change here must be matched in the implementing constructor's argument list.
 */
package app.a.module_comic.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.feature.module_comic.widget.OutlineTextView;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.google.android.material.slider.Slider;

public abstract class FragmentComicBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout readerCont;

    @NonNull
    public final OutlineTextView pageNumber;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final GestureFrameLayout recyclerContainer;

    @NonNull
    public final Slider slider;

    @NonNull
    public final Switch switchs;

    /**
     * imageView3, imageView4, the bottom container and layout, both chapter buttons and labels,
     * and the slider container are accepted but not stored, so this binding cannot reach them.
     */
    public FragmentComicBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView imageView3, ImageView imageView4,
        FrameLayout mangaReaderBottomCont, LinearLayout mangaReaderBottomLayout,
        LinearLayout mangaReaderCont, TextView mangaReaderNextChap,
        ImageButton mangaReaderNextChapter, OutlineTextView mangaReaderPageNumber,
        ViewPager2 mangaReaderPager, TextView mangaReaderPrevChap,
        ImageButton mangaReaderPreviousChapter, RecyclerView mangaReaderRecycler,
        GestureFrameLayout mangaReaderRecyclerContainer, Slider mangaReaderSlider,
        FrameLayout mangaReaderSliderContainer, Switch switchs_) {
        // _localFieldCount goes to ViewDataBinding unchanged. The implementation passes 0 because
        // it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the parameter with the longer reader prefix, so readerCont comes from
        // mangaReaderCont. switchs is the only field whose parameter differs by just a trailing
        // underscore.
        readerCont = mangaReaderCont;
        pageNumber = mangaReaderPageNumber;
        viewPager = mangaReaderPager;
        recycler = mangaReaderRecycler;
        recyclerContainer = mangaReaderRecyclerContainer;
        slider = mangaReaderSlider;
        switchs = switchs_;
    }
}
