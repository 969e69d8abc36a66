/*
 * Builds an OkHttpClient with proxies disabled, a 10 MB disk cache, fixed timeouts and an ordered
 * chain of application interceptors. HostRedirect comes first, then DeviceHeaderInterceptor,
 * CacheControlInterceptor, a TokenInterceptor, TextBodyInterceptor and the logger. The
 * TokenInterceptor's listener treats business code 6 as an expired token, fetches a new one
 * through loginV2 on a launched coroutine, and copies requests with the current token. Each
 * createOkHttpClient call replaces clientBuilder with a new builder.
 */
package com.obnelix.lib_common.manager

import android.os.Environment
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.obnelix.lib_common.getToken
import com.obnelix.lib_common.fromJson2
import com.obnelix.lib_common.repository.getMineRepository
import com.obnelix.lib_http.BaseResp
import com.obnelix.lib_http.Level
import app.crypto.TextBodyInterceptor
import interceptor.LoggingInterceptor
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import java.io.File
import java.net.Proxy
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

open class BaseRetrofit {
    var retrofit: Retrofit? = null
    /**
     * Holds the builder from the latest createOkHttpClient call; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clientBuilder: OkHttpClient.Builder

    fun createOkHttpClient(): OkHttpClient {

        //初始化OkHttpClient.Builder
        clientBuilder = OkHttpClient.Builder()

        //禁用代理
        clientBuilder.proxy(Proxy.NO_PROXY)
        // Added outside the try, so HostRedirect stays in the chain even if later setup throws,
        // and it runs before every other interceptor.
        clientBuilder.addInterceptor(com.obnelix.lib_common.HostRedirect)

        try {
            //设置缓存目录
            val httpCacheDirectory = File(Utils.getApp().cacheDir,"cache")
            // toLong applies to the last literal, which makes the whole product a Long: 10 * 1024
            // * 1024 = 10,485,760 bytes.
            val cache = Cache(httpCacheDirectory, 10 * 1024 * 1024.toLong())
            clientBuilder.cache(cache)


            val tokenInterceptor = TokenInterceptor(object : TokenInterceptor.TokenListener {
                override fun isTokenExpired(response: Response, bodyString: String): Boolean {
                    // Only the parsed code field decides expiry, so any value other than 6 yields
                    // false.
                    val baseResp =bodyString.fromJson2(BaseResp::class.java)

                    // 6 表示token失效
                    if (baseResp.code == 6 ) {
                        return true
                    } else {
                        return false
                    }
                }
                override fun rewriteRequest(originRequest: Request): Request {
                    // Returns a copy of the original request carrying the current token.
                    val request_ = originRequest.newBuilder()
                    // header replaces any token value already on the request rather than adding a
                    // second one.
                    request_.header("token", getToken())
                    return request_.build()
                }

                // The waiting request blocks on the latch; countDown is reached only after the
                // stored token is cleared and loginV2 returns.
                override fun tryGetToken(latch: CountDownLatch) {
                    //同步方式请求，需要自己开启协程
                    launchRequest {
                        SPUtils.getInstance().put("token","")

                        getMineRepository().loginV2("")

                        // If loginV2 throws, the block exits before this line and the latch is not
                        // counted down.
                        latch.countDown()
                    }
                }
            })

            clientBuilder.connectTimeout(5L, TimeUnit.SECONDS)
            clientBuilder.readTimeout(10L, TimeUnit.SECONDS)



            // Application interceptors run in the order added, so these headers are already
            // present when CacheControlInterceptor and tokenInterceptor see the request.
            clientBuilder.addInterceptor(DeviceHeaderInterceptor())
            clientBuilder.addInterceptor(CacheControlInterceptor)
            clientBuilder.addInterceptor(tokenInterceptor)
            clientBuilder.addInterceptor(TextBodyInterceptor())

            val loggerInterceptorConfig = LoggingInterceptor.Config().apply {
                longFormat = false
                level = Level.BASIC
                priority = 4
                tag = "Request"
                responseTag = "Response"
            }

            val logger= LoggingInterceptor(loggerInterceptorConfig)

            // Added last, so it logs the request after every earlier interceptor has changed it.
            clientBuilder.addInterceptor(logger)

        } catch (e: Exception) {
            // The failure is only printed, and the client is still built with whatever was
            // configured before the exception.
            e.printStackTrace()
        }

        return clientBuilder.build()

    }

    inner class DeviceHeaderInterceptor:Interceptor{
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest =chain.request()
            val builder =originalRequest.newBuilder()


            // Each header call replaces an existing value of that name, so these fixed values
            // override any that the caller set.
            builder.header("Content-Type", "application/json; charset=UTF-8")
            builder.header("ver", "2131")
            builder.header("os", "1")
            builder.header(
                "versionCode", AppUtils.getAppVersionCode().toString()
            )


            // The SDK level and root flag become text by string concatenation, and the whole map
            // is sent as one JSON header value.
            val devicesInfo: MutableMap<String, String> = HashMap()
            devicesInfo["androidID"] = (DeviceUtils.getAndroidID())
            devicesInfo["sdkVersionCode"] = "" + (DeviceUtils.getSDKVersionCode())
            devicesInfo["model"] = (DeviceUtils.getModel())
            devicesInfo["manufacturer"] = (DeviceUtils.getManufacturer())
            devicesInfo["isRooted"] = "" + (DeviceUtils.isDeviceRooted())

            builder.header(
                "devicesInfo",
                GsonUtils.toJson(devicesInfo)
            )

            builder.header("versionName", AppUtils.getAppVersionName())
            builder.header("language", "zh")

            builder.header(
                "token",
                getToken()
            )
            builder.header(
                "macct",
                "sf02"
            )

            return chain.proceed(
                builder.build()
            )
        }

    }


}
