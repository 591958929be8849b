// Stand-in for the Checkout.com 3DS SDK's network result type (threeds.sdk.core.network; the SDK is not on the
// class path): a value or the SDK error that replaced it.
package threeds.sdk.core.network

import threeds.sdk.core.common.errors.ThreeDSBaseException

sealed class Result2<out T> {
    data class Success<T>(val value: T) : Result2<T>()
    data class Failure(val error: ThreeDSBaseException) : Result2<Nothing>()
}
