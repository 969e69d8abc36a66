/*
 * Wires the reader list layout to its abstract parent. The id table and slot count match the comic
 * list binding: mapBindings fills 19 slots, the private constructor casts them into the parent's
 * parameter order, and slots 0 and 1 have their tags cleared. With no variables declared,
 * executeBindings only zeroes the dirty flag that hasPendingBindings reports.
 */
package app.a.module_comic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.feature.module_comic.R;

public class FragmentReaderListBindingImpl extends FragmentReaderListBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 are absent from this table. The constructor casts both to LinearLayout and
        // clears their tags, so any change to those two views must keep them LinearLayouts.
        sViewsWithIds.put(R.id.v_empty_view, 2);
        sViewsWithIds.put(R.id.ll_reader_top, 3);
        sViewsWithIds.put(R.id.img_reset, 4);
        sViewsWithIds.put(R.id.rl_new, 5);
        sViewsWithIds.put(R.id.tv_new, 6);
        sViewsWithIds.put(R.id.img_new_up, 7);
        sViewsWithIds.put(R.id.img_new_down, 8);
        sViewsWithIds.put(R.id.rl_watch_num, 9);
        sViewsWithIds.put(R.id.tv_watch_num, 10);
        sViewsWithIds.put(R.id.img_watch_up, 11);
        sViewsWithIds.put(R.id.img_watch_down, 12);
        sViewsWithIds.put(R.id.rl_like_num, 13);
        sViewsWithIds.put(R.id.tv_like_num, 14);
        sViewsWithIds.put(R.id.img_like_up, 15);
        sViewsWithIds.put(R.id.img_like_down, 16);
        sViewsWithIds.put(R.id.refresh, 17);
        // refresh in slot 17 and rv in slot 18 close the table. The count of 19 below is this last
        // index plus one.
        sViewsWithIds.put(R.id.rv, 18);
    }

    public FragmentReaderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array is computed inside this(...) because a delegating constructor allows no
        // earlier statements.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private FragmentReaderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order decides the sequence: slot 16 is first, slot 3
        // (ll_reader_top) is eighth and slot 2 (the empty view) is last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // This runs after the two tag clears above, so only the root carries the binding tag.
        setRootTag(root);
        // Starting dirty makes hasPendingBindings true until the first executeBindings.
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
        boolean variableSet = true;
            // Returns true for any id without keeping the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing under the lock pairs with the synchronized read in hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
