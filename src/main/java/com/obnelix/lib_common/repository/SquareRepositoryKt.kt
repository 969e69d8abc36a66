package com.obnelix.lib_common.repository

val squareRepository by lazy { SquareRepository() }

fun getSquareRepository(): SquareRepository = squareRepository
