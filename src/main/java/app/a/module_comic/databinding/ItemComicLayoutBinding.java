/*
 * Holds the views of a short-video item and the video it shows. The constructor keeps the
 * container LinearLayout and seven TextViews as fields, renaming each from its parameter. It drops
 * the card, image and recycler views and the action layout. mVideo is declared as the bindable
 * value, but this class does nothing with it.
 */
package app.a.module_comic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.lib_common.entity.ShortVideoItem;

public abstract class ItemComicLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView viewsText;

    @NonNull
    public final TextView likesText;

    @NonNull
    public final TextView commentsText;

    @NonNull
    public final TextView sharesText;

    /**
     * No implementing class in view writes or reads this field.
     */
    @Bindable
    public ShortVideoItem mVideo;

    /**
     * The three CardViews, three ImageViews, llActionLayout and recyclerImage are accepted but not
     * stored.
     */
    public ItemComicLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CardView cardLeftImage, CardView cardRightImage, CardView cardTop,
        ImageView imgAuthor, ImageView imgRightImage, ImageView imgTopImage, LinearLayout llContainer,
        LinearLayout llActionLayout, RecyclerView recyclerImage, TextView tvAuthor, TextView tvAuthorName,
        TextView tvTime, TextView tvViews, TextView tvVoteText, TextView tvWordText, TextView tvYearText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = llContainer;
        // titleText takes tvAuthor, while authorText takes tvAuthorName, so the two names must not
        // be swapped when reading these fields.
        this.titleText = tvAuthor;
        this.authorText = tvAuthorName;
        this.timeText = tvTime;
        this.viewsText = tvViews;
        // likesText, commentsText and sharesText come from tvVoteText, tvWordText and tvYearText,
        // in that order.
        this.likesText = tvVoteText;
        this.commentsText = tvWordText;
        this.sharesText = tvYearText;
    }
}
