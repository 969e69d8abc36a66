/*
 * Binds the article screen's views. A static table gives each view id a slot in a 32-entry array,
 * mapBindings fills that array from the inflated tree, and the private constructor hands the slots
 * to the parent class and to this class's view fields. The toolbar comes from an included layout
 * whose binding sits in slot 1. Invalidation, pending checks, the lifecycle owner and execution
 * are all passed on to that toolbar binding. A single long, mDirtyFlags, is read and written under
 * the instance lock and records that a rebind is due. executeBindings clears it and then runs the
 * toolbar's own bindings; no layout variables are bound.
 */
package app.a.module_comic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.feature.module_comic.BR;

public class ActivityArticleBindingImpl extends ActivityArticleBinding {

    /**
     * Describes the single include: it lives inside the view at slot 0, the root, and its binding
     * is stored in slot 1. The 32 matches the slot count passed to mapBindings, so the indexes
     * agree.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each resource id to its slot, 2 through 31. Slots 0 and 1 have no entry here because
     * they hold the root and the include.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.obnelix.lib_resource.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.feature.module_comic.R.id.refresh, 2);
        sViewsWithIds.put(app.feature.module_comic.R.id.ll, 3);
        sViewsWithIds.put(app.feature.module_comic.R.id.tv_title, 4);
        sViewsWithIds.put(app.feature.module_comic.R.id.flowTag, 5);
        sViewsWithIds.put(app.feature.module_comic.R.id.markdown_view, 6);
        sViewsWithIds.put(app.feature.module_comic.R.id.tv_content, 7);
        sViewsWithIds.put(app.feature.module_comic.R.id.video, 8);
        sViewsWithIds.put(app.feature.module_comic.R.id.card, 9);
        sViewsWithIds.put(app.feature.module_comic.R.id.img_cover2, 10);
        sViewsWithIds.put(app.feature.module_comic.R.id.tv_l_time, 11);
        sViewsWithIds.put(app.feature.module_comic.R.id.rl_s, 12);
        sViewsWithIds.put(app.feature.module_comic.R.id.img_cover, 13);
        sViewsWithIds.put(app.feature.module_comic.R.id.tv_s_time, 14);
        sViewsWithIds.put(app.feature.module_comic.R.id.ll_pic_coin, 15);
        sViewsWithIds.put(app.feature.module_comic.R.id.tv_pic_coin, 16);
        sViewsWithIds.put(app.feature.module_comic.R.id.tv_pic_coin_pay, 17);
        sViewsWithIds.put(app.feature.module_comic.R.id.rl_pic_lock, 18);
        sViewsWithIds.put(app.feature.module_comic.R.id.img_pic_cover, 19);
        sViewsWithIds.put(app.feature.module_comic.R.id.rv, 20);
        sViewsWithIds.put(app.feature.module_comic.R.id.ll_video_coin, 21);
        sViewsWithIds.put(app.feature.module_comic.R.id.tv_video_coin, 22);
        sViewsWithIds.put(app.feature.module_comic.R.id.tv_video_coin_pay, 23);
        sViewsWithIds.put(app.feature.module_comic.R.id.cv_player, 24);
        sViewsWithIds.put(app.feature.module_comic.R.id.player, 25);
        sViewsWithIds.put(app.feature.module_comic.R.id.rl_video_lock, 26);
        sViewsWithIds.put(app.feature.module_comic.R.id.img_video_cover, 27);
        sViewsWithIds.put(app.feature.module_comic.R.id.tv_watch_num, 28);
        sViewsWithIds.put(app.feature.module_comic.R.id.tvLikeCount, 29);
        sViewsWithIds.put(app.feature.module_comic.R.id.tv_comment, 30);
        sViewsWithIds.put(app.feature.module_comic.R.id.tv_time, 31);
    }


    /**
     * mapBindings walks root once and returns the 32-slot array that the private constructor
     * unpacks; a slot whose view is not found stays null.
     */
    public ActivityArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable field, id 0, which onFieldChange treats
        // as the included toolbar. Arguments follow the parent constructor's parameter order, so
        // the slot index, not the position in the layout, decides which view each parameter gets.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (com.obnelix.lib_common.widget.FlowLayout) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[13]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[19]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (es.dmoral.markdownview.MarkdownView) bindings[6]
            , (com.obnelix.lib_jzvideo.custom.JzvdStdCustom) bindings[25]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.obnelix.lib_resource.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // These fields read the same slots already passed to super, so each one refers to the same
        // instance as the matching argument. For example, llPicCoin and the parent's LinearLayout
        // argument both come from slot 15.
        this.llPicCoin = (android.widget.LinearLayout) bindings[15];
        this.llVideoCoin = (android.widget.LinearLayout) bindings[21];
        this.player = (com.obnelix.lib_jzvideo.custom.JzvdStdCustom) bindings[25];
        this.tvLikeCount = (android.widget.TextView) bindings[29];
        this.rvPics = (androidx.recyclerview.widget.RecyclerView) bindings[20];
        this.tvPicCoin = (android.widget.TextView) bindings[16];
        this.picLockLayout = (android.widget.RelativeLayout) bindings[18];
        this.imgPicPreview = (android.widget.ImageView) bindings[19];
        this.tvUnlockCount = (android.widget.TextView) bindings[17];
        this.tvDescription = (android.widget.TextView) bindings[7];
        this.videoLockLayout = (android.widget.RelativeLayout) bindings[26];
        this.tvVideoCoin = (android.widget.TextView) bindings[22];
        this.imgBlurCover = (android.widget.ImageView) bindings[27];
        this.card = (android.widget.RelativeLayout) bindings[9];
        this.rlS = (android.widget.RelativeLayout) bindings[12];
        this.imgCover = (android.widget.ImageView) bindings[13];
        this.imgCover2 = (android.widget.ImageView) bindings[10];
        this.contentLayout = (android.view.View) bindings[8];
        // These three views have no slot in sViewsWithIds, so they are looked up by id under root.
        // findViewById returns null when the id is absent from the tree, so these fields can be
        // null where the slot-based ones are set.
        this.coverLayout = root.findViewById(app.feature.module_comic.R.id.cover_layout);
        this.tvDuration = root.findViewById(app.feature.module_comic.R.id.tv_duration);
        this.tvDuration2 = root.findViewById(app.feature.module_comic.R.id.tv_duration2);
        // Must come after super, which stores toolbarLayout; links that included binding to this
        // one as its container.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Comes last because it calls into toolbarLayout and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 1 (0x2), invalidates the toolbar, then schedules a rebind. Any
     * pending bit 0 is overwritten, but executeBindings does not test individual bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if any own flag bit is set or the toolbar has work of its own; the toolbar is
     * queried after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any variableId and value, null included.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.obnelix.lib_resource.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, meaning every property changed, sets bit 0 and returns true to request a
     * rebind; any narrower fieldId returns false. Example: flags 0x2 after invalidateAll become
     * 0x3 here.
     */
    private boolean onChangeToolbarLayout(com.obnelix.lib_resource.databinding.LayoutToolbarBinding ToolbarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared under the lock before any work, so a change flagged while the toolbar is
     * binding sets a fresh bit and is not lost. Then the toolbar's pending bindings run; no view
     * of this layout is written.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
