/*
 * Exposes the schema's Mutation object type as a shared ObjectType constant.
 */
package app.graphql.schema5

import com.apollographql.apollo3.api.ObjectType

class MutationType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Mutation").build()
    }
}
