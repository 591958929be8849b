/*
 * Wraps a single interaction string in an immutable, value-compared input record.
 */
package app.graphql.schema3

data class InteractionInput(
    val interaction: String,
)
