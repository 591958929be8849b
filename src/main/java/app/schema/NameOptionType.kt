/*
 * Describes the GraphQL object type "NameOption", built from its name alone.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

class NameOptionType {
    companion object {
        val type: ObjectType = ObjectType.Builder("NameOption").build()
    }
}
