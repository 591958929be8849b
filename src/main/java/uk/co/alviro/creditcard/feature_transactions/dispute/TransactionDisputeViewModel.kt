/*
 * Turns the dispute screen's three user actions into one-off UiEvents published through LiveData
 * for the activity to act on. Dismissal carries no data, while contact and dispute events carry
 * URLs built from remote configuration.
 */
package uk.co.alviro.creditcard.feature_transactions.dispute

import analytics.AnalyticsLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import config.RemoteConfig
import app.core.ResourceProvider
import app.transactions.ui2.TransactionUiUtils
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel

internal class TransactionDisputeViewModel(
    private val analytics: AnalyticsLogger,
    private val resourcesHelper: ResourceProvider,
    private val remoteConfig: RemoteConfig,
) : BaseViewModel() {

    /**
     * Only this class writes to it, and only through value, which must be set on the main thread;
     * a newer event replaces one that has not yet been observed.
     */
    private val _events = MutableLiveData<UiEvent>()
    val events: LiveData<UiEvent> = _events

    private fun buildDisputeUrl(transaction: StatementTransaction): String {
        // The URL comes from the remote base URL combined with the given transaction.
        return TransactionUiUtils.buildDisputeReasonsUrl(remoteConfig.baseUrl, transaction)
    }

    fun onDismissClick() {
        _events.value = UiEvent.Dismiss
    }

    fun onContactUsClick() {
        _events.value = UiEvent.ContactUsClicked(remoteConfig.buildUrl("contact_us_logged_in"))
    }

    fun onRaiseDisputeClick(transaction: StatementTransaction) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value here is allowed;
            // analytics is logged only after the event has been published.
            _events.value = UiEvent.RaiseDisputeClicked(buildDisputeUrl(transaction))
            analytics.logNamedEvent("transaction", "dispute")
        }
    }

    internal sealed interface UiEvent {
        object Dismiss : UiEvent
        data class RaiseDisputeClicked(val url: String) : UiEvent
        data class ContactUsClicked(val url: String) : UiEvent
    }
}
