package textfield

import android.widget.EditText

object TextFieldSyncHelper {
    /** Puts target's cursor at the end of source's text, where a transformation change leaves it at 0. */
    fun syncText(source: EditText, target: EditText) {
        target.setSelection(source.text.length)
    }

    fun sync(source: EditText, target: EditText) = syncText(source, target)
}
