// Stand-in for the chat SDK's AuthFailureReason (the SDK is proprietary and not on the class path).
package com.evdedex.infra.model.types

enum class AuthFailureReason {
    TOKEN_EXPIRED,
    SERVICE_UNAVAILABLE,
}
