/*
 * One card-art entry: the logos that select it, plus a drawable id and color.
 */
package app.creditcard.model

data class CardArtDetails(
    val logoList: List<String>,
    val cardImage: Int,
    val textColor: Int
)
