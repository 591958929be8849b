/*
 * Wraps the a_2.h call in a suspend function that reports success as a Boolean. initialize builds
 * the init config with SdkInitConfigFactory from RemoteConfig, using the app package name as
 * applicationID. It also passes an InitCallback that resumes with true on success. On error, the
 * callback logs the exception through WebViewEventListener and resumes with false.
 */
package uk.co.alviro.creditcard.chat.usecase.engine

import app.adapters2.AppConfig
import android.content.Context
import raldabex.SdkInitConfigFactory
import com.evdedex.messaging.sdk.api.a_2
import kotlinx.coroutines.suspendCancellableCoroutine
import config.RemoteConfig
import sdkinit.InitCallback
import app.webview.WebViewEventListener

class EvdeDexInitializer(
    private val context: Context,
    private val logger: WebViewEventListener,
    private val buildConfigInfoProvider: AppConfig,
    private val initEvdeDexPropertiesMapper: SdkInitConfigFactory,
    private val remoteConfig: RemoteConfig,
) {
    /**
     * Suspends until one of the callbacks fires; an error is never thrown to the caller.
     */
    suspend fun initialize(): Boolean =
        suspendCancellableCoroutine { cont ->
            a_2.h(
                context,
                initEvdeDexPropertiesMapper.createInitConfig(
                    remoteConfig = remoteConfig,
                    applicationID = context.packageName,
                    initCallback =
                        object : InitCallback {
                            override fun onSuccess() {
                                cont.resumeWith(Result.success(true))
                            }

                            override fun onError(e: Exception) {
                                logger.onThrowableLogged(e)
                                cont.resumeWith(Result.success(false))
                            }
                        },
                ),
            )
        }
}
