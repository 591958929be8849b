// Stand-in for the chat SDK's Consumer (renamed package consumers; the SDK is proprietary and not on the class path).
package consumers

import authentication.AuthInfo

data class Consumer(val consumerId: String?, val authInfo: AuthInfo?) {
    fun consumerId(): String? = consumerId
}
