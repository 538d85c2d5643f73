/*
 * Hashes the trimmed password and writes it, together with the trimmed username, into the data
 * store, turning autoLogin on.
 */
package com.valtatix.smartpinstation.service

import com.valtatix.smartpinstation.preferences.dataStore
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/** Stores the trimmed username and the SHA-256 hash of the trimmed password. */
suspend fun SmartPinStationService.setAuthInfoCoroutine(
    username: String,
    password: String
) = dataStore.updateData {
    it.copy(
        userId = username.trim(),
        encryptionPw = try {
            MessageDigest.getInstance("SHA-256")
                .run {
                    update(password.trim().toByteArray())
                    // BigInteger with signum 1 reads the 32 digest bytes as unsigned, and %064X
                    // pads to 64 uppercase hex digits after 0x, so leading zero bytes are kept.
                    String.format("0x%064X", BigInteger(1, digest()))
                }
        } catch (_: NoSuchAlgorithmException) {
            ""
        },
        autoLogin = true
    )
}
