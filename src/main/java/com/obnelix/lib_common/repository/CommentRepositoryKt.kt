package com.obnelix.lib_common.repository

// Shared CommentRepository instance, created on first access.
val commentRepositoryLazy: Lazy<CommentRepository> = lazy {
    CommentRepository()
}

/**
 * Every call returns the same instance, and lazy's default mode synchronizes its creation.
 */
fun getCommentRepository(): CommentRepository = commentRepositoryLazy.value

@get:JvmName("commentRepositoryValue")
val commentRepository: CommentRepository get() = commentRepositoryLazy.value
