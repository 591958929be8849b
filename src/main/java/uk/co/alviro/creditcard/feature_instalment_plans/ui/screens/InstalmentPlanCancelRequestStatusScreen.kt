/*
 * Shows the result of a request to cancel an instalment plan, picking the image, title, body and
 * main button text from one success flag. The composable keeps no state of its own. It reads that
 * flag and passes taps on to the two callbacks the caller supplies. On failure a second text link
 * appears under the button and calls onSkipForNowClick. On success only the main button is shown.
 * Two preview functions render each variant with no-op callbacks.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlanResourceIdsOne
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlanResourceIdsThree
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlanStringResources

import colours.primaryTextColour
import colours.secondaryTextColour

/**
 * Both callbacks default to empty lambdas, so a caller that leaves them out gets controls that
 * respond to taps but do nothing.
 */
@Composable
internal fun InstalmentPlanCancelRequestStatusScreen(
    isPlanCancelledSuccessfully: Boolean,
    onFinishClick: () -> Unit = {},
    onSkipForNowClick: () -> Unit = {},
) {

    // The chosen value is a drawable resource id, not a painter. The same id is later used both to
    // load the image and, as a string, for its test tag.
    val image = if (isPlanCancelledSuccessfully) {
        InstalmentPlanResourceIdsThree.instalment_plan_success
    } else {
        InstalmentPlanResourceIdsThree.instalment_plan_fail
    }
    // The strings are resolved with stringResource inside the composable, so they follow the
    // current configuration. Each text is chosen by the same flag as the image, so the four values
    // always describe the same outcome.
    val titleText =
        if (isPlanCancelledSuccessfully) stringResource(InstalmentPlanStringResources.instalment_plan_cancel_success)
        else stringResource(InstalmentPlanStringResources.instalment_plan_cancel_fail)
    val bodyText =
        if (isPlanCancelledSuccessfully) stringResource(InstalmentPlanStringResources.instalment_plan_cancel_success_body)
        else stringResource(InstalmentPlanStringResources.instalment_plan_cancel_fail_body)
    val buttonText =
        if (isPlanCancelledSuccessfully) stringResource(InstalmentPlanStringResources.update_report_details)
        else stringResource(InstalmentPlanStringResources.try_again)

    // mergeDescendants = true merges the children's semantics into this box, so accessibility
    // services can treat the screen's content as one node.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .semantics(mergeDescendants = true) {},
        contentAlignment = Alignment.Center
    ) {
        // The fixed 100dp top padding places the content block at a set offset from the top,
        // whatever the screen height.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 100.dp, end = 16.dp),
        ) {

            Column(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
            ) {
                // The test tag is the numeric resource id as a string, so tests can tell which of
                // the two images is shown. Clearing semantics, together with a null content
                // description, keeps this image out of accessibility output.
                Image(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .size(60.dp)
                        .testTag(image.toString())
                        .clearAndSetSemantics {},
                    painter = painterResource(image),
                    contentScale = ContentScale.Crop,
                    contentDescription = null
                )
            }

            // The title takes its colour from a feature resource, while the body text below uses
            // the shared primaryTextColour.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 55.dp),
                text = titleText,
                fontSize = 22.sp,
                lineHeight = 26.25.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                color = colorResource(InstalmentPlanResourceIdsOne.status_title_colour)
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                text = bodyText,
                fontSize = 15.sp,
                lineHeight = 22.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Normal,
                color = primaryTextColour
            )

            // fillMaxSize makes the row take the space left below the body text. The button column
            // is centred vertically in that space rather than placed right under the text.
            Row(
                modifier = Modifier
                    .fillMaxSize(),
            ) {

                Column(
                    modifier = Modifier
                        .align(alignment = Alignment.CenterVertically)
                        .padding(bottom = 16.dp),
                ) {

                    // onFinishClick is wired twice: once through onClick and once through the
                    // clickable modifier, which also supplies an accessibility click label. For
                    // the label, takeIf { !it } keeps the flag only when it is false. So false
                    // gives the try-again-via-dialer label, and true gives null, which falls
                    // through the elvis to the request-sent label.
                    TextButton(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth()
                            .testTag("finish button")
                            .clickable(
                                onClickLabel = isPlanCancelledSuccessfully.takeIf { !it }
                                    ?.let { stringResource(InstalmentPlanStringResources.instalment_plan_try_again_via_dialer) }
                                    ?: stringResource(InstalmentPlanStringResources.instalment_plan_request_sent)
                            ) {
                                onFinishClick()
                            },
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.Black,
                            contentColor = Color.White
                        ),
                        contentPadding = PaddingValues(vertical = 12.dp),
                        onClick = { onFinishClick() }
                    ) {
                        Text(
                            text = buttonText,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }

                    // The secondary link appears only when cancellation failed. It gets its own
                    // skip-for-now click label, which is separate from its visible text.
                    if (!isPlanCancelledSuccessfully) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(
                                    enabled = true,
                                    onClickLabel = stringResource(InstalmentPlanStringResources.skip_for_now)
                                ) {
                                    onSkipForNowClick()
                                },
                            text = stringResource(InstalmentPlanStringResources.or_do_this_later),
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            color = secondaryTextColour
                        )
                    }
                }
                // end of button column

            }
        }
    }
}

/**
 * Renders the success variant, which shows only the main button.
 */
@Composable
fun previewCancelSuccessScreen() {
    InstalmentPlanCancelRequestStatusScreen(
        isPlanCancelledSuccessfully = true,
        onFinishClick = {},
        onSkipForNowClick = {}
    )
}

/**
 * Renders the failure variant, which includes the secondary link calling onSkipForNowClick.
 */
@Composable
fun previewCancelFailureScreen() {
    InstalmentPlanCancelRequestStatusScreen(
        isPlanCancelledSuccessfully = false,
        onFinishClick = {},
        onSkipForNowClick = {}
    )
}
