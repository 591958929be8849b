// Stand-in for the chat SDK's push service types (the SDK is proprietary and not on the class path).
package com.evdedex.infra

enum class PushType {
    FCM,
}
