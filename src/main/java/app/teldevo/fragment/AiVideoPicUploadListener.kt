package app.teldevo.fragment

import app.crypto.SelectionListener

/**
 * Receives upload progress for AiVideoPicFragment; the fragment argument is not stored.
 */
class AiVideoPicUploadListener(
    fragment: AiVideoPicFragment
) : SelectionListener {
    // Upload progress is not shown on this screen
    override fun onSelected(progress: Int) {
    }
}
