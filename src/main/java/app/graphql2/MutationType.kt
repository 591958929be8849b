/*
 * Holds one ObjectType named Mutation, built once in the companion and returned by
 * getMutationType.
 */
package app.graphql2

import com.apollographql.apollo3.api.ObjectType

class MutationType {
    companion object {
        private val MUTATION_TYPE = ObjectType.Builder("Mutation").build()

        fun getMutationType(): ObjectType {
            return MUTATION_TYPE
        }
    }
}
