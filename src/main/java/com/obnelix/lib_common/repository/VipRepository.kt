/*
 * Loads the premium items through the shared API service and unwraps the response.
 * vipRepositoryLazy creates one repository on first use.
 */
package com.obnelix.lib_common.repository

import api.upload.ApiHolder
import app.ai.teldevo.ResponseUnwrapper
import com.obnelix.lib_common.entity.PremiumItem

/**
 * 会员
 */
class VipRepository {

    /**
     * 会员特权
     */
    suspend fun getPremiumItems(): List<PremiumItem> =
        ResponseUnwrapper.unwrap(ApiHolder.apiService.getVipSettByMerchant(MineRepository.EmptyRequest()))
}

val vipRepositoryLazy: Lazy<VipRepository> = lazy { VipRepository() }
