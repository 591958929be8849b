// Stand-in for the chat SDK's TimeConverter (the SDK is proprietary and not on the class path), which turns a local
// time into server time. No server clock is known to the stand-in SDK, so the offset is 0 and times pass unchanged.
package com.evdedex.infra.utils

object TimeConverter {
    @Volatile
    private var serverOffsetMillis: Long = 0

    @JvmStatic
    fun convert(localTimeMillis: Long): Long = localTimeMillis + serverOffsetMillis
}
