package listener

import com.lxj.xpopup.interfaces.OnSelectListener

/** A row picked from the add-media list. */
interface MediaChoiceListener : OnSelectListener {
    fun onChosen(mediaType: Int, path: String)

    override fun onSelect(position: Int, text: String) = onChosen(position, text)
}
