package com.obnelix.lib_common.entity

/**
 * desc 腾讯账号导入请求
 */
data class TencentAccountImportRequest(val code: String?)
