// Stand-in for the Checkout.com 3DS SDK's protocol error (threeds.sdk.exception; the SDK is not on the class
// path). app/network/adapter/BodyResultCall throws it for an empty response body.
package threeds.sdk.exception

class ProtocolErrorException(message: String) : Exception(message)
