/*
 * Shows upload progress for AiClearFragment by passing each reported progress value straight to
 * its proUpload bar.
 */
package app.teldevo.fragment

import app.crypto.SelectionListener

class AiClearUploadProgressListener(
    private val fragment: AiClearFragment
) : SelectionListener {
    override fun onSelected(progress: Int) {
        val bar = fragment.binding.proUpload
        bar.setProgress(progress)
    }
}
