/*
 * Draws one full-width row of centred text. Its string and background colour are resolved at
 * composition through the package's resource alias classes.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.accountsummary.ColorResIds
import uk.co.alviro.creditcard.accountsummary.StringResources

/**
 * The single row shown in place of the recent transactions when there are none.
 */
@Composable
fun NoTransactionItem() {
    // Padding comes after background in the modifier chain, so the colour also fills the 16 dp
    // padded border around the text.
    Text(
        text = stringResource(StringResources.noTransactions),
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(ColorResIds.backgroundColor))
            .padding(16.dp),
        textAlign = TextAlign.Center
    )
}
