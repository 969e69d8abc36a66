/*
 * Tests TextBodyInterceptor through a real OkHttp client against a MockWebServer. Each fetch
 * enqueues one JSON-typed response and returns the body the interceptor leaves. One case sends
 * Base64 AES/ECB ciphertext wrapped in quotes and expects the decrypted JSON back; the other
 * expects plain JSON to pass untouched.
 */
package app.crypto

import android.util.Base64
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class TextBodyInterceptorTest {
    private val server = MockWebServer()
    private val client = OkHttpClient.Builder().addInterceptor(TextBodyInterceptor()).build()

    @Before
    fun start() = server.start()

    @After
    fun stop() = server.shutdown()

    /**
     * Each call enqueues one response and makes one request, so the two stay paired.
     */
    private fun fetch(body: String): String {
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(body))
        return client.newCall(Request.Builder().url(server.url("/")).build()).execute().body!!.string()
    }

    @Test
    fun quotedBodyIsDecryptedWithTheProtocolKey() {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec("REPLACE_WITH_32_CHAR_AES_KEY_000".toByteArray(), "AES"))
        // NO_WRAP keeps the Base64 on one line, so the quoted body is a single JSON string.
        val sealed = Base64.encodeToString(cipher.doFinal("""{"code":0}""".toByteArray()), Base64.NO_WRAP)
        assertEquals("""{"code":0}""", fetch("\"$sealed\""))
    }

    @Test
    fun plainJsonPassesUnchanged() {
        assertEquals("""{"code":6,"msg":"token"}""", fetch("""{"code":6,"msg":"token"}"""))
    }
}
