/*
 * Builds a Retrofit instance per base URL with the inherited OkHttp client, Gson conversion and a
 * coroutine call adapter, storing it in the inherited retrofit field.
 */
package com.obnelix.lib_common.manager

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient : BaseRetrofit() {

    fun createService(baseUrl: String): Retrofit {

        try {

            val mOkHttpClient: OkHttpClient = createOkHttpClient()
            val builder = Retrofit.Builder()
            builder.client(mOkHttpClient)


            builder.baseUrl(baseUrl)
            builder.addConverterFactory(GsonConverterFactory.create(Gson()))
            builder.addCallAdapterFactory(CoroutineCallAdapterFactory())

            retrofit = builder.build()

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If building failed, the previously stored instance is returned, and the !! throws when
        // none was ever built.
        return retrofit!!
    }

}
