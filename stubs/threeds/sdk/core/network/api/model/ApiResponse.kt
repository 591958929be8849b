// Stand-in for the Checkout.com 3DS SDK's API response models (threeds.sdk.core.network.api.model; the SDK is not
// on the class path). Only the error status the result handlers read.
package threeds.sdk.core.network.api.model

sealed class ApiResponse {
    data class StatusResponse(val errorCode: String?) : ApiResponse()
}
