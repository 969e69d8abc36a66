/*
 * Declares the views and the bound SearchResponse variable for a comic search result row;
 * ItemSearchComicLayoutBindingImpl supplies the views and binds them.
 */
package app.a.module_comic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_common.entity.SearchResponse;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract, so instances come only from the subclass.
 */
public abstract class ItemSearchComicLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imgLike;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvLikeNum;
    @NonNull
    public final TextView tvTypeContent;
    @NonNull
    public final TextView tvUpdateTip;
    // variables
    @Bindable
    public SearchResponse mResponse;

    /**
     * The nine views arrive in a fixed order from the subclass's bindings array, and the
     * ConstraintLayout passed as layout becomes rootLayout.
     */
    public ItemSearchComicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount

        , ConstraintLayout layout
        , RoundedImageView imgBanner
        , ImageView imgLike
        , LinearLayout llLike
        , TextView tvContent
        , TextView tvLikeNum
        , TextView tvTime
        , TextView tvTypeContent
        , TextView tvUpdateTip
    ) {
            super(_bindingComponent, _root, _localFieldCount
        );
        // Kept views are final fields, so an instance stays tied to the one row it came from.
        this.rootLayout = layout;
        this.imgLike = imgLike;
        this.tvContent = tvContent;
        this.tvLikeNum = tvLikeNum;
        this.tvTypeContent = tvTypeContent;
        this.tvUpdateTip = tvUpdateTip;
    }
}
