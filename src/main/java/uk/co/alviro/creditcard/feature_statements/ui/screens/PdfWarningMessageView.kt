/*
 * Shows one full-width line of text, with its wording and colour taken from resources. The 16dp
 * bottom padding separates it from whatever is placed below it in the list.
 */
package uk.co.alviro.creditcard.feature_statements.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.feature_statements.R

/**
 * Notice at the top of the statements list saying statement PDFs are currently unavailable.
 */
@Composable
fun PdfWarningMessageView() {
    Text(
        text = stringResource(R.string.pdf_alert_message),
        color = colorResource(R.color.pdf_alert_text),
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
    )
}
