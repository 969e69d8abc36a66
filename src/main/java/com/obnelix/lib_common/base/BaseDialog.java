/*
 * Base for dialogs whose layout is chosen by a subclass. The constructor inflates getLayoutId()
 * and installs it as the content, and onCreate later calls initViews() so the subclass can look up
 * views in contentView. The two window setters edit the window's attributes in place and return
 * the dialog, so calls can be chained.
 */
package com.obnelix.lib_common.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

public abstract class BaseDialog extends Dialog {
    public View contentView;
    public WindowManager.LayoutParams windowParams;


    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // getLayoutId() runs inside the super constructor, before subclass field initializers, so
        // its result must not depend on the subclass's own instance fields.
        contentView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        setContentView(contentView);
    }

    /*
    获取字符串
     */
    public String getStringRes(int res) {
        return getContext().getString(res);
    }

    public BaseDialog setBottomGravity() {
        // The attributes are fetched once and cached in windowParams, so setBottomGravity and
        // setFullWidth build up changes on the same object. Calling both gives bottom gravity
        // together with MATCH_PARENT width.
        if (windowParams == null) windowParams = getWindow().getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(windowParams);
        return this;
    }

    public BaseDialog setFullWidth() {
        if (windowParams == null) windowParams = getWindow().getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(windowParams);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    public abstract int getLayoutId();
    public abstract void initViews();
}
