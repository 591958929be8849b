// Stand-in for the chat SDK's AuthCallback (renamed package callbacks; the SDK is proprietary and not on the class path).
package callbacks

import consumers.Consumer
import errors.AuthError

interface AuthCallback {
    fun onSuccess(consumer: Consumer)
    fun onConsumerSwitched(oldConsumer: Consumer, newConsumer: Consumer)
    fun onError(error: AuthError)
}
