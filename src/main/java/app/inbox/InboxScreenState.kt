/*
 * Holds inbox screen state; defaults give LOADING, no messages and a PDF provider assumed healthy.
 */
package app.inbox

import uk.co.alviro.android.dataclasses.InboxMessages
import uk.co.alviro.creditcard.feature_inbox.model.ScreenState

data class InboxScreenState(val screenState: ScreenState = ScreenState.LOADING,
                            val inboxMessages: List<InboxMessages> =emptyList(),
                            val isPDFProviderHealthy:Boolean = true
)
