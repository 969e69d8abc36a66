/*
 * Binds one LabelResponse variable to the tag TextView by passing both to setTipBg. The background
 * is reapplied when the label is set, when the label reports a change, or when the binding is
 * invalidated. A long bit mask records what is stale: bit 0x1 means the label changed and bit 0x2
 * means a full invalidation. executeBindings copies and clears the mask under the lock, then
 * applies the background if either bit was set.
 */
package com.obnelix.module_main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_common.entity.LabelResponse;

public class ItemTipChooseTagBindingImpl extends ItemTipChooseTagBinding {
    /**
     * Starts at -1 so every bit is set, which makes the first executeBindings pass apply the
     * label.
     */
    public long dirtyFlags = -1L;

    public ItemTipChooseTagBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // mapBindings walks the root for 2 views with no id table; slot 0 is the root FrameLayout
        // and slot 1 is the tag TextView handed to the superclass.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 2, null, null));
    }

    private ItemTipChooseTagBindingImpl(DataBindingComponent bindings, View root, Object[] views) {
        // A local field count of 1 reserves observer slot 0, which setVariable uses for the label.
        super(bindings, root, 1, (TextView) views[1]
        );
        ((FrameLayout) views[0]).setTag(null);
        (tagText).setTag(null);
        setRootTag(root);
        invalidateAll();
        }

        @Override
        public void invalidateAll() {
        synchronized (this) {
        // Assigns instead of ORing, so a pending 0x1 bit is overwritten; the 0x3 test in
        // executeBindings still rebinds on bit 0x2 alone.
        dirtyFlags = 2;
        }
        requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
        synchronized (this) {
        if (dirtyFlags != 0) {
        return true;
        }
        }
        return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (1 == variableId) {
        LabelResponse label = (com.obnelix.lib_common.entity.LabelResponse) variable;
        // Registers the label in observer slot 0, so its change notifications return through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, label);
        this.label = label;
        synchronized(this) {
        dirtyFlags |= 0x1L;
        }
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
        switch (localFieldId) {
        case 0 :
        return onChangeLabel((com.obnelix.lib_common.entity.LabelResponse) object, fieldId);
        }
        return false;
        }
        private boolean onChangeLabel(LabelResponse label, int fieldId) {
        // Only field id 0 marks the label dirty; any other property id returns false and schedules
        // nothing.
        if (fieldId == 0) {
        synchronized(this) {
        dirtyFlags |= 0x1L;
        }
        return true;
        }
        return false;
        }

        @Override
        public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a flag set by another thread after this point
        // survives for the next pass.
        synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
        }
        LabelResponse label = this.label;

        // Example: setVariable leaves 0x1 and invalidateAll leaves 0x2, and both pass this 0x3
        // test; a mask of 0 leaves the view untouched.
        if ((dirtyFlags & 0x3L) != 0) {
        com.obnelix.lib_common.entity.DataBindingComponent.setTipBg(this.tagText, label);
        }
        }
      }
