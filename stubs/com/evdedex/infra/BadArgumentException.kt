// Stand-in for the chat SDK's BadArgumentException (the SDK is proprietary and not on the class path).
package com.evdedex.infra

class BadArgumentException(message: String) : Exception(message)
