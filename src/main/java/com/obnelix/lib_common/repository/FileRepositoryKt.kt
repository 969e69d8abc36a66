/*
 * Exposes one lazily created FileRepository shared by Kotlin and Java callers.
 */
package com.obnelix.lib_common.repository

val fileRepository by lazy {
    FileRepository()
}

@JvmName("fileRepositoryInstance")
fun getFileRepository(): FileRepository = fileRepository
