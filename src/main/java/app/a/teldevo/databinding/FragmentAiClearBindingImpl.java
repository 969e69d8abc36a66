/*
 * Builds FragmentAiClearBinding by mapping 36 view ids under a root LinearLayout into a 37-slot
 * array through mapBindings, then casting each slot into the superclass constructor by position.
 * The binding declares no variables and observes no fields. Its only state is mDirtyFlags:
 * invalidateAll sets it to 1 and schedules a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.a.teldevo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ai.teldevo.R;

public class FragmentAiClearBindingImpl extends FragmentAiClearBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 36 in the order listed. Slot 0 is kept for the root LinearLayout,
        // which is why the array size below is 37.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlToolbar, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_right, 4);
        sViewsWithIds.put(R.id.ll_no_vip_tips, 5);
        sViewsWithIds.put(R.id.tv_vip_tips, 6);
        sViewsWithIds.put(R.id.tv_become_vip, 7);
        sViewsWithIds.put(R.id.img, 8);
        sViewsWithIds.put(R.id.img_add, 9);
        sViewsWithIds.put(R.id.tv_tips, 10);
        sViewsWithIds.put(R.id.cl_up_confirm, 11);
        sViewsWithIds.put(R.id.rl_ai_confirm, 12);
        sViewsWithIds.put(R.id.tv_ai_confirm, 13);
        // The id is spelled pro_ai_cofirm and reaches the proAiConfirm field through slot 14.
        sViewsWithIds.put(R.id.pro_ai_cofirm, 14);
        sViewsWithIds.put(R.id.v_bg, 15);
        sViewsWithIds.put(R.id.img_small, 16);
        sViewsWithIds.put(R.id.tv_small, 17);
        sViewsWithIds.put(R.id.img_delete_small, 18);
        sViewsWithIds.put(R.id.v_pro_1, 19);
        sViewsWithIds.put(R.id.v_pro_2, 20);
        sViewsWithIds.put(R.id.pro_upload, 21);
        sViewsWithIds.put(R.id.v_pro_3, 22);
        sViewsWithIds.put(R.id.v_poi_1, 23);
        sViewsWithIds.put(R.id.v_poi_2, 24);
        sViewsWithIds.put(R.id.v_poi_3, 25);
        sViewsWithIds.put(R.id.tv_tip_1, 26);
        sViewsWithIds.put(R.id.tv_tip_2, 27);
        sViewsWithIds.put(R.id.tv_tip_3, 28);
        sViewsWithIds.put(R.id.tv_example, 29);
        sViewsWithIds.put(R.id.banner, 30);
        // img_example and img_example_2 take slots 31 and 32, which are the eighth and ninth view
        // arguments below.
        sViewsWithIds.put(R.id.img_example, 31);
        sViewsWithIds.put(R.id.img_example_2, 32);
        sViewsWithIds.put(R.id.tv_introduce, 33);
        sViewsWithIds.put(R.id.img_delete, 34);
        sViewsWithIds.put(R.id.tv_free, 35);
        sViewsWithIds.put(R.id.tv_post, 36);
    }

    public FragmentAiClearBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 37: 36 id slots plus root slot 0. Adding an id without raising this
        // number would leave no room for its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }
    private FragmentAiClearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. For example, banner is slot
        // 30 but the first argument, and img_back (slot 2) is the fifth. Any change to the
        // superclass parameters must be matched here position by position.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[22]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // The field initializer has just set the flag to all ones after super returned. This call
        // lowers it to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // This runs after the lock is released, so the lock covers only the flag write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag stays nonzero from construction until executeBindings clears it, so this
            // returns true in between.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // With nothing to bind, the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
