/*
 * Callback for VideoThumbs.pickMedia: uploads the processed paths as files and clears isUploading
 * when the upload completes.
 */
package com.obnelix.module_main.send

import java.io.File

internal class UploadFilesCallback(private val fragment: SendBaoFragment) : Function1<ArrayList<String>, Unit> {
    override fun invoke(paths: ArrayList<String>) {
        fragment.viewModel.doUploadFiles(paths.map { File(it) }) {
            fragment.isUploading = false
        }
    }
}
