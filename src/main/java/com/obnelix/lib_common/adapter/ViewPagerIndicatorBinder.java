/*
 * Keeps a MagicIndicator in step with a ViewPager2. It registers a page-change callback on the
 * pager that passes scroll-state, scroll-offset and selection events on to the indicator's current
 * navigator. Both entry points do the same registration, because bind simply delegates to
 * bindPager.
 */
package com.obnelix.lib_common.adapter;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Forwards every ViewPager2 page event to the navigator held in the MagicIndicator, so
 * the indicator follows the pager.
 */
public class ViewPagerIndicatorBinder {
    public static void bind(MagicIndicator magicIndicator, ViewPager2 pager) {
        bindPager(magicIndicator, pager);
    }

    public static void bindPager(MagicIndicator magicIndicator, ViewPager2 pager) {
        // Each call adds another callback, so binding the same pager and indicator twice delivers
        // every event to the navigator twice.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // The navigator is looked up on every event rather than captured once. A navigator
                // set on the indicator after binding therefore still receives events, and while
                // none is set the event is dropped.
                IPagerNavigator listener = magicIndicator.getNavigator();
                if (listener != null) {
                    listener.onPageScrollStateChanged(state);
                }
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                IPagerNavigator listener = magicIndicator.getNavigator();
                if (listener != null) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                IPagerNavigator listener = magicIndicator.getNavigator();
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }
        });
    }
}
