/*
 * Stores UserPreferences for DataStore as UTF-8 JSON text. readFrom drains the whole stream into
 * memory and decodes it with stringFormat. A decode failure becomes a CorruptionException, so
 * DataStore's corruption handling can take over. writeTo encodes the value with the default Json
 * instance and writes the resulting bytes.
 */
package com.valtatix.smartpinstation.preferences

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlin.math.max
import kotlin.text.Charsets

object UserPreferencesSerializer : Serializer<UserPreferences> {

    private val stringFormat = Json {
        encodeDefaults = true
        // Stored keys that UserPreferences does not declare are skipped instead of failing the
        // read, so older or newer stored JSON still loads.
        ignoreUnknownKeys = true
    }

    override val defaultValue: UserPreferences = UserPreferences()

    override suspend fun readFrom(input: InputStream): UserPreferences {
        try {
            // available() is only an estimate, so it only sizes the first allocation. The loop
            // below keeps reading until read returns -1.
            val byteArrayOutputStream = ByteArrayOutputStream(max(DEFAULT_BUFFER_SIZE, input.available()))
            run {
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                while (true) {
                    val count = input.read(buffer)
                    if (count < 0) {
                        break
                    } else {
                        byteArrayOutputStream.write(buffer, 0, count)
                    }
                }
            }
            return stringFormat.decodeFromString(
                deserializer = UserPreferences.serializer(),
                string = String(
                    bytes = byteArrayOutputStream.toByteArray(),
                    charset = Charsets.UTF_8
                )
            )
        } catch (serialization: SerializationException) {
            // Only SerializationException is mapped to CorruptionException. An IOException from
            // the stream passes through to DataStore unchanged.
            throw CorruptionException("Cannot read stored data", serialization)
        }
    }

    override suspend fun writeTo(t: UserPreferences, output: OutputStream) {
        output.write(Json.encodeToString(UserPreferences.serializer(),t).toByteArray())
    }
}
