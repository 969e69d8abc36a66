/*
 * Alias so this package can name FinishRefreshEvent from lib_common.
 */
package com.obnelix.lib_utils.event

typealias FinishRefresh = com.obnelix.lib_common.entity.FinishRefreshEvent
