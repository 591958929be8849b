package app.graphql.schema3

import com.apollographql.apollo3.api.ObjectType

/**
 * Builds the GraphQL object type named MiEventResponse once, shared through its companion object.
 */
class MiEventResponseType {
    companion object {
        val type = ObjectType.Builder("MiEventResponse").build()
    }
}
