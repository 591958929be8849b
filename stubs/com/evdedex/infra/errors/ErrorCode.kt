// Stand-in for the chat SDK's log error codes (the SDK is proprietary and not on the class path); only the codes
// the app logs with.
package com.evdedex.infra.errors

enum class ErrorCode {
    ERR_00000050,
    ERR_00000051,
    ERR_00000052,
    ERR_00000053,
}
