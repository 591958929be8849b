/*
 * Turns GraphQL failures into event bus posts. A TombstoneFailure posts TOMBSTONE, and any other
 * cause posts SERVER_ISSUE.
 */
package graphql

import app.eventbus.EventBus

import uk.co.alviro.creditcard.core.utils.bus.BusEvent
import uk.co.alviro.graphql.GlobalFailureHandler
import uk.co.alviro.graphql.TombstoneFailure

class GraphQLErrorReporter(private val eventBus: EventBus) : GlobalFailureHandler {
    override fun onFailure(cause: Throwable) {
        if(cause is TombstoneFailure)
            eventBus.post(BusEvent.TOMBSTONE)
        else
            eventBus.post(BusEvent.SERVER_ISSUE)
    }
}
