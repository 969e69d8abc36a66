/*
 * Declares the view fields and the bound ComicResponse.Comic variable for a fiction list row;
 * ItemFictionLayoutBindingImpl supplies the views and does the binding.
 */
package app.a.module_comic.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnelix.lib_common.entity.ComicResponse;

/**
 * Abstract, so rows are built through the subclass, which passes in views found by mapBindings.
 */
public abstract class ItemFictionLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView tvArticleContent;
    @NonNull
    public final TextView tvLikeNum;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvArticleTitle;
    @NonNull
    public final TextView tvTypeContent;
    @NonNull
    public final TextView tvWatchNum;
    // variables
    @Bindable
    public ComicResponse.Comic mComic;

    /**
     * The eight views arrive in a fixed order from the subclass's bindings array, and
     * _localFieldCount tells ViewDataBinding how many observed objects to track.
     */
    public ItemFictionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount

        , LinearLayout layout
        , RecyclerView rvTag
        , TextView tvArticleContent
        , TextView tvLikeNum
        , TextView tvTime
        , TextView tvArticleTitle
        , TextView tvTypeContent
        , TextView tvWatchNum
    ) {
            super(_bindingComponent, _root, _localFieldCount
        );
        // Each kept view is final, so an instance always refers to the views of the one row it was
        // built for.
        this.layout = layout;
        this.tvArticleContent = tvArticleContent;
        this.tvLikeNum = tvLikeNum;
        this.tvTime = tvTime;
        this.tvArticleTitle = tvArticleTitle;
        this.tvTypeContent = tvTypeContent;
        this.tvWatchNum = tvWatchNum;
    }
}
