/*
 * Holds the device id, username and password that signIn serialises as its request body.
 */
package uk.co.alviro.android.dataclasses

data class UserCredentials(
    val deviceId: String,
    val username: String,
    val password: String,
)
