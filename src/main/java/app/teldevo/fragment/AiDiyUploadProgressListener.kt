/*
 * Reports face-upload progress for AiDiyFragment by rewriting the loading dialog title with the
 * progress number appended; nothing happens while loadingDialog is null.
 */
package app.teldevo.fragment

import app.crypto.SelectionListener

class AiDiyUploadProgressListener(
    private val diyFragment: AiDiyFragment
) : SelectionListener {
    override fun onSelected(progress: Int) {
        val fragment = diyFragment
        fragment.loadingDialog?.setTitle("人脸上传中" + progress + "...")
    }
}
