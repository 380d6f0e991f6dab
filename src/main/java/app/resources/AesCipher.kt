/*
 * Encrypts and decrypts UTF-8 text with AES, turning any password string into a 128-bit key and
 * carrying the ciphertext as Base64. Both public methods derive the key again on every call, so
 * the same password always gives the same key, and text from encrypt can be read back by decrypt
 * with that password. Any failure ends in null rather than an exception.
 */
package app.resources

import android.util.Base64
import java.nio.charset.Charset
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AesCipher {
    /**
     * Holds the key from the last successful derivation; it is read back only when a later
     * derivation throws.
     */
    private var cachedKey: SecretKeySpec? = null

    // 🔑 Gera chave AES a partir de qualquer senha (com cache)
    private fun deriveKey(password: String): SecretKeySpec? {
        return try {

            val sha = MessageDigest.getInstance("SHA-1")

            val keyBytes = sha.digest(password.toByteArray(Charset.forName("UTF-8")))

            // AES aceita 16, 24 ou 32 bytes – usamos 16 (128 bits)
            val shortenedKey = keyBytes.copyOf(16)

            cachedKey = SecretKeySpec(shortenedKey, "AES")
            cachedKey

        } catch (e: Exception) {
            // Before any successful derivation this is null, cipher.init then throws, and the
            // caller returns null.
            cachedKey
        }
    }

    // 🔐 Criptografia AES ECB + PKCS5Padding
    fun encrypt(strToEncrypt: String, key: String): String? {
        return try {

            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, deriveKey(key))
            val encryptedBytes = cipher.doFinal(strToEncrypt.toByteArray(Charset.forName("UTF-8")))
            Base64.encodeToString(encryptedBytes, Base64.DEFAULT)

        } catch (e: Exception) {
            null
        }
    }

    // 🔓 Descriptografia AES ECB + PKCS5Padding
    fun decrypt(strToDecrypt: String, key: String): String? {
        return try {

            val cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING")
            cipher.init(Cipher.DECRYPT_MODE, deriveKey(key))
            // The text is decoded with the same Base64 flag that encrypt wrote it with; malformed
            // input throws and yields null.
            val decodedBytes = Base64.decode(strToDecrypt, Base64.DEFAULT)
            val decryptedBytes = cipher.doFinal(decodedBytes)
            String(decryptedBytes, Charsets.UTF_8)

        } catch (e: Exception) {
            null
        }
    }
}
