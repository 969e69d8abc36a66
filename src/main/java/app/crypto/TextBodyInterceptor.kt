/*
 * Rewrites text-like responses. A body whose subtype contains json, xml, plain or html is read in
 * full; if it is wrapped in double quotes, the inner text is passed through AesDecryptor.decrypt.
 * The body is then rebuilt with the same content type. Other responses, including those with no
 * content type, are returned untouched.
 */
package app.crypto

import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class TextBodyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body!!
        val mediaType = body.contentType()
        val subtype = mediaType?.subtype
        // 只处理文本类的响应
        if (subtype != null && (
                    subtype.contains("json") ||
                            subtype.contains("xml") ||
                            subtype.contains("plain") ||
                            subtype.contains("html"))
        ) {
            // 获取body的bufferedSource
            val source = body.source()
            // Buffers the entire body; reading from a clone of the buffer leaves the original
            // source bytes unconsumed.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer
            var charset: Charset = Charset.forName("UTF-8")
            val contentType = body.contentType()
            if (contentType != null)
                // A charset named in the content type wins; UTF-8 is used only when none is given.
                charset = contentType.charset(charset)!!
            var result = buffer.clone().readString(charset)
            try {
                if (result.startsWith("\"")) {
                    // 去掉字符串两头的双引号后解码，失败时保留原文
                    val stripped = result.substring(1, result.length - 1)
                    result = AesDecryptor.decrypt(stripped)
                }
            } catch (e: Exception) {
            }
            @Suppress("USELESS_CAST")
            val resultBody = (result as String).toResponseBody(contentType)
            // 创建新的Response
            return response.newBuilder()
                .body(resultBody)
                .build()
        }
        return response
    }
}
