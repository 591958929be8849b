/*
 * Pairs a NameOptionKey id with a display name; UpdateCardEmbossedNameInput nests it.
 */
package app.graphql2

import uk.co.alviro.creditcard.graphql.mycard.type.NameOptionKey

data class NameOptionInput(
    val id: NameOptionKey,
    val name: String,
)
