// Stand-in for the Checkout.com 3DS SDK's response handler base (threeds.challenge.response; the SDK is not on the
// class path): turns a response value, an error status or an exception into a Result2.
package threeds.challenge.response

import threeds.sdk.core.network.Result2
import threeds.sdk.core.network.api.model.ApiResponse.StatusResponse

internal abstract class ResultHandler<S : Any> {
    abstract fun <T : Any> fromValue(t: T, statusCode: Int): Result2<S>
    abstract fun fromErrorCode(errorData: StatusResponse): Result2<S>
    abstract fun fromException(exception: Exception): Result2<S>
}
