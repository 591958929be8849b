/*
 * Builds the tab setup for a transactions and statements container and publishes it as LiveData.
 * loadContainer pairs each tab title with whether it is selected, then posts a Success state whose
 * toolbar flag comes from isBiometricAvailable.
 */
package uk.co.alviro.creditcard.feature_transactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.ResourceProvider
import app.webview.WebViewEventListener
import analytics.AnalyticsLogger
import permissions.UserPermissions
import kotlinx.coroutines.launch
import presentation.AppSession
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel

class TransactionsStatementsContainerViewModel(
    private val resourcesHelper: ResourceProvider,
    private val logger: WebViewEventListener,
    private val permissionProvider: UserPermissions,
    private val analytics: AnalyticsLogger,
    private val appStateProvider: AppSession
): BaseViewModel() {

    interface ContainerState {
        data class Success(
            val tabTitles: List<Pair<Boolean, String>>,
            val showToolbar: Boolean
        ) : ContainerState
    }

    private val mutableState = MutableLiveData<ContainerState>()
    /**
     * Callers get a read-only view, so only this class can change the state.
     */
    val state = mutableState as LiveData<ContainerState>

    fun loadContainer(openStatementByDefault: Boolean) {
        viewModelScope.launch {
            // With openStatementByDefault true this gives (false, TRANSACTIONS) and (true,
            // STATEMENTS), so exactly one tab is flagged.
            val tabTitles = listOf(
                !openStatementByDefault to "TRANSACTIONS",
                openStatementByDefault to "STATEMENTS"
            )
            // postValue delivers the state on the main thread later, not at once.
            mutableState.postValue(
                ContainerState.Success(
                    tabTitles,
                    appStateProvider.isBiometricAvailable()
                )
            )
        }
    }
}
