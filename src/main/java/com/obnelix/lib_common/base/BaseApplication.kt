/*
 * Application that acts as a ViewModelStoreOwner, so view models can be scoped to the whole
 * process through one store. onCreate registers routes, installs HostRedirect and initializes
 * ARouter, and only then creates the store.
 */
package com.obnelix.lib_common.base

import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter

open class BaseApplication: Application(),ViewModelStoreOwner {

    private lateinit var appViewModelStore :ViewModelStore

    override fun getViewModelStore(): ViewModelStore {
       return appViewModelStore
    }
    override fun onCreate() {
        super.onCreate()
        init()
        appViewModelStore=ViewModelStore()
    }
    private fun init(){
        RouteRegister.register()
        com.obnelix.lib_common.HostRedirect.install(this)
        ARouter.init(this)
    }
}
