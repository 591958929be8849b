// Stand-in for the chat SDK's ConsumerSubscription (renamed package callbacks; the SDK is proprietary and not on the
// class path).
package callbacks

import com.evdedex.infra.managers.ConsumerManager
import consumers.Consumer

interface ConsumerSubscription {
    fun onStateChanged(
        oldState: ConsumerManager.AuthState,
        newState: ConsumerManager.AuthState,
        oldConsumer: Consumer?,
        newConsumer: Consumer?,
    )
}
