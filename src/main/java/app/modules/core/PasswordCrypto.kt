package app.modules.core

import app.util.KotlinHelpersKt
import java.security.MessageDigest

/**
 * Password digests of the platform's authorize calls; each builds on the one before:
 * encode = MD5(password), encodeWithUser = MD5(user + encode) (what the platform keeps),
 * encodeWithRealm = MD5(realm + encodeWithUser), encodeWithRandomKey = MD5(digest + randomKey).
 */
object PasswordCrypto {
    fun encode(password: String): String = md5(password)

    fun encodeWithUser(userName: String, password: String): String = md5(userName + encode(password))

    /**
     * A null realm is concatenated as the text "null".
     */
    fun encodeWithRealm(realm: String?, userName: String, password: String): String =
        md5(realm + encodeWithUser(userName, password))

    /**
     * A null digest or randomKey is concatenated as the text "null".
     */
    fun encodeWithRandomKey(randomKey: String?, digest: String?): String = md5(digest + randomKey)

    /**
     * Kotlin's toByteArray uses UTF-8; the 16 MD5 bytes become 32 hex characters.
     */
    private fun md5(text: String): String =
        KotlinHelpersKt.bytesToHex(MessageDigest.getInstance("MD5").digest(text.toByteArray()))
}
