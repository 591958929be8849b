/*
 * Displays a full-screen dialogue with a headline, a body text and a logo. isOwnBrand selects,
 * through getTitleResId, the provider name that is formatted into the body text. onDismiss is
 * passed straight to FullScreenDialogue, so the caller decides when the dialogue closes. The two
 * previews render the true and false cases.
 */
package uk.co.alviro.creditcard.direct_debit.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import typography.TextStyles
import uk.co.alviro.creditcard.direct_debit.DirectDebitDrawables
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.creditcard.direct_debit.newUi.defaultPadding
import uk.co.alviro.creditcard.direct_debit.newUi.getTitleResId
import uk.co.alviro.library_compose_widgets.composables.dialogs.FullScreenDialogue
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText

@Composable
fun GuaranteeDialogue(
    isOwnBrand: Boolean,
    onDismiss: () -> Unit,
) {
    // The resource id is resolved to a plain string here, inside composition, so the body text
    // below receives readable text rather than an id.
    val bankingProvider = getTitleResId(isOwnBrand).run {
        stringResource(this)
    }
    FullScreenDialogue(
        onDismiss = onDismiss,
        modifier = Modifier.padding(defaultPadding),
    ) {
        StyleableText(
            stringResource(DirectDebitStrings.guaranteeDialogueTitle),
            textStyle = TextStyles.headlineLargeStyle
        )

        // bankingProvider fills the format argument of the body resource, so the body wording
        // changes with isOwnBrand.
        val text = stringResource(DirectDebitStrings.guaranteeDialogueBody, bankingProvider)
        StyleableText(
            text = text,
            modifier = Modifier.padding(top = 8.dp),
            textStyle = TextStyles.bodyLargeStyle
        )

        // The top padding comes after size, so it sits inside the 80dp box: the image is drawn in
        // an 80 by 56dp area, and Fit keeps the whole logo visible.
        Image(
            painter = DirectDebitDrawables.guaranteeLogo.run {
                painterResource(this)
            },
            contentDescription = "Direct debit guarantee logo",
            modifier = Modifier
                .size(80.dp)
                .padding(top = 24.dp),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Renders the isOwnBrand = true variant.
 */
@Preview
@Composable
fun GuaranteeDialogueD2CPreview() {
    GuaranteeDialogue(
        isOwnBrand = true,
        onDismiss = {},
    )
}

/**
 * Renders the isOwnBrand = false variant.
 */
@Preview
@Composable
fun GuaranteeDialogueMOPreview() {
    GuaranteeDialogue(
        isOwnBrand = false,
        onDismiss = {},
    )
}
