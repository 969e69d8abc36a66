/*
 * Builds LayoutQinglouDetailBinding from a LinearLayout-rooted layout. sViewsWithIds gives each of
 * twenty-one ids a slot from 1 to 21, mapBindings fills a 22-slot array from the view tree, and
 * the private constructor casts each slot, in order, to its field's type. The layout binds no
 * variables, so a rebind only clears mDirtyFlags.
 */
package app.rive.runtime.module_pa.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.rive.runtime.module_pa.R;
import com.obnelix.lib_common.widget.FlowLayout;
import com.youth.banner.Banner;

public class LayoutQinglouDetailBindingImpl extends LayoutQinglouDetailBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Several ids differ from the field names they end up in and are joined only by slot
        // number: tv_num in slot 2 becomes pageIndicator, img in slot 3 becomes adApplyImageView,
        // and tv_time in slot 6 becomes serviceTimeText.
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.tv_num, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_city, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.tv_lock, 8);
        sViewsWithIds.put(R.id.contact_text, 9);
        sViewsWithIds.put(R.id.age_text, 10);
        sViewsWithIds.put(R.id.cup_text, 11);
        sViewsWithIds.put(R.id.height_text, 12);
        sViewsWithIds.put(R.id.price_text, 13);
        sViewsWithIds.put(R.id.service_detail_text, 14);
        sViewsWithIds.put(R.id.order_count_text, 15);
        sViewsWithIds.put(R.id.view_count_text, 16);
        sViewsWithIds.put(R.id.favor_count_text, 17);
        sViewsWithIds.put(R.id.ll_like, 18);
        sViewsWithIds.put(R.id.like_image, 19);
        sViewsWithIds.put(R.id.project_layout, 20);
        sViewsWithIds.put(R.id.style_layout, 21);
    }

    public LayoutQinglouDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root in slot 0 plus the twenty-one ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private LayoutQinglouDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameter order. Slot 18 is cast to
        // LinearLayout for llLike and slots 20 and 21 to FlowLayout, so if the layout changes any
        // of these types, construction throws.
        super(bindingComponent, root, 0
            , (Banner) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[18]
            , (ImageView) bindings[19]
            , (FlowLayout) bindings[20]
            , (FlowLayout) bindings[21]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty only after every field and the root tag are set.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones and is narrowed to 0x1 by invalidateAll in the constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
