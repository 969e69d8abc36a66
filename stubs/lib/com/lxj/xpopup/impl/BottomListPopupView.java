// Stand-in for XPopup's BottomListPopupView: a bottom popup with a title over a list of rows to pick from.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Rebuilds its rows on each show from title, data, iconIds and checkedPosition, in dark or light
 * colors; a tap reports the row's index and text to selectListener, then dismisses if autoDismiss
 * is set. The checked row is tinted blue.
 */
public class BottomListPopupView extends BottomPopupView {
    public CharSequence title;
    public String[] data = {};
    /** One icon per row, drawn at its start; null for none. */
    public int[] iconIds;
    /** The row shown as checked; -1 for none. */
    public int checkedPosition = -1;
    public OnSelectListener selectListener;

    /** The layout ids stand for the built-in layout when 0, which is all this popup draws. */
    public BottomListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
    }

    @Override
    protected View createContent() {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return list;
    }

    @Override
    protected void onShow() {
        LinearLayout list = (LinearLayout) getChildAt(0);
        list.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int textColor = popupInfo.isDarkTheme ? Color.WHITE : 0xFF333333;
        GradientDrawable background = new GradientDrawable();
        background.setColor(popupInfo.isDarkTheme ? 0xFF222222 : Color.WHITE);
        background.setCornerRadii(new float[]{12 * density, 12 * density, 12 * density, 12 * density, 0, 0, 0, 0});
        list.setBackground(background);
        if (!TextUtils.isEmpty(title)) list.addView(row(title, textColor, density));
        for (int i = 0; i < data.length; i++) {
            int position = i;
            TextView row = row(data[i], i == checkedPosition ? 0xFF2196F3 : textColor, density);
            if (iconIds != null && i < iconIds.length) row.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[i], 0, 0, 0);
            row.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                if (popupInfo.autoDismiss) dismiss();
            });
            list.addView(row);
        }
    }

    private TextView row(CharSequence text, int color, float density) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(16);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, (int) (15 * density), 0, (int) (15 * density));
        return row;
    }
}
