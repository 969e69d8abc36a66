// Stand-in for XPopup's BasePopupView: a popup laid over the activity's window, built from the layout its subclass names.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private boolean created;
    private int keyboardHeight;
    private int navigationBarColor;
    private Window window;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
        // A tap that no content view takes is a touch outside the content.
        setOnClickListener(v -> {
            if (popupInfo.isDismissOnTouchOutside) dismiss();
        });
        setOnApplyWindowInsetsListener((v, insets) -> {
            int height = Build.VERSION.SDK_INT >= 30 ? insets.getInsets(WindowInsets.Type.ime()).bottom : insets.getSystemWindowInsetBottom();
            if (height != keyboardHeight) {
                keyboardHeight = height;
                if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onKeyBoardStateChanged(this, height);
            }
            setPadding(0, insets.getSystemWindowInsetTop(), 0, popupInfo.isMoveUpToKeyboard ? height : 0);
            return insets;
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** The most width the content may take in pixels; 0 for no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** The most height the content may take in pixels; 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Runs once the content is built, before it first shows. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Returns true when the popup handled the back press itself, so it stays. */
    protected boolean onBackPressed() {
        return false;
    }

    protected View createContent() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    protected int contentGravity() {
        return Gravity.CENTER;
    }

    public boolean isShow() {
        return getParent() != null;
    }

    /**
     * Adds the popup to the window at once, with no show animation, unlike XPopup, which animates
     * the content and shadow in. Dismiss likewise removes the popup at once, with no exit
     * animation.
     */
    public BasePopupView show() {
        Activity activity = activity();
        if (activity == null || isShow()) return this;
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (!created) {
            View content = createContent();
            content.setClickable(true);
            addView(content);
            created = true;
            onCreate();
            if (callback != null) callback.onCreated(this);
        }
        if (callback != null) callback.beforeShow(this);
        View content = getChildAt(0);
        LayoutParams params = (LayoutParams) content.getLayoutParams();
        params.gravity = contentGravity();
        content.setLayoutParams(params);
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        setSystemUiVisibility(popupInfo.hasStatusBar ? 0 : View.SYSTEM_UI_FLAG_FULLSCREEN);
        window = activity.getWindow();
        navigationBarColor = window.getNavigationBarColor();
        if (popupInfo.navigationBarColor != 0) window.setNavigationBarColor(popupInfo.navigationBarColor);
        ((ViewGroup) window.getDecorView()).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    backPressed();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        onShow();
        if (callback != null) callback.onShow(this);
        EditText editText = popupInfo.autoOpenSoftInput ? firstEditText(this) : null;
        if (editText != null) com.blankj.utilcode.util.KeyboardUtils.showSoftInput(editText);
        return this;
    }

    public void dismiss() {
        if (!isShow()) return;
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) callback.beforeDismiss(this);
        KeyboardUtils.hideSoftInput(this);
        window.setNavigationBarColor(navigationBarColor);
        ((ViewGroup) getParent()).removeView(this);
        if (backCallback != null) backCallback.remove();
        backCallback = null;
        onDismiss();
        if (callback != null) callback.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            created = false;
        }
    }

    private void backPressed() {
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (onBackPressed() || callback != null && callback.onBackPressed(this)) return;
        if (popupInfo.isDismissOnBackPressed) dismiss();
    }

    @Override
    protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        super.measureChildWithMargins(child, limit(widthSpec, getMaxWidth()), widthUsed, limit(heightSpec, getMaxHeight()), heightUsed);
    }

    private static int limit(int spec, int max) {
        return max > 0 && max < MeasureSpec.getSize(spec) ? MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(spec)) : spec;
    }

    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : ActivityUtils.getTopActivity();
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            EditText editText = firstEditText(group.getChildAt(i));
            if (editText != null) return editText;
        }
        return null;
    }
}
