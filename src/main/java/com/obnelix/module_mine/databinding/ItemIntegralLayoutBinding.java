/*
 * Abstract base for a points-goods row binding. It holds the bound IntegralItemResponse and the
 * tag and goods-name text views, which the Impl subclass fills in executeBindings.
 */
package com.obnelix.module_mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_common.entity.IntegralItemResponse;

public abstract class ItemIntegralLayoutBinding extends ViewDataBinding {

    /**
     * Set together with an observer registration in the subclass's setVariable, so changes to the
     * item itself also trigger a rebind.
     */
    @Bindable
    public IntegralItemResponse mItem;
    @NonNull
    public final TextView goodsTagView;
    @NonNull
    public final TextView goodsNameText;

    /**
     * goodsNameText is taken from the tvName argument. The image and points views are not stored
     * as fields.
     */
    public ItemIntegralLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgCoin, TextView goodsTagView, TextView tvIntegral, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goodsTagView = goodsTagView;
        this.goodsNameText = tvName;
    }
}
