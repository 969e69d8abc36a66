/*
 * Exposes one lazily created VideoRepository, reachable from Java as videoRepositoryInstance.
 */
package com.obnelix.lib_common.repository

val videoRepository by lazy { VideoRepository() }

@JvmName("videoRepositoryInstance")
fun getVideoRepository(): VideoRepository = videoRepository
