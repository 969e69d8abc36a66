package com.obnelix.lib_common.repository

val videoRepository by lazy { VideoRepository() }

fun getVideoRepository(): VideoRepository = videoRepository
