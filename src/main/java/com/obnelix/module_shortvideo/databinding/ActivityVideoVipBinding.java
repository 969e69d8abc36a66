/*
 * Holds final references to the VIP video screen's views, including the included toolbar as its
 * own LayoutToolbarBinding rather than a view. ActivityVideoVipBindingImpl supplies everything
 * from its slot array in this constructor's parameter order. It passes 1 as the observed field
 * count so that changes to the toolbar reach it.
 */
package com.obnelix.module_shortvideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obnelix.lib_resource.databinding.LayoutToolbarBinding;

public abstract class ActivityVideoVipBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView img;
    /**
     * A nested binding for the included layout_toolbar, taken from slot 2; its views are reached
     * through its own fields.
     */
    @NonNull
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final android.widget.TextView tv;
    @NonNull
    public final android.widget.TextView tvHot;
    @NonNull
    public final android.widget.TextView tvNew;
    @NonNull
    public final android.widget.TextView tvSwitch;
    @NonNull
    public final android.view.View viewBottom;
    public ActivityVideoVipBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout constraint
        , android.widget.FrameLayout container
        , android.widget.ImageView img
        , android.widget.RelativeLayout rlSwitch
        , LayoutToolbarBinding toolbar
        , android.widget.TextView tv
        , android.widget.TextView tvHot
        , android.widget.TextView tvNew
        , android.widget.TextView tvSwitch
        , android.view.View viewBottom
    ) {
        super(bindingComponent, root, localFieldCount);
        this.img = img;
        this.toolbar = toolbar;
        this.tv = tv;
        this.tvHot = tvHot;
        this.tvNew = tvNew;
        this.tvSwitch = tvSwitch;
        this.viewBottom = viewBottom;
    }
}
