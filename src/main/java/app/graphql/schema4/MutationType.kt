/*
 * Declares an Apollo ObjectType named Mutation, built with only its name.
 */
package app.graphql.schema4

import com.apollographql.apollo3.api.ObjectType

class MutationType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder(
                name = "Mutation"
            ).build()
    }
}
