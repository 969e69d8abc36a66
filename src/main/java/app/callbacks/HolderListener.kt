/*
 * A callback pair that is told when a holder is bound and when it is clicked.
 */
package app.callbacks

import com.drake.brv.BindingAdapter

interface HolderListener {

    fun onBind(holder:BindingAdapter.BindingViewHolder)
    fun onClick(holder:BindingAdapter.BindingViewHolder)
}
