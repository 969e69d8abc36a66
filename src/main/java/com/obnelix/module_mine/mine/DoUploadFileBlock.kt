/*
 * Uploads a file, passing the listener through to the file repository, and stores the returned
 * info in fileInfo.
 */
package com.obnelix.module_mine.mine

import app.crypto.SelectionListener
import com.obnelix.lib_common.repository.getFileRepository
import java.io.File

suspend fun MineViewModel.doUploadFileBlock(file: File, listener: SelectionListener) {
    fileInfo.value = getFileRepository().doUploadFile(file, listener)
}
