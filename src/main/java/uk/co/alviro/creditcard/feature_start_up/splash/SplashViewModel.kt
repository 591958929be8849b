/*
 * Turns the splash screen's launch data into a navigation decision. checkNextScreen runs in
 * viewModelScope: it first calls appState.deviceNotBoundReturnToPSD2Login, then runs the
 * next-screen use case and publishes the resulting NavigationEvent through result, which the
 * activity observes. The other two methods pass the launch extras to the notification manager and
 * launch the wallet.
 */
package uk.co.alviro.creditcard.feature_start_up.splash

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.webview.WebViewEventListener as AppLogger
import navigation.NavigationEvent
import presentation.AppSession
import uk.co.alviro.creditcard.core.NotificationManagerProvider
import uk.co.alviro.creditcard.core.repo.GooglePayHandler
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.feature_start_up.usecase.NextScreenFromSplashUseCase
import uk.co.alviro.creditcard.feature_start_up.usecase.NextScreenInput

class SplashViewModel(
    private val appState: AppSession,
    private val notificationManager: NotificationManagerProvider,
    private val googlePayManager: GooglePayHandler,
    private val nextScreenFromSplashUseCase: NextScreenFromSplashUseCase,
    private val logger: AppLogger,
) : BaseViewModel() {
    /**
     * Only this class writes events; observers see the read-only result.
     */
    private val mutableResult: MutableLiveData<NavigationEvent> = MutableLiveData()
    val result: LiveData<NavigationEvent> = mutableResult

    fun checkNextScreen(
        isTaskRoot: Boolean,
        deepLink: String?,
    ) {
        viewModelScope.launch {
            // Runs before the use case and outside the try, so it completes before the next screen
            // is computed.
            appState.deviceNotBoundReturnToPSD2Login()

            try {
                val result = nextScreenFromSplashUseCase.execute(
                    NextScreenInput(
                        deepLink = deepLink,
                        isTaskRoot = isTaskRoot,
                    ),
                )
                // viewModelScope runs on the main thread, so setting value directly is allowed
                // here.
                mutableResult.value = result
            } catch (exception: Exception) {
                // When the use case fails, nothing is posted, and the activity receives no
                // navigation event.
                logger.onThrowableLogged(exception)
            }
        }
    }

    fun setIntentExtras(extras: Bundle?) {
        notificationManager.onNotificationReceived(extras)
    }

    fun initGooglePay() {
        googlePayManager.launchWallet()
    }
}
