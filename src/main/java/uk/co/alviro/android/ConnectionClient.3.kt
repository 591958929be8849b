package uk.co.alviro.android

import uk.co.alviro.android.dataclasses.GetPaymentStatusRequest
import uk.co.alviro.android.dataclasses.InboxAttachmentRequest
import uk.co.alviro.android.dataclasses.NotificationPreferencesUpdateRequest
import uk.co.alviro.android.dataclasses.ValidateDirectDebitData
import uk.co.alviro.android.dataclasses.ValidateDirectDebitRequest
import uk.co.alviro.android.mobile_api.MobileAPIClient
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.auth.AsyncAction

// Calls that fetch and update account, notification, payment and inbox data,
// each of which first obtains a session.
class ConnectionClient : ApiService, AsyncAction {

    /**
     * Must be assigned before any call finds a session, since reading it unset throws
     * UninitializedPropertyAccessException. When no session is found, it is never read.
     */
    private lateinit var apiClient: MobileAPIClient

    override suspend fun getAccountSummary(): APIResponse {

        // Every call asks for a session first. Without one, it returns the no-session response and
        // apiClient is never called. The same rule holds for each method below.
        val session = fetchSession() ?: return apiNoSessionResponse()

        return apiClient.getAccountSummary(session)
    }

    override suspend fun markMessageAsRead(documentId: String): APIResponse {

        val session = fetchSession() ?: return apiNoSessionResponse()

        return apiClient.markMessageAsRead(session, documentId)
    }

    override suspend fun updateMarketingPreferences(
        updateRequest: NotificationPreferencesUpdateRequest
    ): APIResponse {

        val session = fetchSession() ?: return apiNoSessionResponse()

        return apiClient.updateMarketingPreferences(session, updateRequest)
    }

    override suspend fun validateDirectDebit(
        validateDirectDebitData: ValidateDirectDebitData
    ): APIResponse {

        val session = fetchSession() ?: return apiNoSessionResponse()

        // The caller's data is wrapped in a request object before it is sent.
        val updateRequest = ValidateDirectDebitRequest(validateDirectDebitData)
        return apiClient.validateDirectDebit(session, updateRequest)
    }

    override suspend fun getPaymentStatus(paymentId: String): APIResponse {

        val session = fetchSession() ?: return apiNoSessionResponse()

        val paymentStatusRequest = GetPaymentStatusRequest(paymentId)
        return apiClient.getPaymentStatus(session, paymentStatusRequest)
    }


    /**
     * This is not an override, so callers reach it only through ConnectionClient, not through
     * ApiService.
     */
    suspend fun getInboxMessages(): APIResponse {

        val session = fetchSession() ?: return apiNoSessionResponse()

        return apiClient.getInboxMessages(session)
    }

    override suspend fun getStatementDeliveryPreferences(): APIResponse {

        val session = fetchSession() ?: return apiNoSessionResponse()

        return apiClient.getStatementDeliveryPreferences(session)
    }

    /**
     * Like getInboxMessages, this can be called only through ConnectionClient.
     */
    suspend fun getWidgetProgress(): APIResponse {

        val session = fetchSession() ?: return apiNoSessionResponse()

        return apiClient.getWidgetProgress(session)
    }

    override suspend fun getInboxAttachmentFile(
        inboxAttachmentRequest: InboxAttachmentRequest
    ): APIResponse {

        val session = fetchSession() ?: return apiNoSessionResponse()

        return apiClient.getInboxAttachmentFile(session, inboxAttachmentRequest)
    }

}
