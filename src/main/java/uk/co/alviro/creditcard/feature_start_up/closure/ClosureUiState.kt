/*
 * Holds the closure screen's logo, texts, button label resource id and link text, each defaulting
 * to null, empty or zero; toString lists every field.
 */
package uk.co.alviro.creditcard.feature_start_up.closure

import android.graphics.drawable.Drawable

data class ClosureUiState(
    val logo: Drawable? = null,
    val title: String = "",
    val subTitle1: String = "",
    val subTitle2: String = "",
    val footer: String = "",
    val buttonTextResId: Int = 0,
    val linkText: String = ""
) {
    override fun toString(): String =
        "ClosureUIState(logo=$logo, title=$title, subTitle1=$subTitle1, subTitle2=$subTitle2, footer=$footer, buttonTextResId=$buttonTextResId, linkText=$linkText)"
}
