// Stand-in for BannerViewPager (com.zhpan.bannerview, not served): a ViewPager2 banner with looping, auto-play and an indicator.
package com.zhpan.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Hosts a ViewPager2 and paints the page indicator over it in dispatchDraw, only when visible with
 * at least two pages. Most setters only store values, and create() must follow setAdapter, as it
 * hands the loop flag to the adapter. A looping adapter counts Integer.MAX_VALUE items, so
 * create() starts at Integer.MAX_VALUE / 2 rounded down to a multiple of the page count: with 3
 * pages that is 1073741823, page 0. Auto-play reposts mLoop every interval, pausing from touch
 * down to up or cancel and while detached. Each tick fake-drags one page over the scroll duration,
 * or otherwise moves by setCurrentItem.
 */
public class BannerViewPager extends FrameLayout {
    private final ViewPager2 mPager;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable mLoop = () -> {
        scrollToNext();
        startLoop();
    };
    private BaseBannerAdapter<?> mAdapter;
    private boolean mCanLoop;
    private int mInterval;
    private int mScrollDuration;
    private boolean mIndicatorVisible = true;
    private int mIndicatorGravity = Gravity.CENTER_HORIZONTAL;
    private int mIndicatorStyle;
    private int mIndicatorSlideMode;
    private int mNormalWidth;
    private int mCheckedWidth;
    private int mIndicatorHeight;
    private float mPosition;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mNormalWidth = mCheckedWidth = mIndicatorHeight = (int) (8 * getResources().getDisplayMetrics().density);
        mPager = new ViewPager2(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int size = mAdapter.getPageSize();
                if (size > 0) {
                    mPosition = position % size + (mIndicatorSlideMode == 0 ? Math.round(positionOffset) : positionOffset);
                    invalidate();
                }
            }
        });
    }

    public BannerViewPager setAdapter(BaseBannerAdapter<?> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BannerViewPager setOrientation(int orientation) {
        mPager.setOrientation(orientation);
        return this;
    }

    public BannerViewPager setIndicatorVisible(boolean visible) {
        mIndicatorVisible = visible;
        return this;
    }

    // Gravity as android.view.Gravity's horizontal values.
    public BannerViewPager setIndicatorGravity(int gravity) {
        mIndicatorGravity = gravity;
        return this;
    }

    // 0 draws circles, any other style bars of the indicator height.
    public BannerViewPager setIndicatorStyle(int style) {
        mIndicatorStyle = style;
        return this;
    }

    public BannerViewPager setIndicatorHeight(int height) {
        mIndicatorHeight = height;
        return this;
    }

    public BannerViewPager setIndicatorWidth(int normalWidth, int checkedWidth) {
        mNormalWidth = normalWidth;
        mCheckedWidth = checkedWidth;
        return this;
    }

    // 0 moves the indicator when a page is reached, any other mode follows the scroll.
    public BannerViewPager setIndicatorSlideMode(int slideMode) {
        mIndicatorSlideMode = slideMode;
        return this;
    }

    public BannerViewPager setScrollDuration(int duration) {
        mScrollDuration = duration;
        return this;
    }

    public BannerViewPager setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    public BannerViewPager setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    public void create() {
        mAdapter.mCanLoop = mCanLoop;
        mPager.setAdapter(mAdapter);
        int size = mAdapter.getPageSize();
        if (mAdapter.getItemCount() > size) {
            mPager.setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % size, false);
        }
        startLoop();
    }

    public void setUserInputEnabled(boolean enabled) {
        mPager.setUserInputEnabled(enabled);
    }

    private void startLoop() {
        removeCallbacks(mLoop);
        if (mCanLoop && mInterval > 0 && mAdapter != null && mAdapter.getPageSize() > 1) {
            postDelayed(mLoop, mInterval);
        }
    }

    // Moves one page on over the scroll duration by a fake drag.
    private void scrollToNext() {
        boolean horizontal = mPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL;
        int distance = horizontal ? mPager.getWidth() : mPager.getHeight();
        if (mScrollDuration <= 0 || distance == 0 || !mPager.beginFakeDrag()) {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0, distance).setDuration(mScrollDuration);
        float[] done = {0};
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            mPager.fakeDragBy(done[0] - value);
            done[0] = value;
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mPager.endFakeDrag();
            }
        });
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mLoop);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mLoop);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = mAdapter == null ? 0 : mAdapter.getPageSize();
        if (!mIndicatorVisible || count < 2) {
            return;
        }
        int height = mIndicatorStyle == 0 ? mNormalWidth : mIndicatorHeight;
        int total = (count - 1) * mNormalWidth * 2 + mCheckedWidth;
        int horizontal = Gravity.getAbsoluteGravity(mIndicatorGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        float x = horizontal == Gravity.LEFT ? mNormalWidth : horizontal == Gravity.RIGHT ? getWidth() - total - mNormalWidth : (getWidth() - total) / 2f;
        float y = getHeight() - height - mNormalWidth;
        for (int i = 0; i < count; i++) {
            float distance = Math.abs(i - mPosition);
            float weight = Math.max(0, 1 - Math.min(distance, count - distance));
            float width = mNormalWidth + (mCheckedWidth - mNormalWidth) * weight;
            mPaint.setColor(weight > 0.5f ? 0x8C18171C : 0x8C6C6D72);
            canvas.drawRoundRect(x, y, x + width, y + height, height / 2f, height / 2f, mPaint);
            x += width + mNormalWidth;
        }
    }
}
