package com.obnelix.module_im

import com.obnelix.lib_common.manager.RetrofitClient

object ImApiHolder {
    val api: ImApi =
        RetrofitClient.createService("https://api.example/front/")
            .create(ImApi::class.java)
}
