/*
 * A callback contract for filling in one BindingViewHolder from a BindingAdapter.
 */
package app.callbacks

import com.drake.brv.BindingAdapter

interface HolderBinder {
    fun bind(holder: BindingAdapter.BindingViewHolder)
}
