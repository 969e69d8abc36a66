/*
 * Binds a coin-list row to an IncomeRecordResponse. The constructor maps the inflated views,
 * clears their tags and calls invalidateAll. setVariable stores the record and sets bit 0x1.
 * executeBindings later reads the flags and clears them under a lock, then copies countDate and
 * balanceTotal into the date and balance text views. mDirtyFlags is the state these methods share:
 * any nonzero value means a bind is pending.
 */
package com.obnelix.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obnelix.lib_common.entity.IncomeRecordResponse;
import com.obnelix.module_mine.R;

public class ItemCoinnListBindingImpl extends ItemCoinnListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_title gets slot 3. Slots 0 to 2 belong to the tagged root, date and balance views.
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    public ItemCoinnListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 4-slot array, one slot for each tagged or
        // id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemCoinnListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order: root is slot 0, balance is slot
        // 2, date is slot 1 and title is slot 3. The 0 says this binding observes no object
        // fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views, so the views carry no
        // leftover tag.
        this.rootLayout.setTag(null);
        this.balanceText.setTag(null);
        this.dateText.setTag(null);
        // Marks the root so the binding can be found from the view later.
        setRootTag(root);
        // Forces the first bind, so both texts are written even if no record is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2 (full rebind). executeBindings treats 0x2 the
                // same way as a changed variable.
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
        boolean variableSet = true;
        // Id 1 is the record variable. Any other id leaves the state alone and returns false.
        if (1 == variableId) {
            this.mIncomeRecord = (IncomeRecordResponse) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Tells observers of this binding that property 1 changed, before the rebind is
            // scheduled.
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and resets them in one locked step. A setVariable that runs during
            // the bind then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String incomeRecordCountDate = null;
        java.lang.String incomeRecordBalanceTotal = null;
        com.obnelix.lib_common.entity.IncomeRecordResponse incomeRecord = mIncomeRecord;

        // 0x3 matches 0x1 or 0x2. For example, right after construction the flags are 0x2, and 0x2
        // & 0x3 = 2, so the record is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record both strings stay null and the text views are set from null.
                if (incomeRecord != null) {
                    // read incomeRecord.countDate
                    incomeRecordCountDate = incomeRecord.getCountDate();
                    // read incomeRecord.balanceTotal
                    incomeRecordBalanceTotal = incomeRecord.getBalanceTotal();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one, which avoids needless layout passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, incomeRecordBalanceTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, incomeRecordCountDate);
        }
    }
    // dirty flags: 0x1 = bound variable changed, 0x2 = full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
