// Stand-in for Play Integrity's IntegrityTokenResponse (com.google.android.play:integrity: tokens come from the Play
// Store app and Google's servers, neither of which is on this machine).
package com.google.android.play.core.integrity

abstract class IntegrityTokenResponse {
    abstract fun token(): String
}
