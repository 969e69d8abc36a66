package app.teldevo.fragment

import app.crypto.SelectionListener

/**
 * Receives upload progress for AiVideoPic2Fragment; the fragment argument is not stored.
 */
class AiVideoPic2UploadListener(
    fragment: AiVideoPic2Fragment
) : SelectionListener {
    // Upload progress is not shown on this screen
    override fun onSelected(progress: Int) {
    }
}
