/*
 * Renders a centred status view whose image, title and message all switch on one flag between
 * success and error resources. The outer column scrolls vertically, and an inner column merges the
 * title and message into a single accessibility node. Two previews render each state with the
 * default modifier.
 */
package uk.co.alviro.creditcard.feature_card_name_options.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import typography.TextStyles

import uk.co.alviro.creditcard.feature_card_name_options.R

/**
 * Displays a success or error state with an image, a title and a message.
 */
@Composable
fun StatusCard(
    isSuccess: Boolean,
    modifier: Modifier = Modifier,
) {
    // The scroll state is remembered, so the scroll position survives recomposition, and content
    // taller than the available space can be scrolled rather than clipped.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
    ){
        // The content description is literal text picked by the same flag as the drawable, so the
        // image and its spoken label always agree.
        Image(
            painter = painterResource(
                id = if (isSuccess) {
                    R.drawable.ic_success
                } else {
                    R.drawable.ic_error
                },
            ),
            contentDescription = if (isSuccess) "Success" else "Error",
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        // This spacer sets the fixed gap between the image and the text block, taken from a
        // dimension resource.
        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.status_card_spacer_size)))
        // Title and message are read out together by accessibility services
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) {},
        ) {
            // The align modifier centres only the text's box, while the bottom padding separates
            // the title from the message.
            Text(
                text = stringResource(
                    id = if (isSuccess) {
                        R.string.result_success_title
                    } else {
                        R.string.result_error_title
                    },
                ),
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(
                    bottom = dimensionResource(id = R.dimen.status_card_title_bottom_padding),
                ),
                style = TextStyles.titleStyle,
            )
            // textAlign Center also centres each wrapped line inside the box, which align alone
            // does not do for text longer than one line.
            Text(
                text = stringResource(
                    id = if (isSuccess) {
                        R.string.result_success_message
                    } else {
                        R.string.result_error_message
                    },
                ),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = TextStyles.bodyMediumStyle,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Previews the success drawable and strings.
 */
@Preview
@Composable
fun PreviewStatusCardSuccess() {
    StatusCard(
        isSuccess = true,
    )
}

/**
 * Previews the error drawable and strings.
 */
@Preview
@Composable
fun PreviewStatusCardFailure() {
    StatusCard(
        isSuccess = false,
    )
}
