/*
 * A single-method interface for asking for a session refresh from device id, device info and the
 * current session. TokenAuthenticator calls it with the device model as the info.
 */
package uk.co.alviro.creditcard.library_api_acquisitions

import uk.co.alviro.auth.APIResponse
import uk.co.alviro.auth.sessionrepository.Session

fun interface RefreshClient {
    @Suppress("UnsafeCallOnNullableType")
    fun requestRefresh(
        deviceId: String,
        deviceInfo: String,
        session: Session
    ): APIResponse
}
