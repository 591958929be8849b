// Stand-in for Play Integrity's IntegrityTokenRequest (com.google.android.play:integrity is not on the class path).
package com.google.android.play.core.integrity

class IntegrityTokenRequest private constructor(val nonce: String) {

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
