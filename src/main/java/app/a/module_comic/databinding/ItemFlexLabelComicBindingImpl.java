/*
 * Shows one tag's name in a label row. setVariable stores the tag, sets dirty bit 0x1 and requests
 * a rebind; executeBindings then reads getTagName and hands it to the setTagTxt helper. The tag is
 * not observed, so a renamed tag shows only after it is set again or the binding is invalidated.
 */
package app.a.module_comic.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_common.entity.ShortVideoItem;

public class ItemFlexLabelComicBindingImpl extends ItemFlexLabelComicBinding  {

    public ItemFlexLabelComicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the FrameLayout root and slot 1 the text view; null for the id map
        // means no view is looked up by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemFlexLabelComicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.tvTag.setTag(null);
        setRootTag(root);
        // Starts dirty so the label is filled on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // variable id 1 is the bound tag
        if (1 == variableId) {
            this.mTag = (ShortVideoItem.Tag) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        // No fields are observed, so no change callback is handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock makes hasPendingBindings return false once
        // this pass starts.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String tagTagName = null;
        ShortVideoItem.Tag tag = mTag;

        // Runs when either the tag bit 0x1 or the invalidate-all bit 0x2 is set; with a null tag,
        // setTagTxt receives null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (tag != null) {
                    // read tag.tagName
                    tagTagName = tag.getTagName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.obnelix.lib_common.entity.DataBindingComponent.setTagTxt(this.tvTag, tagTagName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
