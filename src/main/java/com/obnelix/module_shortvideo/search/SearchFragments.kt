package com.obnelix.module_shortvideo.search

import android.os.Bundle

/** data: the search key; type: 0 search results, 1 favourites, 2 history, 3 purchases. */
fun SearchShortVideoListItemFragment.Companion.newInstance(data: String, type: Int) =
    SearchShortVideoListItemFragment().apply {
        arguments = Bundle().apply {
            putString("param1", data)
            putInt("param2", type)
        }
    }
