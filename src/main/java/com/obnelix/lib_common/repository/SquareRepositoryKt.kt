/*
 * Exposes one lazily created SquareRepository, reachable from Java as squareRepositoryInstance.
 */
package com.obnelix.lib_common.repository

val squareRepository by lazy { SquareRepository() }

@JvmName("squareRepositoryInstance")
fun getSquareRepository(): SquareRepository = squareRepository
