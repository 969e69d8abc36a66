package dialog

import com.lxj.xpopup.interfaces.OnSelectListener

object ClickRegistry {
    /** A row picked from a bottom list popup. */
    interface OnPickListener : OnSelectListener {
        fun onOptionPicked(option: Int, data: String?)

        override fun onSelect(position: Int, text: String) = onOptionPicked(position, text)
    }
}
