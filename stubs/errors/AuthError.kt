// Stand-in for the chat SDK's AuthError (renamed package errors; the SDK is proprietary and not on the class path).
package errors

import com.evdedex.infra.model.types.AuthFailureReason

class AuthError(private val reason: AuthFailureReason, private val exception: Exception?, val statusCode: Int) {
    override fun toString(): String = "AuthError(reason=$reason, statusCode=$statusCode, exception=${exception?.message})"
}
