/*
 * Holds one goods item for data binding, with its points, quantity, description and picture;
 * goodsStatus is the only field that can be reassigned.
 */
package com.obnelix.lib_common.entity

import androidx.databinding.BaseObservable

data class IntegralItemResponse(val goodsId: String, val goodsName: String,
                                val goodsType: String, val goodsPoints: Int,
                                val goodsQuantity: Int, var goodsStatus: Int,
                                val goodsDescription: String,
                                val goodsPic: String) : BaseObservable()
