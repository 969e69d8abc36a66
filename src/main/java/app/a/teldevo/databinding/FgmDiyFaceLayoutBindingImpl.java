/*
 * Builds FgmDiyFaceLayoutBinding for a layout in three steps: a static table gives each view id an
 * array slot, the public constructor has mapBindings fill a 14-slot array from the root view, and
 * the private constructor casts each slot and passes it to the superclass in parameter order. No
 * variables or observed fields are bound. The only state is mDirtyFlags, which invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads.
 */
package app.a.teldevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ai.teldevo.R;

public class FgmDiyFaceLayoutBindingImpl extends FgmDiyFaceLayoutBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 13 because mapBindings puts the root LinearLayout in slot 0.
        // A new id here needs a slot above 13 and a larger array size in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.v_bg, 2);
        sViewsWithIds.put(R.id.img_model, 3);
        sViewsWithIds.put(R.id.img_delete_model, 4);
        sViewsWithIds.put(R.id.v_bg2, 5);
        sViewsWithIds.put(R.id.v_temp_2, 6);
        sViewsWithIds.put(R.id.tv_example, 7);
        sViewsWithIds.put(R.id.img_example, 8);
        sViewsWithIds.put(R.id.tv_add_face, 9);
        sViewsWithIds.put(R.id.img_head, 10);
        sViewsWithIds.put(R.id.img_delete_2, 11);
        sViewsWithIds.put(R.id.tv_price, 12);
        sViewsWithIds.put(R.id.tv_confirm, 13);
    }

    public FgmDiyFaceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 14: the 13 id slots plus root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FgmDiyFaceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so img_delete_2 (slot
        // 11) comes first. Swapping two slots would either fail the cast or hand a field the wrong
        // view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Java runs the mDirtyFlags initializer after super returns, so the flag holds all ones at
        // this point. invalidateAll then lowers it to 1 and schedules a rebind.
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
        // This returns true for any variable id and stores nothing, because no variable is read
        // anywhere in this class.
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
            // Nothing is bound here, so a pass only clears the flag. hasPendingBindings then
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
