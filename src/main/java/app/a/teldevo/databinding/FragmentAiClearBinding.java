/*
 * Keeps typed references to 26 views of a layout, among them a Banner, two ProgressBars, several
 * TextViews and four plain Views. They are assigned once in a constructor that takes 36 views in a
 * fixed order. The ViewDataBinding base keeps the root, the binding component and the local field
 * count.
 */
package app.a.teldevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAiClearBinding extends ViewDataBinding {

    /**
     * Holds the view with id banner, which FragmentAiClearBindingImpl reads from slot 30.
     */
    @NonNull
    public final com.youth.banner.Banner banner;
    /**
     * Holds the view with id cl_up_confirm (slot 11), which arrives as the clUpConfirm argument.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    /**
     * Holds the view with id img (slot 8). It is typed as RoundedImageView, not plain ImageView.
     */
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView roundedImage;
    /**
     * Holds img_add from slot 9. The next three fields hold img_delete (slot 34), img_delete_small
     * (slot 18) and img_small (slot 16).
     */
    @NonNull
    public final android.widget.ImageView imgAdd;
    @NonNull
    public final android.widget.ImageView imgDelete;
    @NonNull
    public final android.widget.ImageView imgDeleteSmall;
    @NonNull
    public final android.widget.ImageView imgSmall;
    @NonNull
    public final android.widget.LinearLayout llNoVipTips;
    /**
     * Holds the view with id pro_ai_cofirm (slot 14), passed in as proAiCofirm. The field name and
     * the id are spelled differently.
     */
    @NonNull
    public final android.widget.ProgressBar proAiConfirm;
    /**
     * Holds pro_upload from slot 21, the second of the two ProgressBars.
     */
    @NonNull
    public final android.widget.ProgressBar proUpload;
    @NonNull
    public final android.widget.RelativeLayout rlAiConfirm;
    @NonNull
    public final android.widget.TextView tvAiConfirm;
    @NonNull
    public final android.widget.TextView tvBecomeVip;
    @NonNull
    public final android.widget.TextView tvExample;
    @NonNull
    public final android.widget.TextView tvFree;
    @NonNull
    public final android.widget.TextView tvIntroduce;
    /**
     * Holds tv_right from slot 4.
     */
    @NonNull
    public final android.widget.TextView tvRight;
    @NonNull
    public final android.widget.TextView tvSmall;
    @NonNull
    public final android.widget.TextView tvTip2;
    @NonNull
    public final android.widget.TextView tvTip3;
    @NonNull
    public final android.widget.TextView tvTips;
    @NonNull
    public final android.widget.TextView tvVipTips;
    /**
     * Holds v_poi_2 (slot 24). The next three fields hold v_poi_3, v_pro_2 and v_pro_3 from slots
     * 25, 20 and 22.
     */
    @NonNull
    public final android.view.View viewPoi2;
    @NonNull
    public final android.view.View viewPoi3;
    @NonNull
    public final android.view.View viewPro2;
    @NonNull
    public final android.view.View viewPro3;

    /**
     * Arguments must arrive in this exact order because FragmentAiClearBindingImpl passes its
     * casts by position. Two arguments of the same type, such as the ImageViews or TextViews,
     * swapped there would still compile and would bind the wrong views without any error.
     */
    public FragmentAiClearBinding(
            @Nullable Object bindingComponent, @Nullable View root, int localFieldCount
            , @NonNull com.youth.banner.Banner banner
            , @NonNull androidx.constraintlayout.widget.ConstraintLayout clUpConfirm
            , @NonNull com.makeramen.roundedimageview.RoundedImageView img
            , @NonNull android.widget.ImageView imgAdd
            , @NonNull android.widget.ImageView imgBack
            , @NonNull android.widget.ImageView imgDelete
            , @NonNull android.widget.ImageView imgDeleteSmall
            , @NonNull android.widget.ImageView imgExample
            , @NonNull android.widget.ImageView imgExample2
            , @NonNull android.widget.ImageView imgSmall
            , @NonNull android.widget.LinearLayout llNoVipTips
            , @NonNull android.widget.ProgressBar proAiCofirm
            , @NonNull android.widget.ProgressBar proUpload
            , @NonNull android.widget.RelativeLayout rlAiConfirm
            , @NonNull android.widget.RelativeLayout rlToolbar
            , @NonNull android.widget.TextView tvAiConfirm
            , @NonNull android.widget.TextView tvBecomeVip
            , @NonNull android.widget.TextView tvExample
            , @NonNull android.widget.TextView tvFree
            , @NonNull android.widget.TextView tvIntroduce
            , @NonNull android.widget.TextView tvPost
            , @NonNull android.widget.TextView tvRight
            , @NonNull android.widget.TextView tvSmall
            , @NonNull android.widget.TextView tvTip1
            , @NonNull android.widget.TextView tvTip2
            , @NonNull android.widget.TextView tvTip3
            , @NonNull android.widget.TextView tvTips
            , @NonNull android.widget.TextView tvTitle
            , @NonNull android.widget.TextView tvVipTips
            , @NonNull android.widget.LinearLayout vBg
            , @NonNull android.view.View viewPoi1
            , @NonNull android.view.View viewPoi2
            , @NonNull android.view.View viewPoi3
            , @NonNull android.view.View viewPro1
            , @NonNull android.view.View viewPro2
            , @NonNull android.view.View viewPro3
    ) {
        // The base class gets only the root, the component and the field count. Every view
        // reference below is kept in this class.
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.constraintLayout = clUpConfirm;
        this.roundedImage = img;
        this.imgAdd = imgAdd;
        this.imgDelete = imgDelete;
        this.imgDeleteSmall = imgDeleteSmall;
        this.imgSmall = imgSmall;
        this.llNoVipTips = llNoVipTips;
        this.proAiConfirm = proAiCofirm;
        this.proUpload = proUpload;
        this.rlAiConfirm = rlAiConfirm;
        this.tvAiConfirm = tvAiConfirm;
        this.tvBecomeVip = tvBecomeVip;
        this.tvExample = tvExample;
        this.tvFree = tvFree;
        this.tvIntroduce = tvIntroduce;
        this.tvRight = tvRight;
        this.tvSmall = tvSmall;
        this.tvTip2 = tvTip2;
        this.tvTip3 = tvTip3;
        this.tvTips = tvTips;
        this.tvVipTips = tvVipTips;
        this.viewPoi2 = viewPoi2;
        this.viewPoi3 = viewPoi3;
        this.viewPro2 = viewPro2;
        this.viewPro3 = viewPro3;
    }

}
