/*
 * Holds a login flag string and the message returned with it.
 */
package com.valtatix.smartpinstation.service.model

data class LoginResponse (
    val loginYn: String,
    val message: String
)
