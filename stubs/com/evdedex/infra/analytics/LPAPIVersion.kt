// Stand-in for the chat SDK's API version marker used by its analytics (the SDK is proprietary and not on the
// class path).
package com.evdedex.infra.analytics

enum class LPAPIVersion {
    V1,
    V2,
}
