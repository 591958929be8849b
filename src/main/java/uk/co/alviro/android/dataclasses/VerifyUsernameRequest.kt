/*
 * Body for validateUsernameForLogin: the username, the brand, and the device id and model.
 */
package uk.co.alviro.android.dataclasses

data class VerifyUsernameRequest(
    val username: String,
    val brand: String,
    val deviceId: String,
    val deviceModel: String,
)
