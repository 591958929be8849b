// Stand-in for the chat SDK's push unregister scopes (the SDK is proprietary and not on the class path).
package com.evdedex.infra

enum class PushUnregisterType {
    ALL,
}
