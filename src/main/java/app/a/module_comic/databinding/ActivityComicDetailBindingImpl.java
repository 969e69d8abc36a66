/*
 * Connects the comic reader layout to ActivityComicDetailBinding. mapBindings fills a 22-slot
 * array from root, using the include table for the toolbar and the id table for the rest, and the
 * private constructor passes the slots to the parent in its parameter order. The toolbar binding
 * is tied to this one, so invalidation, pending checks, the lifecycle owner and execution are
 * passed on to it. mDirtyFlags, read and written under the instance lock, tracks a requested full
 * rebind (bit 1) and a toolbar-wide change (bit 0). executeBindings clears both and runs only the
 * toolbar's bindings.
 */
package app.a.module_comic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.feature.module_comic.BR;

public class ActivityComicDetailBindingImpl extends ActivityComicDetailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // The include sits inside the view at slot 1, the RelativeLayout that becomes
        // bottomControls, and its binding fills slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.obnelix.lib_resource.R.layout.layout_toolbar});
        // Maps ids to slots 3 through 21; slots 0 to 2 are the root, the include's parent and the
        // include itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.feature.module_comic.R.id.mangaReaderPager, 3);
        sViewsWithIds.put(app.feature.module_comic.R.id.mangaReaderRecyclerContainer, 4);
        sViewsWithIds.put(app.feature.module_comic.R.id.mangaReaderRecycler, 5);
        sViewsWithIds.put(app.feature.module_comic.R.id.mangaReaderCont, 6);
        sViewsWithIds.put(app.feature.module_comic.R.id.switchs, 7);
        sViewsWithIds.put(app.feature.module_comic.R.id.mangaReaderBottomCont, 8);
        sViewsWithIds.put(app.feature.module_comic.R.id.imageView3, 9);
        sViewsWithIds.put(app.feature.module_comic.R.id.imageView4, 10);
        sViewsWithIds.put(app.feature.module_comic.R.id.mangaReaderSliderContainer, 11);
        sViewsWithIds.put(app.feature.module_comic.R.id.mangaReaderSlider, 12);
        sViewsWithIds.put(app.feature.module_comic.R.id.mangaReaderBottomLayout, 13);
        sViewsWithIds.put(app.feature.module_comic.R.id.tv_last, 14);
        sViewsWithIds.put(app.feature.module_comic.R.id.tv_next, 15);
        sViewsWithIds.put(app.feature.module_comic.R.id.mangaReaderPreviousChapter, 16);
        sViewsWithIds.put(app.feature.module_comic.R.id.mangaReaderPrevChap, 17);
        sViewsWithIds.put(app.feature.module_comic.R.id.mangaReaderNextChap, 18);
        sViewsWithIds.put(app.feature.module_comic.R.id.mangaReaderNextChapter, 19);
        sViewsWithIds.put(app.feature.module_comic.R.id.mangaReaderPageNumber, 20);
        sViewsWithIds.put(app.feature.module_comic.R.id.view_bottom, 21);
    }


    public ActivityComicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns the 22-slot array the private constructor unpacks; slots with no matching view
        // stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityComicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, the toolbar. Slot 0, the root LinearLayout, becomes
        // contentLayout, and slot 1 becomes bottomControls.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageButton) bindings[19]
            , (app.feature.module_comic.widget.OutlineTextView) bindings[20]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageButton) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.alexvasilkov.gestures.views.GestureFrameLayout) bindings[4]
            , (com.google.android.material.slider.Slider) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Switch) bindings[7]
            , (com.obnelix.lib_resource.databinding.LayoutToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[21]
            );
        // Clears the tags mapBindings used on the root and on the include's parent, reaching both
        // views through the fields super just set.
        this.contentLayout.setTag(null);
        this.bottomControls.setTag(null);
        // Needs toolbar to be set by super first; links the included binding to this one as its
        // container.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs last, once toolbar is available, to set the first dirty bit and schedule a rebind.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, invalidates the toolbar, and schedules a rebind;
     * executeBindings does not test individual bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if any own bit is set or the toolbar has pending work; the toolbar is asked
     * outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; true is returned for any variableId and value, null included.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar after the base call.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.obnelix.lib_resource.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets bit 0 and returns true; any single fieldId returns false. Example: 0x2
     * after invalidateAll becomes 0x3.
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
     * Clears the flags first, so a change flagged while the toolbar binds is kept as a fresh bit;
     * then runs the toolbar's pending bindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
