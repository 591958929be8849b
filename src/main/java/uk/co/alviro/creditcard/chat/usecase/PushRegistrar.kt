package uk.co.alviro.creditcard.chat.usecase

import auth.AuthInfo
import com.evdedex.infra.ICallback
import com.evdedex.messaging.sdk.api.EvdeDex
import logging.Logger

/**
 * Registers the device's push id with the chat SDK; the outcome is only logged.
 */
class PushRegistrar {

    fun registerForPush(pushId: String, authInfo: AuthInfo, applicationId: String, brandId: String) {
        EvdeDex.registerLPPusher(null, brandId, pushId, authInfo, object : ICallback<Void?, Exception> {
            override fun onSuccess(value: Void?) {
                Logger.log("EvdeDexChat - registered for push, application $applicationId")
            }

            override fun onError(e: Exception) {
                Logger.logException(e)
            }
        })
    }
}
