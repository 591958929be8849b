/*
 * Groups a card number, the chosen name option and a showTitle flag into one input.
 */
package app.graphql2

data class UpdateCardEmbossedNameInput(
    val cardNumber: String,
    val option: NameOptionInput,
    val showTitle: Boolean,
)
