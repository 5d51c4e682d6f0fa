/*
 * Converts strings to Base64 AES ciphertext and back, using the caller's string bytes directly as
 * the key. encrypt pairs with decryptEcb: encrypt outputs Base64 of ECB-mode, PKCS7-padded bytes,
 * and decryptEcb reverses it with the provider's default AES transformation. decryptCbc uses one
 * string as both key and IV. Every method prints the stack trace and returns null on any
 * exception.
 */
package app.util

import android.text.TextUtils
import android.util.Base64

import java.nio.charset.Charset

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesUtil {
    private const val AES = "AES"
    const val AES_PASSWORD = "!*******!"

    //AES加密
    fun encrypt(password: String, content: String): String? {
        // Empty content is returned unchanged, so an empty input never yields ciphertext.
        if (TextUtils.isEmpty(content)) return content
        return try {
            //根据指定算法AES自成密码器
            val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding")
            //初始化密码器，第一个参数为加密(Encrypt_mode)或者解密(Decrypt_mode)操作，第二个参数为使用的KEY
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(password.toByteArray(), "AES"))
            // Base64.DEFAULT wraps lines, so the output can contain newlines; the decrypt methods
            // decode with the same flag.
            Base64.encode(cipher.doFinal(content.toByteArray(charset("utf-8"))), Base64.DEFAULT).toString(Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    //AES解密
    fun decryptEcb(password: String, content: String): String? {
        return try {
            //根据字节数组生成AES密钥
            val secKey = SecretKeySpec(password.toByteArray(Charsets.UTF_8), AES)
            //根据指定算法AES成密码器
            val cipher = Cipher.getInstance(AES)
            //初始化密码器，第一个参数为加密(Encrypt_mode)或者解密解密(Decrypt_mode)操作，第二个参数为使用的KEY
            cipher.init(Cipher.DECRYPT_MODE, secKey)
            //将加密并编码后的内容解码成字节数组
            val rawData = cipher.doFinal(Base64.decode(content, Base64.DEFAULT))
            return String(rawData, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * AES解密
     */
    fun decryptCbc(offset: String, content: String): String? {
        return try {
            //产生原始对称密钥
            val secretKeySpec = SecretKeySpec(offset.toByteArray(Charsets.UTF_8), "AES/CBC/PKCS5Padding")
            //根据指定算法AES自成密码器
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

            //初始化密码器，第一个参数为加密(Encrypt_mode)或者解密解密(Decrypt_mode)操作，第二个参数为使用的KEY
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, IvParameterSpec(offset.toByteArray(Charsets.UTF_8)))
            //将加密并编码后的内容解码成字节数组
            String(cipher.doFinal(Base64.decode(content, Base64.DEFAULT)), Charsets.UTF_8)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }
}
