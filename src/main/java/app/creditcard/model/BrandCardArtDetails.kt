/*
 * Maps a logo string to a card background drawable and text color by scanning the CardArtDetails
 * list; logos that match no entry get a fixed default drawable and black text.
 */
package app.creditcard.model

import android.graphics.Color
import app.R

data class BrandCardArtDetails(
    private val cardList: List<CardArtDetails>,
    val isBrandLessCard: Boolean = false
) {
    private val defaultCardImage: Int = R.drawable.bg_future_credit_card
    private val defaultTextColor = Color.BLACK

    fun getCardImage(logo: String): Int {
        var cardImage = defaultCardImage
        // The loop never breaks, so when several entries list the same logo, the last match wins.
        for (cardArt in cardList) {
            if (logo in cardArt.logoList) {
                cardImage = cardArt.cardImage
            }
        }
        return cardImage
    }

    fun getTextColor(logo: String): Int {
        var color = defaultTextColor
        for (cardArt in cardList) {
            if (logo in cardArt.logoList) {
                color = cardArt.textColor
            }
        }
        return color
    }

}
