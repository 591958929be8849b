/*
 * Drives the inbox screen. loadMessages fetches messages through the use case, logs analytics
 * events and publishes one whole InboxScreenState through LiveData, replacing the previous state
 * rather than merging into it. openMessage searches only the currently published state, so it
 * finds nothing until a load has succeeded with messages. openAttachment builds on openMessage to
 * navigate to the PDF screen. Marking a message as read runs in the background and never updates
 * the published state.
 */
package uk.co.alviro.creditcard.feature_inbox.ui

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.inbox.InboxScreenState
import app.webview.WebViewEventListener
import analytics.AnalyticsLogger
import kotlinx.coroutines.launch
import uk.co.alviro.android.dataclasses.InboxMessages
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.formatUpperDate
import uk.co.alviro.creditcard.core.utils.reformatDate
import uk.co.alviro.creditcard.feature_inbox.model.ScreenState
import uk.co.alviro.creditcard.feature_inbox.usecase.GetInboxMessagesUseCase
import uk.co.alviro.creditcard.feature_inbox.usecase.MarkMessageAsReadUseCase
import uk.co.alviro.creditcard.navigation.AppNavigator

class InboxViewModel(
    private val getInboxMessagesUseCase: GetInboxMessagesUseCase,
    private var markMessageAsReadUseCase: MarkMessageAsReadUseCase,
    private val logger: WebViewEventListener,
    private val analytics: AnalyticsLogger,
    private val navigator: AppNavigator
) : BaseViewModel() {

    companion object

    private val mutableState = MutableLiveData(
        InboxScreenState()
    )

    val state: LiveData<InboxScreenState> = mutableState

    /**
     * Rewrites only each message's date, using copy, into the "dd/MM/yy" pattern. openAttachment
     * later parses that same pattern, so the two must stay in step.
     */
    fun List<InboxMessages>.formatMessageDates() = map {
        it.copy(date = it.date.formatUpperDate("dd/MM/yy"))
    }

    fun loadMessages() {
        viewModelScope.launch {
            val newState = try {
                val messages = getInboxMessagesUseCase.execute(Unit)
                val messagesList = messages.messagesList
                // The failure event is logged whenever the provider is unhealthy, whether or not
                // the list is empty.
                if (!messages.isProviderHealthy) {
                    analytics.logCustomEvent("inbox_failure_message")
                }
                when {
                    messagesList.isEmpty() -> {
                        analytics.logMessage("EmptyInbox")
                        // An empty list yields NO_MESSAGES and drops the provider-health flag; the
                        // other fields take InboxScreenState's defaults.
                        InboxScreenState(
                            screenState = ScreenState.NO_MESSAGES
                        )
                    }
                    else -> {
                        analytics.logMessage("OpenInbox")
                        InboxScreenState(
                            screenState = ScreenState.MESSAGES_LOADED,
                            inboxMessages = messagesList.formatMessageDates(),
                            isPDFProviderHealthy = messages.isProviderHealthy
                        )
                    }
                }
            } catch (exception: Exception) {
                // Any exception from fetching or mapping is logged and becomes the error state, so
                // the screen always receives some state.
                logger.onThrowableLogged(exception)
                InboxScreenState(
                    screenState = ScreenState.ERROR_SCREEN
                )
            }
            // Setting value directly, rather than postValue, relies on viewModelScope running on
            // the main dispatcher.
            mutableState.value = newState
        }
    }

    /**
     * Returns the message with a matching id from the current state, or null when there are no
     * messages or no id matches. The apply block runs only on a match. Because the state's isRead
     * is never flipped, reopening the message sends another mark request until the next reload.
     */
    fun openMessage(messageToOpen: String) =
        state.value?.inboxMessages?.firstOrNull { it.id == messageToOpen }?.apply {
            analytics.logMessage("OpenInboxOverview")
            if(!isRead) {
                markMessageAsRead(id)
            }
        }

    fun markMessageAsRead(id: String) {
        viewModelScope.launch {
            try {
                markMessageAsReadUseCase.execute(id)
            } catch (exception: Exception) {
                logger.onThrowableLogged(exception)
            }
        }
    }

    /**
     * Opens the message first, which logs and may mark it read. It navigates to the PDF screen
     * only when that message has an attachment.
     */
    fun openAttachment(messageId : String, context: Context){
        openMessage(messageId)?.run message@{
            this.attachment?.run {
                val date = this@message.date.reformatDate(formatA = "dd/MM/yy", formatB = "yyyy-MM-dd")
                val extras = bundleOf(
                    Pair("EXTRA_DOCUMENT_ID", id),
                    Pair("EXTRA_DOCUMENT_TYPE", this@message.type),
                    Pair("EXTRA_ATTACHMENT_DATE", date),
                    Pair("EXTRA_IS_TRANSACTION_STATEMENT", false),
                    Pair("origin", "OpenInboxPDF")
                )
                analytics.logMessage("OpenInboxPDF")
                navigator.navigateTo(context, AppNavigator.Destination.PDF_ACTIVITY, extras)
            }
        }
    }

}
