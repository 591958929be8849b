/*
 * Builds the GraphQL object type named CreditBuilder once, shared through its companion object.
 */
package app.graphql.schema3

import com.apollographql.apollo3.api.ObjectType

class CreditBuilderType {
    companion object {
        val type = ObjectType.Builder("CreditBuilder").build()
    }
}
