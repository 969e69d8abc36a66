package com.obnelix.lib_common

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import java.io.InputStream

/**
 * The "api.base.url" setting, when present, points every server address of the app (API, lines,
 * version files, uploads, IM, images) at its scheme, host and port; without it the code's own
 * addresses stay.
 */
object HostRedirect : Interceptor {
    val target: HttpUrl? get() = System.getProperty("api.base.url")?.toHttpUrlOrNull()

    fun rewrite(url: HttpUrl): HttpUrl =
        target?.let { url.newBuilder().scheme(it.scheme).host(it.host).port(it.port).build() } ?: url

    fun rewrite(url: String): String = url.toHttpUrlOrNull()?.let { rewrite(it).toString() } ?: url

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().let { it.newBuilder().url(rewrite(it.url)).build() })

    /** Glide fetches images itself: its string URLs are rewritten too. */
    fun install(context: Context) {
        if (target != null) Glide.get(context).registry.prepend(String::class.java, InputStream::class.java, LoaderFactory)
    }

    private object LoaderFactory : ModelLoaderFactory<String, InputStream> {
        override fun build(factory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
            val urlLoader = factory.build(GlideUrl::class.java, InputStream::class.java)
            return object : ModelLoader<String, InputStream> {
                override fun buildLoadData(model: String, width: Int, height: Int, options: Options) =
                    urlLoader.buildLoadData(GlideUrl(rewrite(model)), width, height, options)

                override fun handles(model: String) = model.startsWith("http")
            }
        }

        override fun teardown() {}
    }
}
