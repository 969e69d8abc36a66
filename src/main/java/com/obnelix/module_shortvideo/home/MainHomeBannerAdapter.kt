/*
 * Makes the home pager adapter usable under a banner adapter name.
 */
package com.obnelix.module_shortvideo.home

typealias MainHomeBannerAdapter = MainHomePagerAdapter
