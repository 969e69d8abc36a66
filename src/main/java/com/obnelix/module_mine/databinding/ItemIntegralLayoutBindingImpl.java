/*
 * Binds a points-goods row to an IntegralItemResponse and keeps watching that item. setVariable
 * registers the item as observed local field 0 and sets bit 0x1. When the item then reports a
 * change to all of its properties, onFieldChange routes the event to onChangeItem, which sets the
 * same bit. executeBindings takes the flags, writes goodsName into the name view, and hands the
 * whole item to DataBindingComponent.setTagBackground for the tag view.
 */
package com.obnelix.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obnelix.lib_common.entity.IntegralItemResponse;
import com.obnelix.module_mine.R;

public class ItemIntegralLayoutBindingImpl extends ItemIntegralLayoutBinding {

    /**
     * Views that are found only by id: the coin image and the points text.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 and 4 go to img_coin and tv_integral. Slots 0 to 2 are the root, name and tag
        // views.
        sViewsWithIds.put(R.id.img_coin, 3);
        sViewsWithIds.put(R.id.tv_integral, 4);
    }

    public ItemIntegralLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array, one slot for each tagged or id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemIntegralLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which updateRegistration uses as index 0. The
        // casts follow the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Clears the binding tags that mapBindings relied on.
        this.goodsTagView.setTag(null);
        this.goodsNameText.setTag(null);
        setRootTag(root);
        // Schedules the first bind so both views are written even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full rebind and replaces any earlier bits.
                mDirtyFlags = 0x2L;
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
        // Starts false and turns true only after the item has been stored and registered.
        boolean variableSet = false;
        if (1 == variableId) {
            IntegralItemResponse item = (IntegralItemResponse) variable;
            // Drops the observer on the previous item and registers one on the new item under
            // local field 0. A null item just leaves nothing observed.
            updateRegistration(0, item);
            this.mItem = item;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Notifies observers of this binding before the rebind request.
            notifyPropertyChanged(1);
            super.requestRebind();
            variableSet = true;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item registered in setVariable. Any other index is ignored.
        switch (localFieldId) {
        case 0 :
            return onChangeItem((IntegralItemResponse) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(IntegralItemResponse Item, int fieldId) {
        // Field id 0 stands for a change to all properties, so the row is marked dirty. A change
        // to one named property returns false and no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags atomically, so an item change during the bind sets a bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGoodsName = null;
        com.obnelix.lib_common.entity.IntegralItemResponse item = mItem;

        // Runs when 0x1 (item set or changed) or 0x2 (full rebind) is set. For example, flags 0x1
        // give 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the name null. setTagBackground still gets called, with null.
                if (item != null) {
                    // read item.goodsName
                    itemGoodsName = item.getGoodsName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter receives the whole item, not one field, so it can decide the tag's look
            // from any of the item's values.
            com.obnelix.lib_common.entity.DataBindingComponent.setTagBackground(this.goodsTagView, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameText, itemGoodsName);
        }
    }
    // dirty flags: 0x1 = bound variable changed, 0x2 = full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
