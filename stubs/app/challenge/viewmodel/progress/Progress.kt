// Stand-in for part of the Checkout.com 3DS SDK challenge UI (the SDK is not on the class path; app/challenge holds
// the SDK sources that use it). Whether the challenge screen shows its progress indicator.
package app.challenge.viewmodel.progress

sealed class Progress

class ProgressShown : Progress()

object ProgressHidden : Progress()
