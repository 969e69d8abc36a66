// Stand-in for XPopup's entry point: a Builder that sets a popup's options and makes list, image and custom popups.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * One Builder holds one PopupInfo and hands that same object to every popup it makes, so options
 * set on the Builder, even after a popup is made, reach every popup it made.
 */
public class XPopup {
    public static class Builder {
        private final Context context;
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            popupInfo.isDestroyOnDismiss = isDestroyOnDismiss;
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder isDarkTheme(boolean isDarkTheme) {
            popupInfo.isDarkTheme = isDarkTheme;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public BottomListPopupView asBottomList(CharSequence title, String[] data, OnSelectListener selectListener) {
            return asBottomList(title, data, null, -1, selectListener);
        }

        public BottomListPopupView asBottomList(CharSequence title, String[] data, int[] iconIds, int checkedPosition, OnSelectListener selectListener) {
            BottomListPopupView popupView = new BottomListPopupView(context, 0, 0);
            popupView.title = title;
            popupView.data = data;
            popupView.iconIds = iconIds;
            popupView.checkedPosition = checkedPosition;
            popupView.selectListener = selectListener;
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<?> urls,
                                                  OnSrcViewUpdateListener srcViewUpdateListener, SmartGlideImageLoader imageLoader) {
            return asImageViewer(srcView, currentPosition, urls, false, true, -1, -1, -1, true, Color.BLACK, srcViewUpdateListener, imageLoader, null);
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<?> urls, boolean isInfinite,
                                                  boolean isShowPlaceholder, int placeholderColor, int placeholderStroke, int placeholderRadius,
                                                  boolean isShowSaveButton, int bgColor, OnSrcViewUpdateListener srcViewUpdateListener,
                                                  SmartGlideImageLoader imageLoader, OnImageViewerLongPressListener longPressListener) {
            ImageViewerPopupView popupView = new ImageViewerPopupView(context);
            popupView.setSrcView(srcView, currentPosition);
            // The list is copied, so later changes to the caller's list do not reach the viewer.
            popupView.urls = new ArrayList<>(urls);
            popupView.isInfinite = isInfinite;
            popupView.isShowPlaceholder = isShowPlaceholder;
            popupView.placeholderColor = placeholderColor;
            popupView.placeholderStroke = placeholderStroke;
            popupView.placeholderRadius = placeholderRadius;
            popupView.isShowSaveButton = isShowSaveButton;
            popupView.bgColor = bgColor;
            popupView.srcViewUpdateListener = srcViewUpdateListener;
            popupView.imageLoader = imageLoader;
            popupView.longPressListener = longPressListener;
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
