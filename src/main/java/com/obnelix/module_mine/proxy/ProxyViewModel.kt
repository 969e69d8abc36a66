/*
 * Holds the proxy screen's data in LiveData: earning tiers, a rule set built from the server
 * dictionary, and invite earnings. The properties inviteEarningResult and shareInfo return the
 * same object as inviteEarningLiveData, so observers of any of the three see every update.
 */
package com.obnelix.module_mine.proxy

import androidx.lifecycle.MutableLiveData
import com.obnelix.lib_common.base.BaseViewModel
import com.obnelix.lib_common.entity.EarningSettingResponse
import com.obnelix.lib_common.entity.InviteEarningResponse
import com.obnelix.lib_common.repository.getVideoRepository

class ProxyViewModel : BaseViewModel() {
    val earningSettingLiveData = MutableLiveData<MutableList<EarningSettingResponse>>()
    val earningSettingResult = MutableLiveData<EarningRuleResponse>()
    val inviteEarningLiveData = MutableLiveData<InviteEarningResponse>()
    val inviteEarningResult get() = inviteEarningLiveData
    val shareInfo get() = inviteEarningLiveData

    /** The earning tiers, then the rule texts, which the server keeps in its config dictionary. */
    fun earningSetting() = launch {
        // The dictionary request is made only after loadEarningSetting returns, within the same
        // coroutine.
        loadEarningSetting()
        // Any key absent from the returned map reads as null, which every rule field allows.
        val map = getVideoRepository().getDatasDictionary(RULE_KEYS)
        // Arguments are positional and follow the order of RULE_KEYS. To add a key, add it to the
        // list, to EarningRuleResponse and here.
        earningSettingResult.value = EarningRuleResponse(
            map["tomorrowSettlement"], map["dlRule"], map["zgRule"], map["vipRule"], map["smRule"],
            map["settlementTime"], map["yzXzCommissionPrice"], map["oto"], map["vipCommission"],
            map["exchangeCriteria"],
        )
    }

    fun inviteEarning() = launch { loadInviteEarning() }

    fun showLoading(show: Boolean) = updateUiState(showLoading = show)

    companion object {
        // These keys are requested together in one dictionary call, and each one fills a field of
        // EarningRuleResponse.
        val RULE_KEYS = listOf(
            "tomorrowSettlement", "dlRule", "zgRule", "vipRule", "smRule", "settlementTime",
            "yzXzCommissionPrice", "oto", "vipCommission", "exchangeCriteria",
        )
    }
}

/** The proxy rules the proxy screen shows beside the earning tiers. */
data class EarningRuleResponse(
    val tomorrowSettlement: String?,
    val dlRule: String?,
    val zgRule: String?,
    val vipRule: String?,
    val smRule: String?,
    val settlementTime: String?,
    val yzXzCommissionPrice: String?,
    val oto: String?,
    val vipCommission: String?,
    val exchangeCriteria: String?,
)
