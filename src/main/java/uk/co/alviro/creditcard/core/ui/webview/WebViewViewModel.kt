/*
 * Builds the URL and HTTP headers that a web view loads, and keeps an Authorization token up to
 * date. fetchUrlData publishes the URL with no headers at once, or, when auth is needed and a
 * device id exists, runs a coroutine. That coroutine refreshes tokens, fetches first-step or full
 * auth headers and lays the remote config entries over them. On failure it posts null, and an
 * InvalidRequest also switches the user. Observers read results through getUrlData() and token.
 * updateAuthorization fetches the full headers again and publishes only the Authorization value.
 */
package uk.co.alviro.creditcard.core.ui.webview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.DispatcherProvider
import app.webview.WebViewEventListener
import analytics.AnalyticsLogger
import config.RemoteConfig
import kotlinx.coroutines.launch
import presentation.AppSession
import uk.co.alviro.creditcard.core.InvalidRequest
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.shared_usecases.GetWebAuthHeadersUseCase
import uk.co.alviro.creditcard.shared_usecases.GetWebFirstStepAuthHeadersUseCase
import uk.co.alviro.creditcard.shared_usecases.IsBiometricEnabledUseCase

class WebViewViewModel(
    private val getWebAuthHeadersUseCase: GetWebAuthHeadersUseCase,
    private val getWebFirstStepAuthHeadersUseCase: GetWebFirstStepAuthHeadersUseCase,
    private val refreshTokenUseCase: IsBiometricEnabledUseCase,
    private val appState: AppSession,
    private val dispatchers: DispatcherProvider,
    private val remoteConfig: RemoteConfig,
    private val analytics: AnalyticsLogger,
    private val logger: WebViewEventListener
) : BaseViewModel() {

    /**
     * Any exception from the refresh use case is logged and swallowed, so fetchUrlData still goes
     * on to fetch headers.
     */
    private suspend fun refreshTokens() {
        try {
            refreshTokenUseCase.isBiometricEnabled(Unit)
        } catch (e: Exception) {
            logger.onThrowableLogged(e)
        }
    }

    private val urlDataLiveData = MutableLiveData<Pair<String, Map<String, String>>>()

    private val tokenLiveData = MutableLiveData<String>()
    val token: MutableLiveData<String> = tokenLiveData

    fun getUrlData(): MutableLiveData<Pair<String, Map<String, String>>> {
        return urlDataLiveData
    }

    fun fetchUrlData(
        url: String,
        requireAuth: Boolean,
        deviceId: String?,
        useFirstStepToken: Boolean
    ) {
        // With a null deviceId the plain branch runs even when requireAuth is true, so no auth
        // headers are sent.
        if (requireAuth && deviceId != null) {
            viewModelScope.launch {
                try {
                    refreshTokens()
                    val headers = if (useFirstStepToken) {
                        getWebFirstStepAuthHeadersUseCase.getAuthHeaders(deviceId)
                    } else {
                        getWebAuthHeadersUseCase.execute(deviceId)
                    }
                    val mutableHeaders: MutableMap<String, String> = headers.toMutableMap()
                    // Config entries are written after the auth headers, so a config key equal to
                    // a header name replaces it. For example, "X"→"a" from auth and "X"→"b" from
                    // config gives "b". A null config map leaves the headers unchanged.
                    remoteConfig.getConfigMap()?.entries?.forEach { (key, value) ->
                        mutableHeaders[key] = value
                    }
                    urlDataLiveData.postValue(url to mutableHeaders)
                } catch (exception: Exception) {
                    analytics.logException(exception, exception.message)
                    // Null tells observers the fetch failed, so they must handle a null pair.
                    urlDataLiveData.postValue(null)
                    if (exception is InvalidRequest) {
                        // An InvalidRequest also switches the session user, inside this same
                        // coroutine.
                        appState.switchUser()
                    }
                }
            }
        } else {
            // value is set synchronously, so this call must be made on the main thread, and
            // observers get the result at once.
            urlDataLiveData.value = url to mutableMapOf<String, String>()
        }
    }

    fun updateAuthorization(deviceId: String?) {
        if (deviceId != null) {
            viewModelScope.launch {
                try {
                    val headers = getWebAuthHeadersUseCase.execute(deviceId)
                    // The token is null when the headers lack the key. On failure the token keeps
                    // its previous value.
                    tokenLiveData.value = headers[Header.AUTHORIZATION]
                } catch (exception: Exception) {
                    analytics.logException(exception, exception.message)
                }
            }
        }
    }

    fun switchUser() {
        // This runs on the provider's default dispatcher, unlike the switch in fetchUrlData, which
        // runs in that coroutine's context.
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            appState.switchUser()
        }
    }

    companion object {
        private object Header {
            const val AUTHORIZATION = "Authorization"
        }
    }
}
