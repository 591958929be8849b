/*
 * Bundles inbox messages with a flag saying whether the provider is healthy.
 */
package app.inbox

import uk.co.alviro.android.dataclasses.InboxMessages

data class InboxMessagesWithProviderHealth(
    val messagesList: List<InboxMessages>,
    val isProviderHealthy:Boolean
)
