/*
 * Builds ActivityChangeLogoBinding from an inflated view tree by finding its three views by id,
 * then tracks whether a rebind is pending. The layout binds no variables or expressions, so a
 * rebind only clears the dirty flags.
 */
package com.norbenix.linfder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norbenix.linfder.R;

public class ActivityChangeLogoBindingImpl extends ActivityChangeLogoBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public ActivityChangeLogoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityChangeLogoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // By this point the root's layout tag has been cleared, and setRootTag records this
        // binding on the root view so it can be found from that view.
        setRootTag(root);
        // Marks the binding dirty so that a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value means a rebind is pending, and that is all hasPendingBindings
            // tests.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a rebind only clears the flags, and hasPendingBindings
        // then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The field initializer runs right after the super call, so the constructor's invalidateAll
     * overwrites this all-ones value with 1 before the object is handed out.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
