package com.obnelix.module_im

import api.upload.ApiHolder
import com.obnelix.lib_common.manager.RetrofitClient

/**
 * Builds one shared ImApi proxy on first access, based at the base URL plus "front/" so endpoint
 * paths resolve beneath that prefix.
 */
object ImApiHolder {
    val api: ImApi =
        RetrofitClient.createService(ApiHolder.baseUrl + "front/")
            .create(ImApi::class.java)
}
