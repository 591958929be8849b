// Stand-in for Play Integrity's IntegrityTokenResponse (com.google.android.play:integrity is not on the class path).
package com.google.android.play.core.integrity

abstract class IntegrityTokenResponse {
    abstract fun token(): String
}
