/*
 * Lazily creates one shared MineRepository, reachable from Java through mineRepositoryInstance.
 */
package com.obnelix.lib_common.repository

val mineRepository by lazy { MineRepository() }

@JvmName("mineRepositoryInstance")
fun getMineRepository(): MineRepository = mineRepository
