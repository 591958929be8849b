// Stand-in for the chat SDK's database encryption versions (the SDK is proprietary and not on the class path).
// The stored value is the ordinal, so the order is fixed.
package com.evdedex.infra.utils

enum class EncryptionVersion {
    NONE,
    VERSION_1,
}
