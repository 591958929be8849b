/*
 * Describes the GraphQL object type "EmbossedNameOptions", built from its name alone.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

class EmbossedNameOptionsType {
    companion object {
        val type: ObjectType = ObjectType.Builder("EmbossedNameOptions").build()
    }
}
