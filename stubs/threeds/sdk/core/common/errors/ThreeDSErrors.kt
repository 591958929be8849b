// Stand-in for the Checkout.com 3DS SDK's error types (threeds.sdk.core.common.errors; the SDK is not on the
// class path): an error code, a message and the cause.
package threeds.sdk.core.common.errors

open class ThreeDSBaseException(
    code: String,
    message: String?,
    exception: Throwable? = null
) : Exception(message, exception)

class ThreeDSError(code: String, message: String?, exception: Throwable? = null) :
    ThreeDSBaseException(code, message, exception)

class ThreeDSProcessingException(code: String, message: String?, exception: Throwable? = null) :
    ThreeDSBaseException(code, message, exception)
