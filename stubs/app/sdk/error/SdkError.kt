// Stand-in for part of the Checkout.com 3DS SDK challenge UI (the SDK is not on the class path; app/challenge holds
// the SDK sources that use it). The error a failed challenge reports; the mapper only hands it on.
package app.sdk.error

class SdkError
