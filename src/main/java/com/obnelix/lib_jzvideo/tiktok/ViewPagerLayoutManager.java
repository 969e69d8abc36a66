/*
 * Turns a RecyclerView into a pager: a PagerSnapHelper settles each scroll on one page, and page
 * events go to a ViewPagerListener once one is set. The scroll overrides keep the last delta in
 * drift, and the child detach callback reads its sign to report direction. canScroll gates touch
 * paging on both axes.
 */
package com.obnelix.lib_jzvideo.tiktok;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import pagerlistener.ViewPagerListener;

/**
 * A LinearLayoutManager that snaps one full page at a time and reports page events.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private ViewPagerListener listener;
    /** Paging by touch is off while false. */
    public boolean canScroll = true;
    /**
     * Last delta passed to scrollVerticallyBy or scrollHorizontallyBy; with reverseLayout false,
     * positive means moving toward later items, and it stays 0 until the first scroll.
     */
    private int drift;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    // Fires when an attach leaves exactly one child, as when the first page is
                    // laid out.
                    if (listener != null && getChildCount() == 1) listener.onInitComplete();
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    // drift >= 0 reports the release as a forward move, including when no scroll
                    // has happened yet.
                    if (listener != null) listener.onPageRelease(drift >= 0, getPosition(view));
                }
            };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(ViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        // Removing first keeps a re-attached view from getting the listener twice.
        view.removeOnChildAttachStateChangeListener(attachListener);
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Only a settled scroll reports a page; drags and flings send nothing until the state
        // turns idle.
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) return;
        View view = snapHelper.findSnapView(this);
        if (view == null) return;
        int position = getPosition(view);
        listener.onPageSelected(position, position == getItemCount() - 1);
    }

    @Override
    public boolean canScrollVertically() {
        return canScroll && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScroll && super.canScrollHorizontally();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
