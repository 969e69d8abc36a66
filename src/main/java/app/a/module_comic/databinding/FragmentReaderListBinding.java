/*
 * Holds the views of a reader list screen: arrow images, a top LinearLayout, three
 * ConstraintLayout rows, a SmartRefreshLayout, a RecyclerView and an empty-state view. The
 * constructor takes every mapped view in a fixed order and stores twelve of them in public final
 * fields, several under new names. The implementing class must supply arguments in exactly this
 * order.
 */
package app.a.module_comic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentReaderListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgLikeDown;

    @NonNull
    public final ImageView imgNewDown;

    @NonNull
    public final ImageView imgReset;

    @NonNull
    public final ImageView imgWatchDown;

    @NonNull
    public final LinearLayout llReaderTop;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ConstraintLayout likeNumLayout;

    @NonNull
    public final ConstraintLayout newLayout;

    @NonNull
    public final ConstraintLayout watchNumLayout;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final View emptyView;

    /**
     * The up-arrow images and the three TextViews are accepted but not stored.
     */
    public FragmentReaderListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView imgLikeDown, ImageView imgLikeUp, ImageView imgNewDown,
        ImageView imgNewUp, ImageView imgReset, ImageView imgWatchDown, ImageView imgWatchUp,
        LinearLayout llReaderTop, SmartRefreshLayout refresh, ConstraintLayout rlLikeNum,
        ConstraintLayout rlNew, ConstraintLayout rlWatchNum, RecyclerView rv, TextView tvLikeNum,
        TextView tvNew, TextView tvWatchNum, View vEmptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLikeDown = imgLikeDown;
        this.imgNewDown = imgNewDown;
        this.imgReset = imgReset;
        this.imgWatchDown = imgWatchDown;
        // Unlike the comic list holder, this one keeps llReaderTop as a field.
        this.llReaderTop = llReaderTop;
        this.refreshLayout = refresh;
        this.likeNumLayout = rlLikeNum;
        this.newLayout = rlNew;
        this.watchNumLayout = rlWatchNum;
        // recycler and rv are two names for the same rv RecyclerView.
        this.recycler = rv;
        this.rv = rv;
        this.emptyView = vEmptyView;
    }
}
