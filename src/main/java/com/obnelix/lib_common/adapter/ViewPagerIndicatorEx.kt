/*
 * Lets a MagicIndicator be bound to a ViewPager2 through ViewPagerIndicatorBinder.
 */
package com.obnelix.lib_common.adapter

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

fun MagicIndicator.bindPager(pager: ViewPager2) = ViewPagerIndicatorBinder.bindPager(this, pager)
