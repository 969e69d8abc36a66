/*
 * Decrypts Base64 text using AES/ECB/PKCS5Padding, keyed by the UTF-8 bytes of a fixed string, and
 * returns the plaintext decoded as UTF-8.
 */
package app.crypto;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {

    /**
     * 解密秘钥
     */
    private static final String decodeKey = "REPLACE_WITH_32_CHAR_AES_KEY_000";
    public static final Charset utf8 = StandardCharsets.UTF_8;

    public static String decrypt(String value) {
        try {
            byte[] bytes = Base64.decode(value, Base64.DEFAULT);
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(decodeKey.getBytes(utf8), "AES"));
            return new String(c.doFinal(bytes), utf8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
