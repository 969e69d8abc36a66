/*
 * Connects the comic home fragment layout to FgmComicHomeLayoutBinding. mapBindings fills a 6-slot
 * array from root, and the constructor passes slots 1 to 5 on in the parent's parameter order.
 * With no variables, includes or observed fields, the dirty flag only marks a requested rebind,
 * which executeBindings clears.
 */
package app.a.module_comic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FgmComicHomeLayoutBindingImpl extends FgmComicHomeLayoutBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps ids to slots 1 through 5; slot 0 is the root LinearLayout, found without an entry.
        sViewsWithIds.put(app.feature.module_comic.R.id.ll, 1);
        sViewsWithIds.put(app.feature.module_comic.R.id.tab, 2);
        sViewsWithIds.put(app.feature.module_comic.R.id.llSearch, 3);
        sViewsWithIds.put(app.feature.module_comic.R.id.vp, 4);
        sViewsWithIds.put(app.feature.module_comic.R.id.img_proxy, 5);
    }


    public FgmComicHomeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FgmComicHomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; slot 5 goes to imgProxy and slot 3 to llSearch, matching the parent's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single bit 0x1 and schedules a rebind that only clears it.
     */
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

    /**
     * Stores nothing; true is returned for any variableId and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since zero local fields are observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
