/*
 * Encrypts and decrypts strings with the cipher and key held in the two top-level vars, using
 * Base64 without line wraps. Changing either var affects all later calls.
 */
package com.dornenix.enjoyvpnapp.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

var aseAlgorithm = "AES/ECB/PKCS5Padding"
var aseSecretKey = "AES_KEY_16_BYTES"

fun decryptMsg(cipherText: String): String {
    // Empty input skips the cipher and returns "".
    return if (cipherText.isNotEmpty()) {
        val cipher = Cipher.getInstance(aseAlgorithm)
        cipher.init(Cipher.DECRYPT_MODE, generateKey(aseSecretKey))
        val decodedValue = Base64.decode(cipherText, Base64.NO_WRAP)
        String(cipher.doFinal(decodedValue), Charsets.UTF_8)
    } else {
        ""
    }
}


fun String.encryptMsg(): String {

    val cipher = Cipher.getInstance(aseAlgorithm)
    cipher.init(Cipher.ENCRYPT_MODE, generateKey(aseSecretKey))
    val encVal = cipher.doFinal(toByteArray(Charsets.UTF_8))
    return Base64.encodeToString(encVal, Base64.NO_WRAP)

}


fun generateKey(key: String): SecretKey {
    // The key is the UTF-8 bytes of the string. AES accepts only 16, 24 or 32 bytes here, and
    // cipher init throws for any other length.
    return SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
}
