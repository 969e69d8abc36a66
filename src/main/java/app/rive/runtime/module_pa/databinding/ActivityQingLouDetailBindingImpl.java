/*
 * Builds the detail screen binding, whose collapsing toolbar hosts the included detail layout. The
 * tables give the root slot 0, the collapsing toolbar slot 1, the include slot 2 and the
 * id-bearing views slots 3 to 10, for 11 slots in all. The constructor casts each slot into the
 * parent's fields, clears the layout tags, registers the child binding and schedules a first pass.
 * With no variables or expressions here, all later work is flag bookkeeping plus forwarding to the
 * child.
 */
package app.rive.runtime.module_pa.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.rive.runtime.module_pa.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityQingLouDetailBindingImpl extends ActivityQingLouDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include sits under slot 1, the collapsing toolbar; its binding is stored in slot 2
        // and inflated from R.layout.layout_qinglou_detail.
        sIncludes.setIncludes(1, 
            new String[] {"layout_qinglou_detail"},
            new int[] {2},
            new int[] {R.layout.layout_qinglou_detail});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.appbarLayout, 4);
        sViewsWithIds.put(R.id.toolbars, 5);
        sViewsWithIds.put(R.id.tv_talk_num, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.tv_talk, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.img_back, 10);
    }

    public ActivityQingLouDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 must match the include table's size and the highest slot, img_back at 10,
        // plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityQingLouDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type in the layout; for example, bindings[8] is
        // tv_talk and becomes tvTalk, while bindings[6] is tv_talk_num and becomes tvTalkNum.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[4]
            , (CollapsingToolbarLayout) bindings[1]
            , (LayoutQinglouDetailBinding) bindings[2]
            , (ImageView) bindings[10]
            , (SmartRefreshLayout) bindings[3]
            , (RecyclerView) bindings[7]
            , (Toolbar) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (View) bindings[9]
            );
        // The collapsing toolbar and the root carry layout tags used during mapping, and both are
        // cleared once mapping is done.
        this.collapsingToolbar.setTag(null);
        // Registers the child so it is rebound along with this binding.
        setContainedBinding(this.qinglouDetail);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; 0x1 is kept for changes reported by the included
                // binding.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so both bindings rebind.
        qinglouDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this binding's own
        // flags are zero.
        if (qinglouDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so LiveData in the included layout follows the same lifecycle.
        qinglouDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the included detail binding; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeQinglouDetail((LayoutQinglouDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQinglouDetail(LayoutQinglouDetailBinding qinglouDetail, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: 0x2 after invalidateAll becomes 0x3 on a child change, and
                    // executeBindings resets it to 0.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now instead of waiting for its own scheduled pass.
        ViewDataBinding.executeBindingsOn(qinglouDetail);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
