/*
 * Holds the views of a comic list item together with the comic it shows. The constructor keeps the
 * root ConstraintLayout, the like image and four TextViews as fields and drops the rest. mComic is
 * declared here but assigned and read by the implementing class, which pushes it into those six
 * views.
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

import com.obnelix.lib_common.entity.ComicResponse;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemCmoicComicLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView likeImage;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView likeNumText;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView updateTipText;

    /**
     * Set through setVariable in the implementation, which then marks it dirty and requests a
     * rebind.
     */
    @Bindable
    public ComicResponse.Comic mComic;

    /**
     * The banner image, the like row and tvTime are accepted but not kept.
     */
    public ItemCmoicComicLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout circleAvatar, RoundedImageView imgBanner,
        ImageView likeImage, LinearLayout llLike, TextView tvContent, TextView tvLikeNum,
        TextView tvTime, TextView tvType, TextView tvUpdateTip) {
        super(_bindingComponent, _root, _localFieldCount);
        // rootLayout is filled from the parameter named circleAvatar, which the implementation
        // supplies from slot 0, the root view.
        this.rootLayout = circleAvatar;
        this.likeImage = likeImage;
        this.contentText = tvContent;
        this.likeNumText = tvLikeNum;
        this.typeText = tvType;
        this.updateTipText = tvUpdateTip;
    }
}
