package app.ai.teldevo

import android.content.Context
import android.util.Base64
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnelix.lib_common.entity.ShortVideoItem
import com.obnelix.lib_common.formatCount
import com.obnelix.module_shortvideo.R
import com.blankj.utilcode.util.EncryptUtils
import com.obnelix.lib_http.APIException
import com.obnelix.lib_http.BaseResp
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object ResponseUnwrapper {

    /**
     * Returns data when code is 0, else throws APIException(code, msg). A null data of a
     * successful call stays null until it is read.
     */
    fun <T> unwrap(resp: BaseResp<T>?): T & Any {
        if (resp == null) throw APIException(500, "")
        if (resp.code != 0) throw APIException(resp.code, resp.msg)
        return cast(resp.data)
    }

    fun unwrapString(resp: BaseResp<*>?): String = (unwrap(resp) as Any?)?.toString() ?: ""

    /**
     * RSA (PKCS1) of text with a Base64 X.509 public key, as Base64; "" when it fails.
     */
    fun encryptRsa(text: String, publicKey: String): String = try {
        val key = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(publicKey, Base64.NO_WRAP)))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        Base64.encodeToString(cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    fun sign(text: String): String = EncryptUtils.encryptMD5ToString(text).lowercase()

    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** A video row's title and counts, on whichever of those views the row has. */
    fun bindVideoInfo(holder: BaseViewHolder, item: ShortVideoItem) {
        holder.getViewOrNull<TextView>(R.id.tv_content)?.text = item.video?.videoTitle ?: item.article?.articleTitle ?: ""
        holder.getViewOrNull<TextView>(R.id.tv_like_num)?.text = item.favorCount.formatCount()
        holder.getViewOrNull<TextView>(R.id.tv_view_count)?.text = item.viewCount.formatCount()
    }

    fun bindItemInfo(holder: BaseViewHolder, item: ShortVideoItem) = bindVideoInfo(holder, item)

    @Suppress("UNCHECKED_CAST")
    private fun <R> cast(value: Any?): R = value as R
}

fun <T> BaseResp<T>.unwrap(): T & Any = ResponseUnwrapper.unwrap(this)

fun BaseResp<*>.unwrapResult(): Any? = ResponseUnwrapper.unwrap(this)
