/*
 * Wraps an Apollo Error and exposes its message and its "classification" extension as a code.
 * Equality, hashing and text all come from the wrapped error alone.
 */
package uk.co.alviro.graphql

import com.apollographql.apollo3.api.Error

public class GraphQLError(
    private val error: Error,
) {
    public val message: String =
        error.message

    private val locations: List<Error.Location> =
        error.locations ?: emptyList()

    /**
     * This is null when there are no extensions or when classification is missing or not a String.
     */
    public val code: String? =
        (error.extensions?.get("classification") as? String)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GraphQLError) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int = error.hashCode()
    override fun toString(): String = "GraphQLError(error=$error)"
}
