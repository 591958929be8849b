/*
 * Registers the device for EvdeDex push messages. It wraps the chat auth key in an AuthInfo of the
 * AUTH type, gets the push app id from its provider, and passes both, with the application ID, to
 * the SDK. The outcome comes back through the private listener, which only logs it, and setup
 * exceptions go to the web-view event listener.
 */
package uk.co.alviro.creditcard.chat.usecase.startchat

import android.content.Context
import config.RemoteConfig
import app.webview.WebViewEventListener
import auth.AuthInfo
import com.evdedex.infra.auth.LPAuthenticationType
import com.evdedex.infra.ICallback
import com.evdedex.messaging.sdk.api.EvdeDex
import logging.Logger
import uk.co.alviro.creditcard.chat.usecase.AppIdProvider

class RegisterForPushUseCase(
    private val context: Context,
    private val getPushIdUseCase: AppIdProvider,
    private val remoteConfigProvider: RemoteConfig,
    private val logger: WebViewEventListener
    ) {

    /**
     * Registers for EvdeDex push using the chat auth key. Exceptions thrown while setting up
     * are only logged, so the caller carries on either way.
     */
    suspend fun register(authKey: String, applicationID: String) {
        try {
            val authInfo = AuthInfo(LPAuthenticationType.AUTH)
            authInfo.setAuthKey(authKey)
            val pushRequestID = getPushIdUseCase.getAppId()
            EvdeDex.registerLPPusher(
                context,
                applicationID,
                pushRequestID,
                authInfo,
                PushRegistrationListener()
            )
        } catch (ex: Exception) {
            logger.onThrowableLogged(ex)
        }
    }

    /**
     * Results arrive through this callback rather than as exceptions, so a failed registration is
     * not seen by register's caller and shows only in the log.
     */
    private class PushRegistrationListener : ICallback<Void?, Exception> {
        override fun onSuccess(value: Void?) {
            Logger.info("LP has successfully registered for push")
        }

        override fun onError(e: Exception) {
            Logger.error("LP register for push failed with exception " + e.localizedMessage)
        }
    }
}
