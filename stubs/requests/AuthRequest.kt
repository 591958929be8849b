// Stand-in for the chat SDK's AuthRequest (renamed package requests; the SDK is proprietary and not on the class
// path). The vendor's sign-in service cannot be reached, so a started request fails with SERVICE_UNAVAILABLE,
// reported on the main thread unless the request was cancelled first.
package requests

import android.content.Context
import android.os.Handler
import android.os.Looper
import authentication.AuthInfo
import callbacks.AuthCallback
import com.evdedex.infra.model.types.AuthFailureReason
import errors.AuthError

class AuthRequest(
    private val context: Context,
    private val brandId: String,
    private val accountId: String?,
    private val authInfo: AuthInfo?,
    private val tokenId: String?,
    private val scopes: List<String>?,
    private val deviceId: String?,
    private val pushToken: String?,
    private val refresh: Boolean,
    private val callback: AuthCallback,
) {
    @Volatile
    private var cancelled = false

    fun start() {
        Handler(Looper.getMainLooper()).post {
            if (!cancelled) {
                callback.onError(
                    AuthError(AuthFailureReason.SERVICE_UNAVAILABLE, IllegalStateException("The chat sign-in service is not available"), 0)
                )
            }
        }
    }

    fun cancel() {
        cancelled = true
    }
}
