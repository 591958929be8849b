/*
 * Immutable screen state; its defaults describe INITIALISED status, not loading, no error and not
 * opted in.
 */
package torrotra

import uk.co.alviro.creditcard.syrebex.model.TorroTraStatus

data class TorroTraScreenState(
    val status: TorroTraStatus = TorroTraStatus.INITIALISED,
    val loading: Boolean = false,
    val error: Throwable? = null,
    val optedIn: Boolean = false
)
