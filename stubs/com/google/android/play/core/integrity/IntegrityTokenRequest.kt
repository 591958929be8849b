// Stand-in for Play Integrity's IntegrityTokenRequest (com.google.android.play:integrity: tokens come from the Play
// Store app and Google's servers, neither of which is on this machine).
package com.google.android.play.core.integrity

class IntegrityTokenRequest private constructor(nonce: String) {

    class Builder internal constructor() {
        private var nonce: String? = null

        fun setNonce(nonce: String): Builder = apply { this.nonce = nonce }

        fun build(): IntegrityTokenRequest =
            IntegrityTokenRequest(requireNotNull(nonce) { "nonce must be set" })
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
