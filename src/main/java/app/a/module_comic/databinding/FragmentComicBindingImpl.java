/*
 * Wires the comic reader layout to its abstract parent. mapBindings walks the root view and fills
 * a 17-slot array, guided by the id table, and the private constructor hands those slots to the
 * parent in the parent's parameter order. No variables are declared, so the dirty flag only
 * reports whether a rebind is pending, and executeBindings clears it without touching any view.
 */
package app.a.module_comic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.feature.module_comic.R;

public class FragmentComicBindingImpl extends FragmentComicBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a fixed slot index, and slot 0 is the root FrameLayout. The highest
        // index, 16, plus the root gives the 17 passed to mapBindings. Adding a view means giving
        // it a new index here, raising that count and adding the matching cast below.
        sViewsWithIds.put(R.id.mangaReaderPager, 1);
        sViewsWithIds.put(R.id.mangaReaderRecyclerContainer, 2);
        sViewsWithIds.put(R.id.mangaReaderRecycler, 3);
        sViewsWithIds.put(R.id.mangaReaderCont, 4);
        sViewsWithIds.put(R.id.mangaReaderSliderContainer, 5);
        sViewsWithIds.put(R.id.mangaReaderSlider, 6);
        sViewsWithIds.put(R.id.mangaReaderBottomCont, 7);
        sViewsWithIds.put(R.id.imageView3, 8);
        sViewsWithIds.put(R.id.imageView4, 9);
        sViewsWithIds.put(R.id.mangaReaderBottomLayout, 10);
        sViewsWithIds.put(R.id.mangaReaderPreviousChapter, 11);
        sViewsWithIds.put(R.id.mangaReaderPrevChap, 12);
        sViewsWithIds.put(R.id.mangaReaderNextChap, 13);
        sViewsWithIds.put(R.id.mangaReaderNextChapter, 14);
        sViewsWithIds.put(R.id.switchs, 15);
        sViewsWithIds.put(R.id.mangaReaderPageNumber, 16);
    }

    public FragmentComicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has to be produced inside this(...) because nothing can run before a
        // delegating constructor, and the parent's final fields are read from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private FragmentComicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter list, not slot order. For example, imageView3
        // sits in slot 8 but is passed first, while the pager in slot 1 is passed ninth. A
        // mismatched index fails with a ClassCastException when the types differ.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageButton) bindings[14]
            , (app.feature.module_comic.widget.OutlineTextView) bindings[16]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageButton) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.alexvasilkov.gestures.views.GestureFrameLayout) bindings[2]
            , (com.google.android.material.slider.Slider) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.Switch) bindings[15]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Before this point the root's tag has been cleared through slot 0.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
        // the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that hasPendingBindings uses keeps the two methods
            // consistent when called from different threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
