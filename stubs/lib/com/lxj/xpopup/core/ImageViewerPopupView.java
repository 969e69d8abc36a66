// Stand-in for XPopup's ImageViewerPopupView: a full-window pager over a list of images, with an optional save button.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    public List<Object> urls = new ArrayList<>();
    /** The index in urls of the image shown. */
    public int position;
    /** Pages wrap around past either end. */
    public boolean isInfinite;
    public boolean isShowPlaceholder = true;
    /** The placeholder's fill color, stroke color and corner radius; -1 for the default. */
    public int placeholderColor = -1;
    public int placeholderStroke = -1;
    public int placeholderRadius = -1;
    public boolean isShowSaveButton = true;
    public int bgColor = Color.BLACK;
    public OnSrcViewUpdateListener srcViewUpdateListener;
    public SmartGlideImageLoader imageLoader;
    public OnImageViewerLongPressListener longPressListener;
    private ImageView srcView;
    private ViewPager pager;
    private TextView saveButton;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int page) {
            position = page % urls.size();
            if (srcViewUpdateListener != null) srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, position);
        }
    };

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    /** The view the images come from, hidden while the viewer shows, and the index to open at. */
    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        if (this.srcView != null) this.srcView.setVisibility(VISIBLE);
        this.srcView = srcView;
        this.position = position;
        return this;
    }

    /** Points the viewer at the source view of the image now shown. */
    public void updateSrcView(ImageView srcView) {
        setSrcView(srcView, position);
        if (isShow() && srcView != null) srcView.setVisibility(INVISIBLE);
    }

    public ImageViewerPopupView isShowSaveButton(boolean isShowSaveButton) {
        this.isShowSaveButton = isShowSaveButton;
        return this;
    }

    @Override
    protected View createContent() {
        // Builds only a pager and a save button, with no page-number indicator, unlike XPopup's
        // viewer, which shows the current index over the total.
        FrameLayout root = new FrameLayout(getContext());
        root.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager = new ViewPager(getContext());
        root.addView(pager);
        saveButton = new TextView(getContext());
        saveButton.setText("保存");
        saveButton.setTextColor(Color.WHITE);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        saveButton.setPadding(padding, padding, padding, padding);
        saveButton.setOnClickListener(v -> save());
        root.addView(saveButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        return root;
    }

    @Override
    protected void onShow() {
        getChildAt(0).setBackgroundColor(bgColor);
        saveButton.setVisibility(isShowSaveButton ? VISIBLE : GONE);
        pager.removeOnPageChangeListener(pageListener);
        pager.setAdapter(new Pages());
        pager.setCurrentItem(isInfinite ? urls.size() * 500 + position : position, false);
        pager.addOnPageChangeListener(pageListener);
        if (srcView != null) srcView.setVisibility(INVISIBLE);
    }

    @Override
    protected void onDismiss() {
        if (srcView != null) srcView.setVisibility(VISIBLE);
    }

    private Drawable placeholder() {
        if (!isShowPlaceholder) return null;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(placeholderColor == -1 ? 0xFF555555 : placeholderColor);
        if (placeholderStroke != -1) drawable.setStroke((int) getResources().getDisplayMetrics().density, placeholderStroke);
        if (placeholderRadius != -1) drawable.setCornerRadius(placeholderRadius);
        return drawable;
    }

    private void save() {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (!Integer.valueOf(pager.getCurrentItem()).equals(page.getTag())) continue;
            Drawable drawable = ((ImageView) page).getDrawable();
            boolean saved = drawable != null && ImageUtils.save2Album(ImageUtils.drawable2Bitmap(drawable), Bitmap.CompressFormat.PNG) != null;
            ToastUtils.showShort(saved ? "已保存到相册" : "保存失败");
        }
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return isInfinite ? urls.size() * 1000 : urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int page) {
            int index = page % urls.size();
            // Each page is a plain ImageView without pinch zoom, unlike XPopup's viewer, whose
            // pages can be zoomed.
            ImageView image = new ImageView(container.getContext());
            image.setTag(page);
            image.setOnClickListener(v -> dismiss());
            if (longPressListener != null) {
                image.setOnLongClickListener(v -> {
                    longPressListener.onLongPressed(ImageViewerPopupView.this, index);
                    return true;
                });
            }
            container.addView(image);
            if (imageLoader != null) imageLoader.loadImage(urls.get(index), image, placeholder());
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int page, Object object) {
            container.removeView((View) object);
        }
    }
}
