// Stand-in for part of the Checkout.com 3DS SDK challenge UI (the SDK is not on the class path; app/challenge holds
// the SDK sources that use it). The error a failed challenge reports.
package app.sdk.error

data class SdkError(val code: String, val description: String?)
