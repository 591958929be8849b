/*
 * Runs a_2.l on the IO dispatcher with the application context, the three ChatLogoutConfig values,
 * the chosen push unregister type and a LogoutCallback whose methods are empty, so execute
 * finishes when that call returns and gives no outcome back to its caller.
 */
package uk.co.alviro.creditcard.chat.usecase.engine

import android.content.Context
import com.evdedex.infra.PushUnregisterType
import com.evdedex.messaging.sdk.api.a_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logout.LogoutCallback

class ChatEngineLogoutUseCase(
    private val config: ChatLogoutConfig,
    private val applicationContext: Context,
) {
    /**
     * Callers that omit the argument pass PushUnregisterType.ALL.
     */
    suspend fun execute(pushUnregisterType: PushUnregisterType = PushUnregisterType.ALL) {
        withContext(Dispatchers.IO) {
            a_2.l(
                applicationContext,
                config.chatBrandId,
                config.appId.applicationId,
                config.forceLogOut,
                pushUnregisterType,
                object : LogoutCallback {
                    override fun onSuccess() {
                        /* Not Used */
                    }

                    override fun onFailure() {
                        /* Not Used */
                    }
                },
            )
        }
    }
}
