/*
 * Concrete binding for the AI screen layout. sViewsWithIds assigns each of the twelve id-bearing
 * views a slot after the LinearLayout root, mapBindings fills a thirteen-entry array from the view
 * tree, and the private constructor casts each slot into the base constructor. The layout declares
 * no variables or observed fields, so binding work reduces to setting and clearing one dirty bit.
 */
package app.a.teldevo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import app.ai.teldevo.R;

public class ActivityAiClearBindingImpl extends ActivityAiClearBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 12 follow the order of the base constructor's parameters; slot 0 is left for
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_right, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.v_clear, 5);
        sViewsWithIds.put(R.id.v_video, 6);
        sViewsWithIds.put(R.id.v_pic, 7);
        sViewsWithIds.put(R.id.v_diy, 8);
        sViewsWithIds.put(R.id.tv_tab_clothes, 9);
        sViewsWithIds.put(R.id.tv_tab_video, 10);
        sViewsWithIds.put(R.id.tv_tab_pic, 11);
        sViewsWithIds.put(R.id.tv_tab_diy, 12);
    }

    public ActivityAiClearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 13 is the root plus twelve mapped views, and it must exceed the highest
        // slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ActivityAiClearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ViewPager2) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (View) bindings[7]
            , (View) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first, empty pass is scheduled.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it, since there is nothing to bind.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Holds all ones only until invalidateAll in the constructor sets it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
