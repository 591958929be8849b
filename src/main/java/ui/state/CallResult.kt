/*
 * Wraps a successful OTP request response; Success is the only subtype.
 */
package ui.state

import app.login.RequestOtpResponse

sealed class CallResult {
    data class Success(val response: RequestOtpResponse) : CallResult()
}
