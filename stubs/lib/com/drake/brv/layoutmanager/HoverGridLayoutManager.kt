// Stand-in for BRV's HoverGridLayoutManager (com.drake.brv.layoutmanager, not served): a grid.
package com.drake.brv.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class HoverGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount)
