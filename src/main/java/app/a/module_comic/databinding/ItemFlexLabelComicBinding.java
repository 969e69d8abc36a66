/*
 * Declares the single tag text view and the bound ShortVideoItem.Tag variable that
 * ItemFlexLabelComicBindingImpl fills.
 */
package app.a.module_comic.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_common.entity.ShortVideoItem;

public abstract class ItemFlexLabelComicBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView tvTag;
    // variables
    @Bindable
    public ShortVideoItem.Tag mTag;

    /**
     * The subclass passes the text view from slot 1 of its bindings array.
     */
    public ItemFlexLabelComicBinding(Object _bindingComponent, View _root, int _localFieldCount

        , TextView tvTag
    ) {
            super(_bindingComponent, _root, _localFieldCount
        );
        this.tvTag = tvTag;
    }
}
