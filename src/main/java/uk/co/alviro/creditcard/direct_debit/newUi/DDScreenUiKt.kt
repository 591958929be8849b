/*
 * Shared helpers for the direct debit screens: a chooser for the brand-dependent text resource and
 * a common padding value.
 */
package uk.co.alviro.creditcard.direct_debit.newUi

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings

// Picks the text resource for own-brand or other-brand cards.
@StringRes
fun getTitleResId(isOwnBrand: Boolean) =
    if (isOwnBrand) DirectDebitStrings.ownBrandText else DirectDebitStrings.nonOwnBrandText

/**
 * Pads 16 dp on the left and right only, with none at the top or bottom.
 */
val defaultPadding: PaddingValues = PaddingValues(horizontal = 16.dp)
